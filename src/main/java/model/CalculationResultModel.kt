package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converter.DateConverter
import java.util.Date

/**
 * One saved result (table calculation_result_info): the CalculationData JSON and when it was made.
 */
@Entity(tableName = "calculation_result_info")
@TypeConverters(DateConverter::class)
class CalculationResultModel {
    /**
     * An id of 0 lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "result_json")
    var resultJson: String = ""

    /**
     * The SQL default applies only to inserts that omit the column; entity inserts write this
     * field, the time the object was made.
     */
    @ColumnInfo(name = "timestamp", defaultValue = "CURRENT_TIMESTAMP")
    var timestamp: Date = Date()
}
