/*
 * Holds one cee record from a product count response: identifiers, contact and center details, and
 * a nested productCount list of DistributorDto. Gson parses it. It is also Parcelable, but its
 * parcel form carries only mobile.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import android.os.Parcel
import android.os.Parcelable

import com.example.root.raincansellerapp.dto.DistributorDto
import com.google.gson.annotations.SerializedName

class HicCeeProductCountDetailsDto() : Parcelable {

    /**
     * Starts as an empty list, but Gson sets it to null when the JSON value is null.
     */
    @SerializedName(value = "productCount")
    var productCountList : ArrayList<DistributorDto>? = ArrayList<DistributorDto>()

    @SerializedName(value = "cee_id")
    var ceeId : Int? = null

    @SerializedName(value = "name")
    var deliveryBoyName : String? = null

    @SerializedName(value = "mobile")
    var mobile : String? = null

    @SerializedName(value = "center_name")
    var centerName : String? = null

    @SerializedName(value = "status")
    var status : String? = null

    @SerializedName(value = "product_id")
    var productId : Int? = null

    @SerializedName(value = "brand_name")
    var brandName : String? = null


    @SerializedName(value = "center_id")
    var centerId : Int? = null

    @SerializedName(value = "is_order")
    var isOrder : Int? = null


    /**
     * Only mobile is read, so a copy rebuilt from a Parcel keeps every other field at its
     * initializer: null, or an empty productCountList. Reads must stay in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        mobile = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<HicCeeProductCountDetailsDto> {
        override fun createFromParcel(parcel: Parcel): HicCeeProductCountDetailsDto {
            return HicCeeProductCountDetailsDto(parcel)
        }

        override fun newArray(size: Int): Array<HicCeeProductCountDetailsDto?> {
            return arrayOfNulls(size)
        }
    }


}
