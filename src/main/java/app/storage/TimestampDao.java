package app.storage;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The time comes from SQLite's clock, in the device's local time zone.
 */
@Dao
public interface TimestampDao {

    /**
     * The database's local wall-clock time as text, YYYY-MM-DD HH:MM:SS.
     */
    @Query("select datetime('now','localtime')")
    String getCurrentTime();
}
