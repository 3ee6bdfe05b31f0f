/*
 * Holds one row of a block assignment report, which ties a society and a block to a milk cee and a
 * non-milk cee by name and id. Gson fills it from JSON through the SerializedName keys. The object
 * can also be written into an Android Parcel by writeToParcel and rebuilt by CREATOR, which calls
 * the Parcel constructor. Those two methods must keep the same field order.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CeeAssignedBlockReportDto() : Parcelable {
    /**
     * String fields start as empty strings but stay nullable, because Parcel.readString returns
     * null when a null was written.
     */
    @SerializedName("milk_cee_name")
    var milkCeeName:String? = ""
    @SerializedName("nonmilk_cee_name")
    var nonmilkCeeName:String? = ""
    @SerializedName("society_name")
    var societyName:String? = ""
    @SerializedName("block")
    var block:String? = ""
    /**
     * Ids default to 0, which is what a missing JSON key leaves when Gson builds the object
     * through the no-argument constructor.
     */
    @SerializedName("milk_cee_id")
    var milkCeeId:Long  = 0
    @SerializedName("non_milk_cee_id")
    var nonmilkCeeId:Long = 0
    @SerializedName("society_id")
    var societyId:Long = 0
    @SerializedName("block_id")
    var blockId:Long = 0

    /**
     * Reads in exactly the order writeToParcel writes: milk name, milk id, non-milk name, non-milk
     * id, society id, society name, block id, block. Swapping two reads of the same type would
     * silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        milkCeeName = parcel.readString()
        milkCeeId = parcel.readLong()
        nonmilkCeeName = parcel.readString()
        nonmilkCeeId = parcel.readLong()
        societyId = parcel.readLong()
        societyName = parcel.readString()
        blockId = parcel.readLong()
        block = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(milkCeeName)
        parcel.writeLong(milkCeeId)
        parcel.writeString(nonmilkCeeName)
        parcel.writeLong(nonmilkCeeId)
        parcel.writeLong(societyId)
        parcel.writeString(societyName)
        parcel.writeLong(blockId)
        parcel.writeString(block)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CeeAssignedBlockReportDto> {
        override fun createFromParcel(parcel: Parcel): CeeAssignedBlockReportDto {
            return CeeAssignedBlockReportDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeAssignedBlockReportDto?> {
            return arrayOfNulls(size)
        }
    }
}
