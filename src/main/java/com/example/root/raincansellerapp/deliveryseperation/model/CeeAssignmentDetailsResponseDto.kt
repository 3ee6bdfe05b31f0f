/*
 * Wraps the reply for cee assignment details: a status, a message and a list of
 * CeeAssignmentDetailsDto under "results". Gson fills it from JSON. writeToParcel and the Parcel
 * constructor carry it across Android components and hand each list element to
 * CeeAssignmentDetailsDto.CREATOR.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CeeAssignmentDetailsResponseDto() :Parcelable{
    @SerializedName("results")
    var ceeassignedReportDetailsList:ArrayList<CeeAssignmentDetailsDto>?=ArrayList()
    @SerializedName("status")
    var status:Int? = null
    @SerializedName("message")
    var msg:String? =null
    /**
     * Reads the status, the message and then the typed list, in the order writeToParcel writes
     * them. A null status written by writeValue comes back as null through the safe cast.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
        ceeassignedReportDetailsList = parcel.createTypedArrayList(CeeAssignmentDetailsDto.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(msg)
        parcel.writeTypedList(ceeassignedReportDetailsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CeeAssignmentDetailsResponseDto> {
        override fun createFromParcel(parcel: Parcel): CeeAssignmentDetailsResponseDto {
            return CeeAssignmentDetailsResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeAssignmentDetailsResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
