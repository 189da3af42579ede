/*
 * Room implementation of RouletteDao over the table roulette_info. The constructor prepares an
 * insertion adapter and a reusable DELETE statement. insertAll and deleteAll run these inside a
 * transaction, and getAll reads each row through a cursor into a new RouletteEntity. Every method
 * first asserts that it is not running inside a suspending transaction.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RouletteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouletteDaoImpl implements RouletteDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RouletteEntity> __insertionAdapterOfRouletteEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RouletteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouletteEntity = new EntityInsertionAdapter<RouletteEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database chooses the id. OR ABORT makes a
        // conflicting row throw.
        return "INSERT OR ABORT INTO `roulette_info` (`id`,`roulette_type`,`items`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RouletteEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getRouletteType());
        statement.bindString(3, entity.getItems());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM roulette_info";
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<RouletteEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in as one transaction. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row of this call.
      __insertionAdapterOfRouletteEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RouletteEntity> getAll() {
    // The query has no bound arguments, and it is released in the finally block so the pooled
    // object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM roulette_info ORDER BY id", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouletteType = CursorUtil.getColumnIndexOrThrow(_cursor, "roulette_type");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      // Sized from the cursor's row count. An empty table gives an empty list, not null.
      final List<RouletteEntity> _result = new ArrayList<RouletteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RouletteEntity _item = new RouletteEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setRouletteType(_cursor.getString(_cursorIndexOfRouletteType));
        _item.setItems(_cursor.getString(_cursorIndexOfItems));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once, and the outer finally hands it back even when the
    // delete throws.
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
}
