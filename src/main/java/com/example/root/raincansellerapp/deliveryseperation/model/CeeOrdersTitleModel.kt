/*
 * Holds a single nullable title string and lets Android pass it between components as a
 * Parcelable, writing and reading that one string.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

class CeeOrdersTitleModel() : Parcelable {

    /**
     * Starts as an empty string, but becomes null after unparcelling if a null was written.
     */
    var title : String? = ""

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CeeOrdersTitleModel> {
        override fun createFromParcel(parcel: Parcel): CeeOrdersTitleModel {
            return CeeOrdersTitleModel(parcel)
        }

        override fun newArray(size: Int): Array<CeeOrdersTitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
