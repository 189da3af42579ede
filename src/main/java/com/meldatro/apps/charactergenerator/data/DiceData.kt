/*
 * Dice value with its display colour and selection flag. Only number goes into JSON; color and
 * isSelect carry @JsonIgnore and are kept only in memory and in Java serialization.
 */
package com.meldatro.apps.charactergenerator.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import common.utils.JsonMapper
import java.io.Serializable

// 주사위 데이터
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class DiceData : Serializable, Cloneable {
    // 숫자
    @JsonProperty("number")
    var number = 0

    // 색상
    @JsonIgnore
    var color = 0

    // 선택 여부
    @JsonIgnore
    var isSelect = 0

    fun toJsonString(): String {
        return JsonMapper.instance!!.toJson(this)
    }

    override fun toString(): String {
        return "DiceData(number=$number, color=$color, isSelect=$isSelect)"
    }

    /**
     * super.clone already copies all three Int fields, so the assignments below repeat that copy;
     * the clone shares no mutable state with the original.
     */
    @kotlin.jvm.Throws(CloneNotSupportedException::class)
    public override fun clone(): DiceData {
        val clone = super.clone() as DiceData
        clone.number = number
        clone.color = color
        clone.isSelect = isSelect
        return clone
    }
}
