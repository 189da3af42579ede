/*
 * Room database implementation for three tables, favorites_info, calculation_result_info and
 * roulette_info, at schema version 1. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks create, drop, validate and open the schema, and the configured factory builds the
 * helper. createInvalidationTracker names the same three tables, so change notifications cover
 * them. The four DAO getters each lazily build one implementation under the database's own lock.
 * clearAllTables deletes every row in one transaction, then checkpoints and vacuums the file.
 */
package com.meldatro.apps.charactergenerator.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.CalculationResultDao;
import app.storage.CalculationResultDaoImpl;
import app.storage.FavoritesDao;
import app.storage.FavoritesDaoImpl;
import app.storage.RouletteDao;
import app.storage.RouletteDaoImpl;
import app.storage.TimestampDao;
import app.storage.TimestampDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"deprecation", "removal"})
public final class DatabaseManager_Impl extends DatabaseManager {
    public DatabaseManager_Impl() {
    }

    // Each DAO field is volatile so that the unlocked null check in its getter sees an instance
    // fully built inside the synchronized block; each field stays null until first requested.
    public volatile FavoritesDao favoritesDao;

    public volatile CalculationResultDao calculationResultDao;

    public volatile TimestampDao timestampDao;

    public volatile RouletteDao rouletteDao;

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker watches exactly the three listed tables and maps no
        // other names onto them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites_info","calculation_result_info","roulette_info");
    }

    // No auto-migrations are declared: the spec map is ignored and an empty list returned,
    // matching the empty spec set below.
    @Override
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keyed by DAO interface, each entry holds the converter classes that the DAO's
        // implementation reports as required.
        final HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(FavoritesDao.class, FavoritesDaoImpl.getRequiredConverters());
        map.put(CalculationResultDao.class, CalculationResultDaoImpl.getRequiredConverters());
        map.put(TimestampDao.class, TimestampDaoImpl.getRequiredConverters());
        map.put(RouletteDao.class, RouletteDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version. The first hash string is the same
        // one that createAllTables writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                    // The column layout in these statements must match onValidateSchema exactly,
                    // or validation fails when the database is opened.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `result_json` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `calculation_result_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result_json` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `roulette_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roulette_type` TEXT NOT NULL, `items` TEXT NOT NULL)");
                    // room_master_table keeps a single row with id 42, and INSERT OR REPLACE keeps
                    // it at one row if this runs again.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d4bb6dc08dc2d3d48c93512efc18b09')");

            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                    // Drops only the three entity tables and leaves room_master_table, then tells
                    // each registered callback that data was destroyed.
                    _db.execSQL("DROP TABLE IF EXISTS `favorites_info`");
                    _db.execSQL("DROP TABLE IF EXISTS `calculation_result_info`");
                    _db.execSQL("DROP TABLE IF EXISTS `roulette_info`");
                    if (mCallbacks != null) {
                        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                            mCallbacks.get(_i).onDestructiveMigration(_db);
                        }
                    }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                    // Forwards to each registered RoomDatabase.Callback in list order; mCallbacks
                    // is null when none were added.
                    if (mCallbacks != null) {
                        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                            mCallbacks.get(_i).onCreate(_db);
                        }
                    }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                    // Stores the connection for the RoomDatabase base class and sets up
                    // invalidation tracking on it before any onOpen callback runs.
                    mDatabase = _db;
                    internalInitInvalidationTracker(_db);
                    final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                    if (_callbacks != null) {
                        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                            mCallbacks.get(_i).onOpen(_db);
                        }
                    }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                    // Drops FTS sync triggers through Room's DBUtil before migration steps run.
                    DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull SupportSQLiteDatabase _db) {
                    // Each expected column gives its name, declared type, not-null flag,
                    // primary-key position (1 for the key, 0 otherwise), default value and
                    // created-from marker; each map's initial size equals its column count.
                    final HashMap<String, TableInfo.Column> _columnsFavoritesInfo = new HashMap<String, TableInfo.Column>(6);
                    _columnsFavoritesInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                    _columnsFavoritesInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                    _columnsFavoritesInfo.put("result_json", new TableInfo.Column("result_json", "TEXT", true, 0, null, 1));
                    _columnsFavoritesInfo.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                    _columnsFavoritesInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                    // The expected default reads CURRENT_TIMESTAMP, so it compares equal to what
                    // TableInfo.read reports for the DDL in createAllTables.
                    _columnsFavoritesInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
                    final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritesInfo = new HashSet<TableInfo.ForeignKey>(0);
                    final HashSet<TableInfo.Index> _indicesFavoritesInfo = new HashSet<TableInfo.Index>(0);
                    final TableInfo _infoFavoritesInfo = new TableInfo("favorites_info", _columnsFavoritesInfo, _foreignKeysFavoritesInfo, _indicesFavoritesInfo);
                    // TableInfo.read inspects the live table, and any difference in columns,
                    // foreign keys or indices makes equals return false.
                    final TableInfo _existingFavoritesInfo = TableInfo.read(_db, "favorites_info");
                    // Checks stop at the first table that does not match, and the message gives
                    // only that table's expected and found shapes.
                    if (!_infoFavoritesInfo.equals(_existingFavoritesInfo)) {
                        return new RoomOpenHelper.ValidationResult(false, "favorites_info(com.meldatro.apps.charactergenerator.room.entity.FavoritesInfo).\n"
                                + " Expected:\n" + _infoFavoritesInfo + "\n"
                                + " Found:\n" + _existingFavoritesInfo);
                    }
                    final HashMap<String, TableInfo.Column> _columnsCalculationResultInfo = new HashMap<String, TableInfo.Column>(3);
                    _columnsCalculationResultInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    _columnsCalculationResultInfo.put("result_json", new TableInfo.Column("result_json", "TEXT", true, 0, null, 1));
                    _columnsCalculationResultInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
                    final HashSet<TableInfo.ForeignKey> _foreignKeysCalculationResultInfo = new HashSet<TableInfo.ForeignKey>(0);
                    final HashSet<TableInfo.Index> _indicesCalculationResultInfo = new HashSet<TableInfo.Index>(0);
                    final TableInfo _infoCalculationResultInfo = new TableInfo("calculation_result_info", _columnsCalculationResultInfo, _foreignKeysCalculationResultInfo, _indicesCalculationResultInfo);
                    final TableInfo _existingCalculationResultInfo = TableInfo.read(_db, "calculation_result_info");
                    if (!_infoCalculationResultInfo.equals(_existingCalculationResultInfo)) {
                        return new RoomOpenHelper.ValidationResult(false, "calculation_result_info(com.meldatro.apps.charactergenerator.room.entity.CalculationResultInfo).\n"
                                + " Expected:\n" + _infoCalculationResultInfo + "\n"
                                + " Found:\n" + _existingCalculationResultInfo);
                    }
                    final HashMap<String, TableInfo.Column> _columnsRouletteInfo = new HashMap<String, TableInfo.Column>(3);
                    _columnsRouletteInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    _columnsRouletteInfo.put("roulette_type", new TableInfo.Column("roulette_type", "TEXT", true, 0, null, 1));
                    _columnsRouletteInfo.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, 1));
                    final HashSet<TableInfo.ForeignKey> _foreignKeysRouletteInfo = new HashSet<TableInfo.ForeignKey>(0);
                    final HashSet<TableInfo.Index> _indicesRouletteInfo = new HashSet<TableInfo.Index>(0);
                    final TableInfo _infoRouletteInfo = new TableInfo("roulette_info", _columnsRouletteInfo, _foreignKeysRouletteInfo, _indicesRouletteInfo);
                    final TableInfo _existingRouletteInfo = TableInfo.read(_db, "roulette_info");
                    if (!_infoRouletteInfo.equals(_existingRouletteInfo)) {
                        return new RoomOpenHelper.ValidationResult(false, "roulette_info(entity.RouletteEntity).\n"
                                + " Expected:\n" + _infoRouletteInfo + "\n"
                                + " Found:\n" + _existingRouletteInfo);
                    }
                    // Reached only when all tables match.
                    return new RoomOpenHelper.ValidationResult(true, null);

            }
        }, "7d4bb6dc08dc2d3d48c93512efc18b09", "66f519af4bfae55f2f5d89ef0eed6752");

        // The context and file name come from config, and config's factory decides which SQLite
        // open-helper implementation backs the database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;

    }

    @Override
    public FavoritesDao getFavoritesDao() {
        // Double-checked lazy initialisation: the fast path reads the volatile field without
        // locking. The second check inside synchronized(this) stops two threads from both creating
        // a FavoritesDaoImpl.
        if (favoritesDao != null) {
            return favoritesDao;
        } else {
            synchronized(this) {
                if(favoritesDao == null) {
                    favoritesDao = new FavoritesDaoImpl(this);
                }
                return favoritesDao;
            }
        }
    }

    @Override
    public CalculationResultDao getCalculationResultDao() {
        // Same double-checked pattern as getFavoritesDao, so at most one CalculationResultDaoImpl
        // exists per database.
        if (calculationResultDao != null) {
            return calculationResultDao;
        } else {
            synchronized(this) {
                if(calculationResultDao == null) {
                    calculationResultDao = new CalculationResultDaoImpl(this);
                }
                return calculationResultDao;
            }
        }
    }

    @Override
    public TimestampDao getTimestampDao() {
        // Same double-checked pattern, so at most one TimestampDaoImpl exists per database.
        if (timestampDao != null) {
            return timestampDao;
        } else {
            synchronized(this) {
                if(timestampDao == null) {
                    timestampDao = new TimestampDaoImpl(this);
                }
                return timestampDao;
            }
        }
    }

    @Override
    public RouletteDao rouletteDao() {
        // Uses the same lazy, one-instance pattern as the other getters, with this as the lock.
        if (rouletteDao != null) {
            return rouletteDao;
        } else {
            synchronized(this) {
                if(rouletteDao == null) {
                    rouletteDao = new RouletteDaoImpl(this);
                }
                return rouletteDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Deleting rows blocks on disk I/O, so the base class rejects calls made on the main
        // thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so they commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favorites_info`");
            _db.execSQL("DELETE FROM `calculation_result_info`");
            _db.execSQL("DELETE FROM `roulette_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while an enclosing
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
