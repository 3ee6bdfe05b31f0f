/*
 * Describes one cee's assignment within a society: name, mobile, society name, the cee and society
 * ids, and three lists of block names grouped as milk, non-milk and both. Gson fills it from JSON
 * by the SerializedName keys. It moves between Android components through writeToParcel and the
 * Parcel constructor, and CREATOR is the entry point the framework calls to rebuild it.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CeeAssignmentDetailsDto() : Parcelable {
    @SerializedName("cee_name")
    var ceeName:String? = ""
    @SerializedName("mobile")
    var mobile:String? = ""
    @SerializedName("society_name")
    var societyName:String? = ""
    /**
     * The block list keys are camelCase while the other keys are snake_case, so each must match
     * the server's exact spelling.
     */
    @SerializedName("milkBlock")
    var milkBlock:ArrayList<String>?=ArrayList()
    @SerializedName("nonMilkBlock")
    var nonmilkBlock:ArrayList<String>?=ArrayList()
    @SerializedName("bothBlock")
    var bothBlock:ArrayList<String>?=ArrayList()
    /**
     * Ids default to 0 when the JSON omits them.
     */
    @SerializedName("cee_id")
    var ceeId:Long = 0
    @SerializedName("society_id")
    var societyId:Long = 0
    /**
     * Must match writeToParcel's order: name, mobile, cee id, society id, society name, milk block,
     * non-milk block, both block.
     */
    constructor(parcel: Parcel) : this() {
        ceeName = parcel.readString()
        mobile = parcel.readString()
        ceeId = parcel.readLong()
        societyId = parcel.readLong()
        societyName = parcel.readString()
        // createStringArrayList returns null when a null list was written, so a block list can
        // come back null even though it starts out empty.
        milkBlock = parcel.createStringArrayList()
        nonmilkBlock = parcel.createStringArrayList()
        bothBlock = parcel.createStringArrayList()
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes each string list with its own length, so the reader knows where one list ends and the
     * next begins.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ceeName)
        parcel.writeString(mobile)
        parcel.writeLong(ceeId)
        parcel.writeLong(societyId)
        parcel.writeString(societyName)
        parcel.writeStringList(milkBlock)
        parcel.writeStringList(nonmilkBlock)
        parcel.writeStringList(bothBlock)
    }
    companion object CREATOR : Parcelable.Creator<CeeAssignmentDetailsDto> {
        override fun createFromParcel(parcel: Parcel): CeeAssignmentDetailsDto {
            return CeeAssignmentDetailsDto(parcel)
        }

        override fun newArray(size: Int): Array<CeeAssignmentDetailsDto?> {
            return arrayOfNulls(size)
        }
    }

}
