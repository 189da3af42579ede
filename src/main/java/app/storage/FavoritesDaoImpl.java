/*
 * Implements FavoritesDao on a RoomDatabase. The constructor builds insertion, deletion and update
 * adapters plus two shared statements. Each write method wraps one adapter or statement call in
 * its own transaction. getAll() maps each cursor row into a FavoritesModel, using DateConverter to
 * turn the stored long timestamp back into a Date. Rows are keyed by the _id column, which every
 * adapter binds from getId(), and every method opens with assertNotSuspendingTransaction().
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
import model.FavoritesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class FavoritesDaoImpl implements FavoritesDao {
  public final RoomDatabase __db;

  public final DateConverter __converters = new DateConverter();

  public final EntityInsertionAdapter<FavoritesModel> __insertionAdapterOfFavoritesModel;

  public final EntityDeletionOrUpdateAdapter<FavoritesModel> __deletionAdapterOfFavoritesModel;

  public final EntityDeletionOrUpdateAdapter<FavoritesModel> __updateAdapterOfFavoritesModel;

  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The adapters and statements only hold SQL and binding logic. Nothing runs against the database
   * until a DAO method calls them.
   */
  public FavoritesDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritesModel = new EntityInsertionAdapter<FavoritesModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an _id of 0. The six placeholders follow the column list,
        // with timestamp last at position 6, bound to SQL NULL when the converter returns null.
        return "INSERT OR ABORT INTO `favorites_info` (`_id`,`name`,`result_json`,`favorite`,`sort`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FavoritesModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getResultJson());
        // favorite is bound and later read as a long. sort is bound with bindLong() but read back
        // with getInt() in getAll().
        statement.bindLong(4, entity.getFavorite());
        statement.bindLong(5, entity.getSort());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFavoritesModel = new EntityDeletionOrUpdateAdapter<FavoritesModel>(__db) {
      @Override
      public String createQuery() {
        // Only _id identifies the row to delete; the entity's other fields are ignored.
        return "DELETE FROM `favorites_info` WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FavoritesModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFavoritesModel = new EntityDeletionOrUpdateAdapter<FavoritesModel>(__db) {
      @Override
      public String createQuery() {
        // _id appears twice: position 1 is the value written and position 7 is the WHERE key. An
        // entity therefore rewrites every column of the row with the same _id.
        return "UPDATE OR ABORT `favorites_info` SET `_id` = ?,`name` = ?,`result_json` = ?,`favorite` = ?,`sort` = ?,`timestamp` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FavoritesModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getResultJson());
        statement.bindLong(4, entity.getFavorite());
        statement.bindLong(5, entity.getSort());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement writes only the favorite column for one _id. A caller binds positions 1
        // and 2, then calls release() on what it acquired.
        final String _query = "update favorites_info set favorite = ? where _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row through a shared statement that deleteAll() acquires and releases.
        final String _query = "DELETE FROM favorites_info";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, since this DAO needs no converters beyond the DateConverter it creates
   * itself.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long insert(final FavoritesModel information) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if the insert returns normally; endTransaction() runs in finally on every path.
      final Long _result = __insertionAdapterOfFavoritesModel.insertAndReturnId(information);
      __db.setTransactionSuccessful();
      // insert() hands back the rowid from insertAndReturnId() only after the transaction is
      // marked successful.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FavoritesModel> information) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one setTransactionSuccessful()/endTransaction() pair, so an OR ABORT conflict on any entry throws out of
      // the call before setTransactionSuccessful() is reached.
      __insertionAdapterOfFavoritesModel.insert(information);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoritesModel information) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoritesModel.handle(information);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<FavoritesModel> information) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is handled under one setTransactionSuccessful()/endTransaction() pair, so a conflict on any entry throws before
      // setTransactionSuccessful() is reached.
      __updateAdapterOfFavoritesModel.handleMultiple(information);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoritesModel bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the update adapter for one entity. A bean whose _id has no row updates
      // nothing, and no error is raised.
      __updateAdapterOfFavoritesModel.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // comes back for reuse whatever happens inside.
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
  public List<FavoritesModel> getAll() {
    // Order example: rows with sort 3 and 1 come out 3 first. Two rows that share sort 2 come out
    // older timestamp first.
    final String _sql = "select * from favorites_info order by sort desc, timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop. A missing column makes
      // getColumnIndexOrThrow() throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "result_json");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<FavoritesModel> _result = new ArrayList<FavoritesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoritesModel _item;
        _item = new FavoritesModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpResultJson;
        _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
        _item.setResultJson(_tmpResultJson);
        final long _tmpFavorite;
        _tmpFavorite = _cursor.getLong(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmp;
        // A NULL timestamp reaches the converter as null. If no Date comes back, the read stops
        // with IllegalStateException and no list is returned.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmpTimestamp;
        _tmpTimestamp = __converters.timestampToDate(_tmp);
        if (_tmpTimestamp == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _item.setTimestamp(_tmpTimestamp);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and release() is called on the query even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
