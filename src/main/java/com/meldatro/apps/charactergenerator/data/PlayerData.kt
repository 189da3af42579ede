/*
 * Player entry in a list, with a name, sort position, colour, winning result and selection flag.
 * JSON carries only name, sort and color. The Parcel also carries winningData and isSelect, and
 * all five fields are written and read in one matching order.
 */
package com.meldatro.apps.charactergenerator.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

// 플레이어 데이터
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PlayerData : Parcelable, Cloneable, Serializable {
    @JsonProperty("name")
    var name: String? = ""

    // 순서
    @JsonProperty("sort")
    var sort = 0

    // 당첨 정보
    @JsonIgnore
    var winningData: WinningData? = WinningData()

    // 색상
    @JsonProperty("color")
    var color: String? = ""

    // 선택 여부
    @JsonIgnore
    var isSelect = 0

    constructor()

    @JsonIgnore
    constructor(parcel: Parcel) {
        name = parcel.readString()
        sort = parcel.readInt()
        // WinningData is read as a nested Parcelable with its own class loader, and the cast needs
        // a non-null value in the parcel.
        winningData = parcel.readParcelable<Parcelable>(WinningData::class.java.classLoader) as WinningData
        color = parcel.readString()
        isSelect = parcel.readInt()
    }

    @JsonIgnore
    override fun toString(): String {
        return "PlayerData(name=$name, sort=$sort, winningData=$winningData, color=$color, isSelect=$isSelect)"
    }

    @JsonIgnore
    override fun describeContents(): Int {
        return 0
    }

    @JsonIgnore
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(sort)
        parcel.writeParcelable(winningData, flags)
        parcel.writeString(color)
        parcel.writeInt(isSelect)
    }

    @kotlin.jvm.Throws(CloneNotSupportedException::class)
    @JsonIgnore
    public override fun clone(): PlayerData {
        // winningData is copied by reference, so the clone and the original share one WinningData
        // and a change to it shows in both.
        val clone = super.clone() as PlayerData
        clone.name = name
        clone.sort = sort
        clone.winningData = winningData
        clone.color = color
        clone.isSelect = isSelect
        return clone
    }

    companion object CREATOR : Parcelable.Creator<PlayerData> {
        override fun createFromParcel(parcel: Parcel): PlayerData {
            return PlayerData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerData?> {
            return arrayOfNulls(size)
        }
    }
}
