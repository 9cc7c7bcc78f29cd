/*
 * Writes an older-version database file by hand with plain SQLiteDatabase, then opens it through
 * the app's component so Room runs the registered migrations up to VERSION 15. The tests check
 * that the menus are rewritten when starting from version 2, and that the host is rewritten when
 * starting from 14. GuideQueriesForMigrations is also tested alone on an in-memory database,
 * without Room.
 */
package com.braririo.app.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.braririo.app.BerlinApplication
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseMigrationTest {

    /**
     * Robolectric creates the app, so its component and database path are the real ones.
     */
    private val app = RuntimeEnvironment.getApplication() as BerlinApplication

    /**
     * Mirrors the MenuPage entity's columns and composite key, because Room checks the table
     * against the entity after migrating.
     */
    private fun createMenuPage(db: SQLiteDatabase, vararg rows: Array<String>) {
        db.execSQL("CREATE TABLE menu_page (slug TEXT NOT NULL, language TEXT NOT NULL, options TEXT, " +
                "PRIMARY KEY(slug, language))")
        // Values go in as bound arguments, so quotes inside JSON text need no escaping.
        rows.forEach { db.execSQL("INSERT INTO menu_page (slug, language, options) VALUES (?, ?, ?)", it) }
    }

    /** Leaves the app's database file at an older version, then opens it as the app does. */
    private fun openStoredAt(version: Int, vararg rows: Array<String>): SupportSQLiteDatabase {
        // The same name that AppDatabase.build gives Room; mkdirs is needed because the databases
        // directory may not exist yet.
        val file = app.getDatabasePath(AppDatabase.NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            createMenuPage(db, *rows)
            // Sets SQLite's user_version, which Room reads to choose the migration steps; use
            // closes the file before Room opens it.
            db.version = version
        }
        // Asking for the writable database opens the file through Room, which runs the migrations.
        return app.component.database().openHelper.writableDatabase
    }

    private fun options(db: SupportSQLiteDatabase, slug: String, language: String): String =
            db.query("SELECT options FROM menu_page WHERE slug = ? AND language = ?", arrayOf(slug, language)).use {
                // Fails the test when the row is missing, instead of reading from an empty cursor.
                assertTrue(it.moveToFirst())
                it.getString(0)
            }

    @Test
    fun upgradeFromVersion2RewritesTheMenus() {
        // Starting at 2, all thirteen steps from 2 to 15 run in order.
        val db = openStoredAt(2,
                arrayOf("general-information", "en", "[]"),
                arrayOf("informacion-general", "es", "[]"),
                arrayOf("general-information", "de", "old menu"))

        assertEquals(15, db.version)
        val english = JSONArray(options(db, "general-information", "en"))
        assertEquals("Travel Advice", english.getJSONObject(0).getString("title"))
        // single also checks that exactly one top-level entry has id 3.
        val curiosities = (0 until english.length()).map { english.getJSONObject(it) }.single { it.getString("id") == "3" }
        assertEquals(3, curiosities.getJSONArray("options").length())
        val spanish = options(db, "informacion-general", "es")
        assertNotEquals("[]", spanish)
        // The Spanish menu is expected to be rewritten with as many entries as the English one.
        assertEquals(english.length(), JSONArray(spanish).length())
        // The test expects a row in a language outside the supported list to stay untouched.
        assertEquals("old menu", options(db, "general-information", "de"))
    }

    @Test
    fun upgradeFromVersion14RewritesTheHost() {
        // Starting at 14, only the step from 14 to 15 runs.
        val db = openStoredAt(14, arrayOf("home", "en", "[{\"url\": \"https://legacy-site.example/tours\"}]"))

        assertEquals(15, db.version)
        assertEquals("[{\"url\": \"https://current-site.example/tours\"}]", options(db, "home", "en"))
    }

    @Test
    fun guideQueriesRewriteTheFrenchHostOnlyFrom14To15() {
        val migration = GuideQueriesForMigrations().buildLegacyMigration(14)
        assertEquals(14, migration.startVersion)
        assertEquals(15, migration.endVersion)
        SQLiteDatabase.create(null).use { db ->
            createMenuPage(db, arrayOf("guide", "fr", "https://old-guide-fr.example/berlin"))
            // The queries are run with plain execSQL, the same way a migration step would run
            // them.
            migration.prepareQueries().forEach { db.execSQL(it) }
            db.rawQuery("SELECT options FROM menu_page WHERE slug = ?", arrayOf("guide")).use {
                it.moveToFirst()
                assertEquals("https://city-guide-fr.example/berlin", it.getString(0))
            }
        }

        // A step for version 7 still spans 7 to 8 but carries no queries.
        val empty = GuideQueriesForMigrations().buildLegacyMigration(7)
        assertEquals(7, empty.startVersion)
        assertEquals(8, empty.endVersion)
        assertEquals(emptyList<String>(), empty.prepareQueries())
    }
}
