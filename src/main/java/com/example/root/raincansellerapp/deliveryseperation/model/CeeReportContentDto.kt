/*
 * Describes one report row keyed by hub, cee, society and block. Gson fills it from the JSON keys
 * named in the annotations, and Parcelable carries it between Android components. The companion
 * CREATOR rebuilds instances through the Parcel constructor, which must mirror writeToParcel field
 * for field.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CeeReportContentDto() : Parcelable {

    @SerializedName(value = "hub_name")
    var hubName : String? = ""

    @SerializedName(value = "cee_name")
    var ceeName : String? = ""

    @SerializedName(value = "society_name")
    var socityName : String? = ""

    @SerializedName(value = "block")
    var block : String? = ""

    /**
     * Gson runs the no-argument constructor, so a missing key leaves this and the Long fields
     * below at 0.
     */
    @SerializedName(value = "order_type")
    var orderType : Int = 0

    @SerializedName(value = "cee_id")
    var ceeId: Long = 0

    @SerializedName(value = "hub_id")
    var hubId: Long = 0

    /**
     * The JSON key starts with a capital S, and Gson matches names exactly, so a lowercase
     * society_id would leave this at 0.
     */
    @SerializedName(value = "Society_id")
    var societyId: Long = 0

    @SerializedName(value = "block_id")
    var blockId: Long = 0

    @SerializedName(value = "orders")
    var orders: Long = 0

    /**
     * Reads must follow writeToParcel's order and types exactly: four strings, one Int, then five
     * Longs.
     */
    constructor(parcel: Parcel) : this() {
        hubName = parcel.readString()
        ceeName = parcel.readString()
        socityName = parcel.readString()
        block = parcel.readString()
        orderType = parcel.readInt()
        ceeId = parcel.readLong()
        hubId = parcel.readLong()
        societyId = parcel.readLong()
        blockId = parcel.readLong()
        orders = parcel.readLong()
    }

    /**
     * Add any new field at the same position here and in the Parcel constructor, or every later
     * value is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hubName)
        parcel.writeString(ceeName)
        parcel.writeString(socityName)
        parcel.writeString(block)
        parcel.writeInt(orderType)
        parcel.writeLong(ceeId)
        parcel.writeLong(hubId)
        parcel.writeLong(societyId)
        parcel.writeLong(blockId)
        parcel.writeLong(orders)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CeeReportContentDto> {
        override fun createFromParcel(parcel: Parcel): CeeReportContentDto {
            return CeeReportContentDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeReportContentDto?> {
            return arrayOfNulls(size)
        }
    }
}
