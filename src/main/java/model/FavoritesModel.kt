/*
 * Room entity of one favourite; its timestamp column goes through DateConverter as epoch
 * milliseconds.
 */
package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converter.DateConverter
import java.util.Date

/**
 * One saved favourite (table favorites_info): a name and its player list JSON.
 */
@Entity(tableName = "favorites_info")
@TypeConverters(DateConverter::class)
class FavoritesModel {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0

    @ColumnInfo(name = "name")
    var name: String = ""

    @ColumnInfo(name = "result_json")
    var resultJson: String = ""

    @ColumnInfo(name = "favorite")
    var favorite: Long = 0

    /**
     * FavoritesActivity sets this counting down when it copies roulette rows, so the first copied
     * row gets the highest value.
     */
    @ColumnInfo(name = "sort")
    var sort: Int = 0

    @ColumnInfo(name = "timestamp", defaultValue = "CURRENT_TIMESTAMP")
    var timestamp: Date = Date()
}
