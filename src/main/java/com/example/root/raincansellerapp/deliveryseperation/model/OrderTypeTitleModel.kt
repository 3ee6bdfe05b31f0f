/*
 * Holds one nullable title string, visible only within its module, and parcels it as a single
 * string. CeeReportData stores it for title items.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

class OrderTypeTitleModel() : Parcelable {

    /**
     * Starts empty, but becomes null after unparcelling if a null string was written.
     */
    internal var mTitle: String? = ""

    constructor(parcel: Parcel) : this() {
        mTitle = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderTypeTitleModel> {
        override fun createFromParcel(parcel: Parcel): OrderTypeTitleModel {
            return OrderTypeTitleModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderTypeTitleModel?> {
            return arrayOfNulls(size)
        }
    }


}
