package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RouletteEntity;

import java.util.Collections;
import java.util.List;

public final class RouletteDaoImpl implements RouletteDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RouletteEntity> __insertionAdapterOfRouletteEntity;

  public RouletteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouletteEntity = new EntityInsertionAdapter<RouletteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `roulette_info` (`id`,`roulette_type`,`items`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RouletteEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getRouletteType());
        statement.bindString(3, entity.getItems());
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
      __insertionAdapterOfRouletteEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
