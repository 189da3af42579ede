/*
 * Defines the app's Room database over three entity tables (favorites, calculation results and
 * roulette) and hands out one lazily built, process-wide instance. getInstance builds the database
 * on its first call that has a non-null context. When the database file is first created,
 * DatabaseCallback calls initialize, which passes the application context to
 * GameManager.initRouletteDB. Callers then reach the tables through the four abstract DAO getters.
 */
package com.meldatro.apps.charactergenerator.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.storage.CalculationResultDao
import app.storage.FavoritesDao
import app.storage.RouletteDao
import app.storage.TimestampDao
import com.meldatro.apps.charactergenerator.manager.GameManager
import entity.RouletteEntity
import model.CalculationResultModel
import model.FavoritesModel

@Database(
    entities = [
        FavoritesModel::class,
        CalculationResultModel::class,
        RouletteEntity::class],
    version = 1,
    exportSchema = false
)
abstract class DatabaseManager : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: DatabaseManager? = null

        fun initialize(context: Context) {
            GameManager.initRouletteDB(context)
        }

        /**
         * Returns null only while no instance exists and the context is null; once built, the
         * context argument is ignored. The database allows queries on the main thread, and a
         * schema version change drops and rebuilds the tables.
         */
        fun getInstance(context: Context?): DatabaseManager? {
            if (instance == null) {
                // The null check runs again inside this lock, so two threads racing here build one
                // database between them.
                synchronized(DatabaseManager::class) {
                    if (instance == null) instance =
                        if (context != null)
                            Room.databaseBuilder(
                                context.applicationContext,
                                DatabaseManager::class.java,
                                "character-generator.db"
                            )
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries()
                                .addCallback(DatabaseCallback(context))
                                .build()
                        else
                            null
                }
            }
            return instance
        }

        class DatabaseCallback(private val context: Context) : Callback() {
            // just called one time, when database created.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // Passes the application context so the roulette setup holds no Activity.
                initialize(context.applicationContext)
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
            }
        }

    }

    abstract fun getCalculationResultDao(): CalculationResultDao
    abstract fun getFavoritesDao(): FavoritesDao
    abstract fun getTimestampDao(): TimestampDao
    abstract fun rouletteDao(): RouletteDao
}
