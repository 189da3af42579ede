/*
 * Implements CalculationResultDao on a RoomDatabase with hand-bound SQL. Writes go through Room
 * adapters built once in the constructor, and each write call is wrapped in begin, set-successful
 * and end transaction steps. Reads acquire a RoomSQLiteQuery, walk a Cursor, and close both in
 * finally. DateConverter converts in both directions between the model's Date and the long stored
 * in the timestamp column. Every public method first checks that it is not being called inside a
 * suspending Room transaction.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import converter.DateConverter;
import model.CalculationResultModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class CalculationResultDaoImpl implements CalculationResultDao {
  public final RoomDatabase __db;

  /**
   * One DateConverter instance serves both the bind code for writes and the cursor mapping in
   * getAll().
   */
  public final DateConverter __converters = new DateConverter();

  public final EntityInsertionAdapter<CalculationResultModel> __insertionAdapterOfCalculationResultModel;

  public final EntityDeletionOrUpdateAdapter<CalculationResultModel> __deletionAdapterOfCalculationResultModel;

  public final EntityDeletionOrUpdateAdapter<CalculationResultModel> __updateAdapterOfCalculationResultModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CalculationResultDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculationResultModel = new EntityInsertionAdapter<CalculationResultModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a bound id of 0 to the table as NULL, so a model that was never saved
        // does not store the literal key 0. OR ABORT makes a constraint conflict throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `calculation_result_info` (`id`,`result_json`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CalculationResultModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getResultJson());
        // When the converter yields null for the timestamp, column 3 is bound to SQL NULL instead
        // of calling bindLong with a null Long.
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCalculationResultModel = new EntityDeletionOrUpdateAdapter<CalculationResultModel>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone. An entity whose id has no row deletes nothing and raises
        // no error.
        return "DELETE FROM `calculation_result_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CalculationResultModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCalculationResultModel = new EntityDeletionOrUpdateAdapter<CalculationResultModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: position 1 holds the new value and position 4 the WHERE key. The
        // row keeps its id while result_json and timestamp are overwritten.
        return "UPDATE OR ABORT `calculation_result_info` SET `id` = ?,`result_json` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CalculationResultModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getResultJson());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getId());
      }
    };
    // A SharedSQLiteStatement reuses one compiled statement, so each use must acquire() it and
    // hand it back with release().
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calculation_result_info";
        return _query;
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long insert(final CalculationResultModel info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId() returns the rowid of the new row, which insert() passes back to its
      // caller.
      final Long _result = __insertionAdapterOfCalculationResultModel.insertAndReturnId(info);
      // setTransactionSuccessful() is reached only if the insert returns normally; endTransaction() runs in finally on every path,
      // including a conflict abort.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CalculationResultModel info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCalculationResultModel.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in the outer
    // finally. It therefore goes back even if beginTransaction() or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "select count(*) from calculation_result_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without grouping yields one row, but an empty cursor still falls back to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and release() is called on the query even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalculationResultModel> getAll() {
    final String _sql = "select * from calculation_result_info order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow() throws
      // if a column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "result_json");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is presized to the cursor's row count, and rows keep the query's order, newest
      // timestamp first.
      final List<CalculationResultModel> _result = new ArrayList<CalculationResultModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalculationResultModel _item;
        _item = new CalculationResultModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpResultJson;
        _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
        _item.setResultJson(_tmpResultJson);
        final Long _tmp;
        // A NULL timestamp column reaches the converter as a null Long instead of being read with
        // getLong().
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmpTimestamp;
        _tmpTimestamp = __converters.timestampToDate(_tmp);
        // If the converter gives no Date, the whole read fails with IllegalStateException instead
        // of returning a model with a null timestamp. Rows mapped before it are not returned
        // either.
        if (_tmpTimestamp == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _item.setTimestamp(_tmpTimestamp);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
