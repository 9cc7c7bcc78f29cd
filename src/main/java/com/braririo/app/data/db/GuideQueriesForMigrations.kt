/*
 * Supplies the legacy database migration for one version step. Only the step from 14 to 15 has
 * real queries, and every other step gets an empty migration.
 */
package com.braririo.app.data.db

import com.braririo.old_core.app.data.db.CoreAbsCustomMigrationModel

@Deprecated("Use CustomMigrations.kt")
class GuideQueriesForMigrations : QueryMigrations() {

    override fun buildLegacyMigration(dbVersion: Int): CoreAbsCustomMigrationModel {
        // Matches on the target version. From 14 the result is MIGRATION_14_15. From any other
        // version n, for example 20, an empty migration from 20 to 21 keeps the chain unbroken.
        return when (dbVersion + 1) {
            15 -> MIGRATION_14_15
            else -> object : CoreAbsCustomMigrationModel(dbVersion, dbVersion + 1) {
                override fun prepareQueries(): List<String> = emptyList()
            }
        }
    }

    companion object {

        val MIGRATION_14_15: CoreAbsCustomMigrationModel = object : CoreAbsCustomMigrationModel(
                14,
                15
        ) {

            // The queries come from updateDomain, given the old and the new French guide domains.
            override fun prepareQueries(): List<String> = updateDomain(
                    "old-guide-fr.example",
                    "city-guide-fr.example"
            )

        }
    }
}
