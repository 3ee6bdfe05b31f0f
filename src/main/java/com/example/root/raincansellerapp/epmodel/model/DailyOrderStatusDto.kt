/*
 * Holds one day's order counts, mapped by Gson from JSON and sent between Android components as a
 * Parcelable. The Parcel constructor must read orderDate and then the four counts in the same
 * order writeToParcel writes them.
 */
package com.example.root.raincansellerapp.epmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DailyOrderStatusDto() : Parcelable {

    @SerializedName("order_date")
    var orderDate: String? = null

    /**
     * The counts are non-null and start at 0, so plain writeInt/readInt are enough, unlike the
     * nullable Int fields elsewhere that go through writeValue.
     */
    @SerializedName("milk_order")
    var milkOrder: Int =0

    @SerializedName("non_milk_order")
    var nonmilkOrder: Int =0

    @SerializedName("mdnr_orders")
    var mdnrOrder: Int =0

    @SerializedName("wpd_orders")
    var wpdOrder: Int =0

    constructor(parcel: Parcel) : this() {
        orderDate = parcel.readString()
        milkOrder = parcel.readInt()
        nonmilkOrder = parcel.readInt()
        mdnrOrder = parcel.readInt()
        wpdOrder = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderDate)
        parcel.writeInt(milkOrder)
        parcel.writeInt(nonmilkOrder)
        parcel.writeInt(mdnrOrder)
        parcel.writeInt(wpdOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyOrderStatusDto> {
        override fun createFromParcel(parcel: Parcel): DailyOrderStatusDto {
            return DailyOrderStatusDto(parcel)
        }

        override fun newArray(size: Int): Array<DailyOrderStatusDto?> {
            return arrayOfNulls(size)
        }
    }
}
