/*
 * Holds the reply listing a cee's orders: a status, a message and DeliveryBoydto rows under
 * "results", filled by Gson. writeToParcel writes the status and then the message. CREATOR calls
 * the Parcel constructor, which must read them in that same order.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.example.root.raincansellerapp.dto.DeliveryBoydto
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CeeOrdersResponseDto() :Parcelable{
    @SerializedName("results")
    var ceeOrderList:ArrayList<DeliveryBoydto>?=ArrayList()
    @SerializedName("status")
    var status:Int? = null
    @SerializedName("message")
    var msg:String? =null
    constructor(parcel: Parcel) : this() {
        // The safe cast keeps a null status written by writeValue as null, rather than throwing.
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

    companion object CREATOR : Parcelable.Creator<CeeOrdersResponseDto> {
        override fun createFromParcel(parcel: Parcel): CeeOrdersResponseDto {
            return CeeOrdersResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeOrdersResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
