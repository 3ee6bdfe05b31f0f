/*
 * Holds a whole response: a numeric status, a message and the CeeReportContentDto rows under
 * "results". Gson parses it, and it is parcelable as a unit.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CeeReportResponseDto() : Parcelable {

    @SerializedName(value = "status")
    var status : Int? = null;

    @SerializedName(value = "msg")
    var msg : String? = null;

    @SerializedName(value = "results")
    var ceeReportDetailsList : ArrayList<CeeReportContentDto>? = ArrayList<CeeReportContentDto>();


    constructor(parcel: Parcel) : this() {
        // writeValue and readValue box status, so a null status survives the round trip. as? Int
        // yields null rather than throwing if the value read is not an Int.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
        // Each element is rebuilt through CeeReportContentDto.CREATOR, and a null list written by
        // writeTypedList comes back as null.
        ceeReportDetailsList = parcel.createTypedArrayList(CeeReportContentDto.CREATOR)
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(msg)
        parcel.writeTypedList(ceeReportDetailsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CeeReportResponseDto> {
        override fun createFromParcel(parcel: Parcel): CeeReportResponseDto {
            return CeeReportResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeReportResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
