/*
 * Provides one Room database per process holding SearchKey rows, built lazily on the first
 * getDatabase call.
 */
package com.valsafen.main.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.search.db.SearchKeyDao

@Database(
    entities = [SearchKey::class],
    version = 1,
    exportSchema = false
)
internal abstract class AppDatabase : RoomDatabase() {
    abstract fun getEntityDao(): SearchKeyDao
    companion object {
        private var instance : AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases. createDatabase uses the application context, so the instance
            // holds no Activity.
            return instance ?: synchronized(this){
                instance ?: createDatabase(context).also { instance = it }
            }
        }
        fun createDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "valsafen.db"
            ).build()
        }

    }
}
