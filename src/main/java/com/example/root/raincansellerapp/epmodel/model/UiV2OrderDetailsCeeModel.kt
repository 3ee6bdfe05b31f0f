/*
 * Holds order totals and earnings, mapped by Gson from the results object of a summary response,
 * and nested inside OrderSummaryResponseDto when that is parcelled. The counts are non-null Ints
 * starting at 0, while the two otd fields are Strings starting empty. The Parcel constructor reads
 * ten values in the same sequence writeToParcel writes them, with ints and strings interleaved; a
 * read of the wrong kind at any position shifts every later field, so both methods must change
 * together.
 */
package com.example.root.raincansellerapp.epmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UiV2OrderDetailsCeeModel() : Parcelable {

    @SerializedName("total_orders")
    var totalOrders: Int = 0

    @SerializedName("milk_total_orders")
    var milkTotalOrders: Int = 0

    @SerializedName("non_milk_total_orders")
    var nonmilkTotalOrders: Int = 0

    /**
     * Typed String, unlike the neighbouring counts, so it is parcelled with writeString/readString
     * at the fourth position.
     */
    @SerializedName("milk_otd_orders")
    var milkOtdOrders: String = ""

    @SerializedName("milk_wpd_orders")
    var milkwpdOrders: Int = 0

    @SerializedName("milk_mdnr_orders")
    var milkMdnrOrders: Int = 0

    /**
     * Also a String, parcelled at the seventh position between the milk mdnr count and the
     * non-milk wpd count.
     */
    @SerializedName("non_milk_otd_orders")
    var nonmilkOtdOrders: String = ""

    @SerializedName("non_milk_wpd_orders")
    var nonmilkWpdOrders: Int = 0

    @SerializedName("non_milk_mdnr_orders")
    var nonmilkMdnrOrders: Int = 0

    @SerializedName("total_earning")
    var totalEarnings: Int = 0

    constructor(parcel: Parcel) : this() {
        totalOrders = parcel.readInt()
        milkTotalOrders = parcel.readInt()
        nonmilkTotalOrders = parcel.readInt()
        milkOtdOrders = parcel.readString().toString()
        milkwpdOrders = parcel.readInt()
        milkMdnrOrders = parcel.readInt()
        nonmilkOtdOrders = parcel.readString().toString()
        nonmilkWpdOrders = parcel.readInt()
        nonmilkMdnrOrders = parcel.readInt()
        totalEarnings = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalOrders)
        parcel.writeInt(milkTotalOrders)
        parcel.writeInt(nonmilkTotalOrders)
        parcel.writeString(milkOtdOrders)
        parcel.writeInt(milkwpdOrders)
        parcel.writeInt(milkMdnrOrders)
        parcel.writeString(nonmilkOtdOrders)
        parcel.writeInt(nonmilkWpdOrders)
        parcel.writeInt(nonmilkMdnrOrders)
        parcel.writeInt(totalEarnings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiV2OrderDetailsCeeModel> {
        override fun createFromParcel(parcel: Parcel): UiV2OrderDetailsCeeModel {
            return UiV2OrderDetailsCeeModel(parcel)
        }

        override fun newArray(size: Int): Array<UiV2OrderDetailsCeeModel?> {
            return arrayOfNulls(size)
        }
    }
}
