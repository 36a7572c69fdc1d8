/*
 * Builds the Room database from the injected context; AppModule's providesSingleton binding keeps
 * the first result.
 */
package com.dalvono.di.module

import android.content.Context

import com.dalvono.model.data.room.AppDatabase

import javax.inject.Inject
import javax.inject.Provider

class RoomDBProvider @Inject constructor(private val context: Context) : Provider<AppDatabase> {

    override fun get(): AppDatabase {
        return AppDatabase.build(context)
    }
}
