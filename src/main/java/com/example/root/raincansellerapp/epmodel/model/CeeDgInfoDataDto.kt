/*
 * Carries one record mapped by Gson from JSON keys like cee_id, dp_name and total_order, and
 * passes it between Android components as a Parcelable. The Parcel constructor reads the seven
 * fields in exactly the order writeToParcel writes them, so any added, removed or reordered field
 * must change both places together. CREATOR is what the platform calls to rebuild instances from a
 * parcel.
 */
package com.example.root.raincansellerapp.epmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CeeDgInfoDataDto() : Parcelable {

    @SerializedName("cee_id")
    var ceeId: Int? = null

    @SerializedName("cee_name")
    var ceeName: String? = null

    @SerializedName("cee_mobile")
    var mobile: String? = null

    @SerializedName("dp_name")
    var dropPointName: String? = null

    @SerializedName("dp_id")
    var dpId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("total_order")
    var totalOrder: Int? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which records the value's type along with it, so a null
        // ceeId comes back as null instead of 0.
        ceeId = parcel.readValue(Int::class.java.classLoader) as? Int
        ceeName = parcel.readString()
        mobile = parcel.readString()
        dropPointName = parcel.readString()
        dpId = parcel.readString()
        status = parcel.readString()
        totalOrder = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ceeId)
        parcel.writeString(ceeName)
        parcel.writeString(mobile)
        parcel.writeString(dropPointName)
        parcel.writeString(dpId)
        parcel.writeString(status)
        parcel.writeValue(totalOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CeeDgInfoDataDto> {
        override fun createFromParcel(parcel: Parcel): CeeDgInfoDataDto {
            return CeeDgInfoDataDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeDgInfoDataDto?> {
            return arrayOfNulls(size)
        }
    }
}
