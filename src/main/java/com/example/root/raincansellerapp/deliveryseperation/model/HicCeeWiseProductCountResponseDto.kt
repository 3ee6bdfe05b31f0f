/*
 * Holds a whole response: a status, a message taken from the "message" key and a "results" list of
 * HicCeeProductCountDetailsDto. Gson parses it, and it is parcelable.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class HicCeeWiseProductCountResponseDto() : Parcelable {

    @SerializedName(value = "status")
    var status : Int? = null;

    @SerializedName(value = "message")
    var msg : String? = null;

    @SerializedName(value = "results")
    var hicCeeWiseProductCountResponseDtoList : ArrayList<HicCeeProductCountDetailsDto>? = null

    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
        // Elements are rebuilt through HicCeeProductCountDetailsDto.CREATOR, so each one keeps
        // only its mobile after a round trip.
        hicCeeWiseProductCountResponseDtoList = parcel.createTypedArrayList(HicCeeProductCountDetailsDto.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null status apart from 0. The write order here must match the read
        // order in the Parcel constructor.
        parcel.writeValue(status)
        parcel.writeString(msg)
        parcel.writeTypedList(hicCeeWiseProductCountResponseDtoList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HicCeeWiseProductCountResponseDto> {
        override fun createFromParcel(parcel: Parcel): HicCeeWiseProductCountResponseDto {
            return HicCeeWiseProductCountResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<HicCeeWiseProductCountResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
