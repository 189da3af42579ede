/*
 * Amounts for one month: the deposit, the balance before and after interest, the tax on the
 * interest and the total left after tax, exchanged as JSON.
 */
package com.meldatro.apps.charactergenerator.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * NON_NULL never drops these fields, because a primitive double is never null; an amount left
 * unset is written as 0.0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MonthlyAmountData : Serializable {
    @JsonProperty("depositAmount")
    var depositAmount = 0.0

    @JsonProperty("beforeInterestAmount")
    var beforeInterestAmount = 0.0

    @JsonProperty("afterInterestAmount")
    var afterInterestAmount = 0.0

    @JsonProperty("interestTaxAmount")
    var interestTaxAmount = 0.0

    /**
     * 세금 차감후 해당 월 총 금액
     */
    @JsonProperty("amountAfterTax")
    var amountAfterTax = 0.0

    override fun toString(): String {
        return "MonthlyAmountData(depositAmount=$depositAmount, beforeInterestAmount=$beforeInterestAmount, afterInterestAmount=$afterInterestAmount, interestTaxAmount=$interestTaxAmount, amountAfterTax=$amountAfterTax)"
    }
}
