package converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room converter between Date and the epoch milliseconds stored in INTEGER columns; null stays null.
 */
public class DateConverter {

    @TypeConverter
    public Date timestampToDate(Long value) {
        // Epoch milliseconds, e.g. 1000L is one second after the epoch.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
