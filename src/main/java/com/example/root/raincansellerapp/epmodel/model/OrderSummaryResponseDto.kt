/*
 * Same envelope shape as the date-wise response, but its results hold a UiV2OrderDetailsCeeModel
 * totals object. Status is written with writeValue so a null stays null, and the three fields are
 * read back in the order they are written.
 */
package com.example.root.raincansellerapp.epmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OrderSummaryResponseDto() : Parcelable {


    @SerializedName("status")
    var status: Int? = null

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("results")
    var orderDetailsCeeModel: UiV2OrderDetailsCeeModel? = null

    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
        // The nested model's own writeToParcel and CREATOR handle its fields; the class loader
        // given here lets the parcel find that class.
        orderDetailsCeeModel = parcel.readParcelable(UiV2OrderDetailsCeeModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(msg)
        parcel.writeParcelable(orderDetailsCeeModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSummaryResponseDto> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryResponseDto {
            return OrderSummaryResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<OrderSummaryResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
