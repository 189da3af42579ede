/*
 * Asks SQLite, through the Room database, for the current local time with
 * datetime('now','localtime'). It returns the text in SQLite's YYYY-MM-DD HH:MM:SS form, or null
 * when no row or a NULL value comes back.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class TimestampDaoImpl implements TimestampDao {
  public final RoomDatabase __db;

  public TimestampDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public String getCurrentTime() {
    final String _sql = "select datetime('now','localtime')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The query reads no table, so it yields one row. The null branches still cover an empty
      // cursor or a NULL column.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
