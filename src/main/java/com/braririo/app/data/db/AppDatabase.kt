package com.braririo.app.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [MenuPage::class], version = AppDatabase.VERSION, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        const val VERSION = 15
        const val NAME = "braririo.db"

        /**
         * Registers one LegacyMigrations step for each version before VERSION, so a database stored
         * at any older version is upgraded one step at a time.
         */
        fun build(context: Context): AppDatabase =
                Room.databaseBuilder(context, AppDatabase::class.java, NAME)
                        .addMigrations(*(1 until VERSION).map { LegacyMigrations().buildLegacyMigration(it) }.toTypedArray())
                        .build()
    }
}
