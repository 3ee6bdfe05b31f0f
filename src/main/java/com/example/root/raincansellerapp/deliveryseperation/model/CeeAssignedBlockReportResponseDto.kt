/*
 * Wraps a server reply for the block assignment report: a status code, a message and the list of
 * CeeAssignedBlockReportDto rows under "results". Gson fills it from JSON. To pass it between
 * Android components, writeToParcel writes the status, the message and the typed list. CREATOR
 * rebuilds it through the Parcel constructor, which rebuilds each row with that row's own CREATOR.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CeeAssignedBlockReportResponseDto() :Parcelable{
    @SerializedName("results")
    var ceeassignedReportDetailsList:ArrayList<CeeAssignedBlockReportDto>?=ArrayList()
    /**
     * Nullable Int, so a reply with no status stays null instead of becoming 0.
     */
    @SerializedName("status")
    var status:Int? = null
    @SerializedName("message")
    var msg:String? =null
    /**
     * Reads status, then message, then results, the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns Any?, and the safe cast turns a null stored by writeValue into a null
        // status instead of throwing.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
        ceeassignedReportDetailsList = parcel.createTypedArrayList(CeeAssignedBlockReportDto.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(msg)
        // A null list is recorded as such, and createTypedArrayList then returns null on the
        // reading side.
        parcel.writeTypedList(ceeassignedReportDetailsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CeeAssignedBlockReportResponseDto> {
        override fun createFromParcel(parcel: Parcel): CeeAssignedBlockReportResponseDto {
            return CeeAssignedBlockReportResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeAssignedBlockReportResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
