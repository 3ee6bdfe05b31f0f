/*
 * Gson model for a response holding a product list, a status code and a message. It can also be
 * passed between Android components as a Parcelable, with the parcel carrying status and then msg.
 */
package com.example.root.raincansellerapp.ceelist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class CeeWiseProductList() : Parcelable {
    /**
     * The JSON key productCount maps to this list field.
     */
    @SerializedName("productCount")
    var productModel: ArrayList<ProductModel>? = null
    @SerializedName("status")
    var status: Int? = null
    @SerializedName("message")
    var msg: String? = null

    /**
     * This must read values in the same order that writeToParcel writes them, or later values are
     * read from the wrong position.
     */
    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, so a null status comes back as null; the as? cast also
        // gives null for a non-Int value.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR to rebuild instances from a parcel, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<CeeWiseProductList> {
        override fun createFromParcel(parcel: Parcel): CeeWiseProductList {
            return CeeWiseProductList(parcel)
        }

        override fun newArray(size: Int): Array<CeeWiseProductList?> {
            return arrayOfNulls(size)
        }
    }
}
