package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One roulette type (table roulette_info) and its default player list as JSON, seeded from
 * res/raw/roulette_data when the database is created.
 */
@Entity(tableName = "roulette_info")
class RouletteEntity {
    /**
     * An id of 0 lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "roulette_type")
    var rouletteType: String = ""

    /**
     * JSON player list; copied into FavoritesModel.resultJson when favourites are seeded.
     */
    @ColumnInfo(name = "items")
    var items: String = ""
}
