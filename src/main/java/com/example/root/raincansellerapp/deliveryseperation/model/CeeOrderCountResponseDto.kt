/*
 * Holds the reply for cee order counts: a status, a message and a list of DistributorDto under
 * "results", mapped by Gson. For Parcel transport, writeToParcel writes the status and then the
 * message. The Parcel constructor, reached through CREATOR, reads them in that same order.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.example.root.raincansellerapp.dto.DistributorDto
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CeeOrderCountResponseDto() : Parcelable{
    @SerializedName("results")
    var ceeOrderCount:ArrayList<DistributorDto>?=ArrayList()
    @SerializedName("status")
    var status:Int? = null
    @SerializedName("message")
    var msg:String? =null
    constructor(parcel: Parcel) : this() {
        // readValue gives back Any?, and the safe cast maps a stored null, or any non-Int value,
        // to a null status.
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

    companion object CREATOR : Parcelable.Creator<CeeOrderCountResponseDto> {
        override fun createFromParcel(parcel: Parcel): CeeOrderCountResponseDto {
            return CeeOrderCountResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeOrderCountResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
