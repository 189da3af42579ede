/*
 * Holds a character generation request and its display text, and can be saved as JSON or through
 * Java serialization. The caller fills numberOfCharacters, characterCase and character, then calls
 * startCalculationResult, which builds the input summary and the result text.
 * getMainResultContents and getCalculationResultShareText only read those two strings, so before
 * that call they give empty lines.
 */
package com.meldatro.apps.charactergenerator.data

import android.content.Context
import com.meldatro.apps.charactergenerator.R
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import common.utils.AppUtils
import common.utils.JsonMapper
import resource.StringResources
import java.io.Serializable

/**
 * Unknown JSON keys are skipped on read, and null properties are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CalculationData : Serializable {
    // 결과 목록
    @JsonProperty("results")
    var results: List<String> = arrayListOf()

    @JsonProperty("itemList")
    var itemList: MutableList<PlayerData> = arrayListOf()

    @JsonProperty("resultItemList")
    var resultItemList: MutableList<PlayerData> = arrayListOf()

    // 생성할 문자 개수
    @JsonProperty("numberOfCharacters")
    var numberOfCharacters = 1

    // 결과 문자
    @JsonProperty("character")
    var character = ""

    @JsonProperty("input")
    var input = ""

    @JsonProperty("result")
    var result = ""

    // 리스트 중복 적용 여부
    @JsonProperty("listRepetitions")
    var listRepetitions = false

    // 색상 지정 방식
    @JsonProperty("colorType")
    var colorType = 0

    // 랜덤칼라
    @JsonProperty("randomColor")
    var randomColor = 0

    // 대소문자 유형 (R.array.sequence_case 인덱스)
    @JsonProperty("characterCase")
    var characterCase = 0


    @JsonIgnore
    fun getMainResultContents(): String {
        val mainResultContents = StringBuffer()
            .append(input).append("\n")
            .append(result).toString()
        return mainResultContents
    }

    /**
     * Puts the fortune_result label in brackets on its own line above the main contents.
     */
    @JsonIgnore
    fun getCalculationResultShareText(): String {
        return StringBuffer()
            .append("[").append(StringResources.getString(R.string.fortune_result)).append("]").append("\n")
            .append(getMainResultContents()).toString()
    }

    fun toJsonString(): String {
        return JsonMapper.instance!!.toJson(this)
    }

    /**
     * characterCase indexes the sequence_case string array, so a value outside its bounds throws.
     */
    @JsonIgnore
    fun startCalculationResult(context: Context) {
        input = StringBuffer()
            .append(StringResources.getString(R.string.sequence_case)).append(" : ")
            .append(StringResources.getArrays(R.array.sequence_case)[characterCase]).append("\n")
            .append(StringResources.getString(R.string.common_amount_requested))
            .append(" : ").append(AppUtils.formatThousands(numberOfCharacters)).toString()
        result = StringBuffer()
            .append(character).toString()
    }
    /**
     * Returns 0 in every case.
     */
    @JsonIgnore
    fun isCalculationCheck(): Int{
        return 0
    }

    override fun toString(): String {
        return "CalculationData(results=$results, itemList=$itemList, resultItemList=$resultItemList, listRepetitions=$listRepetitions, colorType=$colorType, randomColor=$randomColor, input='$input', result='$result')"
    }
}
