/*
 * Holds order totals and a per-day status list. Gson fills them through the SerializedName keys,
 * and Android components pass them around as a Parcelable. Writing goes through writeToParcel, and
 * reading goes through the Parcel constructor, which CREATOR calls.
 */
package com.example.root.raincansellerapp.epmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UiV2OrderSummaryDateWiseDetailsModel() : Parcelable {
    /**
     * Gson matches on this JSON key, not on the property name.
     */
    @SerializedName("dailyOrderStatus")
    var dailyOrderStatusList : ArrayList<DailyOrderStatusDto> = arrayListOf()

    @SerializedName("total_milk_orders")
    var milkTotalOrders : Int = 0

    @SerializedName("total_non_milk_orders")
    var nonmilkTotalOrders : Int = 0

    @SerializedName("total_mdnr_orders")
    var mdnrOrders : Int = 0

    @SerializedName("total_wpd_orders")
    var wpdOrders : Int = 0

    /**
     * Reads the four counts and the daily list in the exact order writeToParcel writes them.
     * Reordering either side silently swaps values between fields.
     */
    constructor(parcel: Parcel) : this() {
        milkTotalOrders = parcel.readInt()
        nonmilkTotalOrders = parcel.readInt()
        mdnrOrders = parcel.readInt()
        wpdOrders = parcel.readInt()
        // Fills the list made by the property initializer, which runs before this body, and
        // rebuilds each entry through DailyOrderStatusDto.CREATOR.
        parcel.readTypedList(dailyOrderStatusList, DailyOrderStatusDto.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(milkTotalOrders)
        parcel.writeInt(nonmilkTotalOrders)
        parcel.writeInt(mdnrOrders)
        parcel.writeInt(wpdOrders)
        parcel.writeTypedList(dailyOrderStatusList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<UiV2OrderSummaryDateWiseDetailsModel> {
        override fun createFromParcel(parcel: Parcel): UiV2OrderSummaryDateWiseDetailsModel {
            return UiV2OrderSummaryDateWiseDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<UiV2OrderSummaryDateWiseDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
