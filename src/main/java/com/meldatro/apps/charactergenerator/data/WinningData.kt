/*
 * A named entry with an integer sort key, carried as JSON through Jackson, as a Parcelable between
 * Android components, or through Java serialization. clone gives an independent copy. The parcel
 * constructor reads back what writeToParcel wrote, in the same order.
 */
package com.meldatro.apps.charactergenerator.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class WinningData() : Parcelable, Cloneable, Serializable{

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("sort")
    var sort: Int = 0

    @JsonIgnore
    override fun toString(): String {
        return "WinningData(name=$name, sort=$sort)"
    }

    @JsonIgnore
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name and then sort, and the Parcel constructor reads them back in that order, so a
     * change to one must be matched in the other.
     */
    @JsonIgnore
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(sort)
    }

    @Throws(CloneNotSupportedException::class)
    @JsonIgnore
    public override fun clone(): WinningData {
        val clone = super.clone() as WinningData
        clone.name = this.name
        clone.sort = this.sort
        return clone
    }

    @JsonIgnore
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        sort = parcel.readInt()
    }


    companion object CREATOR : Parcelable.Creator<WinningData> {

        override fun createFromParcel(parcel: Parcel): WinningData {
            return WinningData(parcel)
        }

        override fun newArray(size: Int): Array<WinningData?> {
            return arrayOfNulls(size)
        }
    }
}
