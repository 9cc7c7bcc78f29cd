package com.braririo.app.data.db

import android.database.DatabaseUtils
import com.braririo.old_core.app.data.db.CoreAbsCustomMigrationModel

abstract class QueryMigrations {
    abstract fun buildLegacyMigration(dbVersion: Int): CoreAbsCustomMigrationModel

    companion object {
        /**
         * One complete UPDATE for each stored text column where a host can stand. The callers run
         * them through execSQL with no arguments, so the hosts go in as escaped literals.
         */
        fun updateDomain(oldDomain: String, newDomain: String): List<String> = listOf(
                "UPDATE menu_page SET options = REPLACE(options, " +
                        "${DatabaseUtils.sqlEscapeString(oldDomain)}, ${DatabaseUtils.sqlEscapeString(newDomain)})"
        )
    }
}
