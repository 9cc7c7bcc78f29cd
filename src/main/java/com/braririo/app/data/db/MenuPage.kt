package com.braririo.app.data.db

import androidx.room.Entity

/**
 * Room row of menu_page, keyed by slug and language together; options may be null.
 */
@Entity(tableName = "menu_page", primaryKeys = ["slug", "language"])
data class MenuPage(
        val slug: String,
        val language: String,
        val options: String?
)
