// Stand-in for the maker's old core library, which no registry serves: the migration model that
// this app builds, one step from startVersion to endVersion.
package com.braririo.old_core.app.data.db

abstract class CoreAbsCustomMigrationModel(val startVersion: Int, val endVersion: Int) {
    abstract fun prepareQueries(): List<String>
}
