/*
 * Carries a cee delivery data reply: a status, a message and a list of DeliveryBoydto rows under
 * "results", mapped from JSON by Gson. As a Parcelable, writeToParcel writes the status and then
 * the message. The Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.example.root.raincansellerapp.dto.DeliveryBoydto
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CeeDeliveryDataResponseDto() :Parcelable{
    @SerializedName("results")
    var ceeassignedReportDetailsList:ArrayList<DeliveryBoydto>?=ArrayList()
    /**
     * Nullable, so a missing status stays null rather than 0.
     */
    @SerializedName("status")
    var status:Int? = null
    @SerializedName("message")
    var msg:String? =null
    constructor(parcel: Parcel) : this() {
        // The safe cast returns a null status, instead of failing, when writeValue stored null.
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

    companion object CREATOR : Parcelable.Creator<CeeDeliveryDataResponseDto> {
        override fun createFromParcel(parcel: Parcel): CeeDeliveryDataResponseDto {
            return CeeDeliveryDataResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeDeliveryDataResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
