/*
 * Keeps the store product catalogue that was saved as JSON in the shared preference
 * PLAY_STORE_BILLING_INFO and returns it as a map of ProductDetailsData.
 */
package com.meldatro.apps.charactergenerator.manager

import android.content.Context
import app.util.ValueChecks
import com.meldatro.apps.charactergenerator.data.ProductDetailsData
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppUtils
import common.utils.JsonMapper
import app.logging.Logger

object BillingManager {

    /**
     * Cache that survives between calls and starts empty, so an empty preference leaves whatever
     * was loaded last.
     */
    var inventoryProductMap: HashMap<String, ProductDetailsData>? = HashMap()

    fun getPlayStoreBillingInfo(context: Context?): HashMap<String, ProductDetailsData>? {
        val playStoreBillingInfo = AppUtils.getStringPref(context, "PLAY_STORE_BILLING_INFO", "")
        Logger.log("playStoreBillingInfo : $playStoreBillingInfo")
        if (!ValueChecks.isEmptyValue(playStoreBillingInfo)) {
            // If JsonMapper.instance is null, the safe call sets the cache to null. Malformed JSON
            // makes readValue throw instead.
            inventoryProductMap = JsonMapper.instance?.readValue(playStoreBillingInfo, object : TypeReference<HashMap<String, ProductDetailsData>?>() {})
        }
        Logger.log("inventoryProductMap : $inventoryProductMap")
        return inventoryProductMap
    }
}
