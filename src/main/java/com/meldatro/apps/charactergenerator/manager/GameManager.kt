/*
 * Fills the roulette table from the raw roulette_data JSON resource on a background coroutine. The
 * resource's rouletteTypes array names other top-level keys, and each key holds a list of
 * PlayerData. Each list is parsed and written back out as a JSON string, then stored in one
 * RouletteEntity for that type. All rows go in through a single insertAll call after the loop.
 */
package com.meldatro.apps.charactergenerator.manager

import android.content.Context
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.PlayerData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import common.utils.AppUtils
import common.utils.JsonMapper
import entity.RouletteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger

object GameManager {
    fun initRouletteDB(context: Context?): Job {
        // Runs on the IO dispatcher because it reads a resource and writes the database; the
        // returned job lets a caller wait until the rows are written.
        return CoroutineScope(Dispatchers.IO).launch {
            val items = ArrayList<RouletteEntity>()
            var rouletteTypes: ArrayList<String>? = ArrayList()
            // With a null context the job ends without writing anything.
            if (context != null) {
                val rouletteJson: String? = AppUtils.readRawResource(context, R.raw.roulette_data)
                var jsonNode: JsonNode? = JsonMapper.instance?.readTree(rouletteJson)
                // If rouletteTypes is absent or null, nothing is inserted.
                if (jsonNode != null && jsonNode.hasNonNull("rouletteTypes")) {
                    rouletteTypes = JsonMapper.instance?.readValue(jsonNode.get("rouletteTypes").toString(), object : TypeReference<ArrayList<String>?>() {})
                    val size = rouletteTypes?.size
                    // Throws here if the type list came back null, which happens when
                    // JsonMapper.instance is null.
                    for (i in 0 until size!!) {
                        // A missing entry becomes the text "null"
                        val rouletteType = rouletteTypes?.get(i).toString()
                        // A type with no matching key gives the JSON text "null", which reads back
                        // as a null list and is written as "null". For example, types ["a","b"]
                        // with only "a" present give two rows, and b's items are the text "null".
                        val itemList = JsonMapper.instance?.readValue(jsonNode[rouletteType].toString(), object : TypeReference<ArrayList<PlayerData>?>() {})
                        val itemsJsonString = JsonMapper.instance?.writeValueAsString(itemList)
                        Logger.log("itemsJsonString : $itemsJsonString")

                        val item = RouletteEntity()
                        item.rouletteType = rouletteType
                        item.items = itemsJsonString!!
                        items.add(item)
                    }
                    // If getInstance returns null, the safe calls skip the insert without any
                    // error.
                    val database = DatabaseManager.getInstance(context)
                    database?.rouletteDao()?.insertAll(items)
                }
            }
        }
    }
}
