/*
 * Sets up the application context, a database from AppDatabase.build and a Toothpick scope before
 * each test. The scope binds the context, the database and AppDispatchers and also installs
 * DatabaseModule. After each test it closes the scope and the database and deletes the database
 * file, so no rows carry over to the next test.
 */
package com.dalvono.model

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dalvono.di.module.DatabaseModule
import com.dalvono.model.data.room.AppDatabase
import com.dalvono.system.AppDispatchers
import com.dalvono.system.DispatchersProvider
import org.junit.rules.ExternalResource
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Opens the real database and a Toothpick scope with DatabaseModule installed, so use cases are
 * built by their factories as presenters get them.
 */
class DataLayerRule : ExternalResource() {
    lateinit var context: Context
    lateinit var db: AppDatabase
    lateinit var scope: Scope

    override fun before() {
        context = RuntimeEnvironment.getApplication()
        db = AppDatabase.build(context)
        scope = Toothpick.openScope("data test")
        scope.installModules(object : Module() {
            init {
                bind(Context::class.java).toInstance(context)
                bind(AppDatabase::class.java).toInstance(db)
                bind(DispatchersProvider::class.java).toInstance(AppDispatchers())
            }
        }, DatabaseModule(db))
    }

    /**
     * The scope is closed before the database, so nothing resolved from it is left holding the
     * closed database.
     */
    override fun after() {
        Toothpick.closeScope("data test")
        db.close()
        context.deleteDatabase(AppDatabase.DB_NAME)
    }

    /**
     * Resolves T from the rule's scope. This works only between before and after, because scope is
     * lateinit.
     */
    inline fun <reified T> get(): T = scope.getInstance(T::class.java)
}
