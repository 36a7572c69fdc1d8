package com.dalvono.model.data.room.migration

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Brings a version 2 database to version 3 the same way: every table and index of the current
 * schema that is missing is created. Existing tables and rows are kept.
 */
class Migration2To3(private val context: Context) : Migration(2, 3) {
    /**
     * Same shared creation list as version 1 to 2, so a database at either version ends with the
     * same set of tables.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        createMissingTables(database)
    }
}
