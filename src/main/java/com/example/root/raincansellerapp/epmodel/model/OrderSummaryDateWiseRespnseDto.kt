/*
 * Wraps a server response made of status, msg and a nested results object, mapped by Gson and
 * passed between Android components as a Parcelable. Reading from a Parcel mirrors writeToParcel
 * field by field, so the two must change together.
 */
package com.example.root.raincansellerapp.epmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OrderSummaryDateWiseRespnseDto() : Parcelable {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("results")
    var orderDetailsCeeModel: UiV2OrderSummaryDateWiseDetailsModel? = null

    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
        // readParcelable undoes writeParcelable: it gets the nested object's class and data back
        // using this class loader, and returns null when null was written.
        orderDetailsCeeModel = parcel.readParcelable(UiV2OrderSummaryDateWiseDetailsModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(msg)
        parcel.writeParcelable(orderDetailsCeeModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSummaryDateWiseRespnseDto> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryDateWiseRespnseDto {
            return OrderSummaryDateWiseRespnseDto(parcel)
        }

        override fun newArray(size: Int): Array<OrderSummaryDateWiseRespnseDto?> {
            return arrayOfNulls(size)
        }
    }
}
