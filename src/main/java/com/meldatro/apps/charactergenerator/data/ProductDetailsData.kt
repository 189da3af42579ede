/*
 * Holds one store product's details so Jackson can fill it from JSON and Android can pass it
 * between components as a Parcelable. On read, Jackson skips unknown properties, and on write it
 * leaves out null fields. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them: five strings, then the offer map.
 */
package com.meldatro.apps.charactergenerator.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.HashMap

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductDetailsData() : Parcelable {

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("productId")
    var productId: String? = ""

    @JsonProperty("productType")
    var productType: String? = ""

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("description")
    var description: String? = ""

    @JsonProperty("oneTimePurchaseOfferDetails")
    var oneTimePurchaseOfferDetails = HashMap<String, Any>()

    override fun toString(): String {
        return "ProductDetailsData(name=$name, productId=$productId, productType=$productType, title=$title, description=$description, oneTimePurchaseOfferDetails=$oneTimePurchaseOfferDetails)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order of the Parcel constructor below, so a field added or
     * moved in one place must match in the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(productId)
        parcel.writeString(productType)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeMap(oneTimePurchaseOfferDetails)
    }

    constructor(parcel: Parcel) : this() {
        oneTimePurchaseOfferDetails = HashMap()
        name = parcel.readString()
        productId = parcel.readString()
        productType = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        // readHashMap gives an untyped map, so this cast is unchecked and the value types are
        // whatever the parcel held.
        oneTimePurchaseOfferDetails = parcel.readHashMap(Any::class.java.classLoader) as HashMap<String, Any>
    }

    /**
     * Android unparcels through a static field named CREATOR, and this named companion provides
     * it.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetailsData> {

        override fun createFromParcel(parcel: Parcel): ProductDetailsData {
            return ProductDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
