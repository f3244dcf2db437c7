package com.rq.clock.repo.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.model.CountdownDay
import app.dao.CountdownDayDao
import app.util.DateConverters
import com.rq.clock.base.BaseApplication

@Database(entities = [CountdownDay::class], version = 1, exportSchema = false)
@TypeConverters(DateConverters::class)
abstract class AppDataBase : RoomDatabase() {
    abstract fun clockDao(): CountdownDayDao

    companion object {
        @Volatile
        private var instance: AppDataBase? = null

        fun getInstance(): AppDataBase {

            // The lock is taken only while instance is still null, and instance is read again
            // inside it, so two first callers get the same database.
            return instance ?: synchronized(this) {
                // BaseApplication.instance must already be set, which happens in the main
                // process's onCreate. Otherwise the !! throws. On a version change with no
                // migration, the tables are dropped and every stored CountdownDay is lost.
                instance ?: Room.databaseBuilder(
                    BaseApplication.instance!!.applicationContext,
                    AppDataBase::class.java,
                    "clock"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
