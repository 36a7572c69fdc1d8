/*
 * Binds application-wide dependencies into a Toothpick scope: the context and assets, dispatchers,
 * notifiers, one navigator pair, the Room database, Firestore repositories, Bluetooth state and
 * CSV log writers. Everything except ResourceManager and AppDatabase is created eagerly while the
 * module is constructed.
 */
package com.dalvono.di.module

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.res.AssetManager

import com.google.firebase.firestore.FirebaseFirestore
import com.dalvono.data.FirestoreImplRepository
import com.dalvono.domain.FirestoreRepository
import com.dalvono.domain.SensorSyncRepository
import com.dalvono.logging.AppLogWriter
import com.dalvono.logging.GenericCSVWriter
import com.dalvono.logging.LogWriter
import com.dalvono.model.data.room.AppDatabase
import com.dalvono.model.repository.BluetoothManager
import com.dalvono.model.repository.SensorSyncImplRepository
import com.dalvono.system.AppDispatchers
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.message.SystemMessageNotifier
import com.dalvono.system.notifier.SystemNotifier

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

import toothpick.config.Module

/**
 * Create application module and use it for injecting global dependencies
 */
class AppModule(context: Context) : Module() {
    init {
        // Context
        bind(Context::class.java).toInstance(context)

        // Resource Manager
        bind(ResourceManager::class.java).singleton()
        // Assets
        bind(AssetManager::class.java).toInstance(context.assets)
        // Global Dispatchers Provider
        bind(DispatchersProvider::class.java).toInstance(AppDispatchers())
        // Global notifiers
        bind(SystemMessageNotifier::class.java).toInstance(SystemMessageNotifier())
        bind(SystemNotifier::class.java).toInstance(SystemNotifier())

        // Global navigator
        Cicerone.create().run {
            // Router and NavigatorHolder come from one Cicerone instance, so commands sent through
            // the injected Router reach the navigator set on the injected holder; pairs from
            // separate create() calls would not be connected.
            bind(Router::class.java).toInstance(router)
            bind(NavigatorHolder::class.java).toInstance(navigatorHolder)
        }

        // Provides singleton implementation of RoomDB
        bind(AppDatabase::class.java).toProvider(RoomDBProvider::class.java).providesSingleton()
        // Provides Firestore DB services
        val firestore = FirebaseFirestore.getInstance()
        // One repository object backs both the FirestoreRepository binding and the sync repository
        // built on it below.
        val firestoreRepository = FirestoreImplRepository(firestore)
        bind(FirestoreRepository::class.java).toInstance(firestoreRepository)
        bind(SensorSyncRepository::class.java).toInstance(SensorSyncImplRepository(firestoreRepository))

        // Bluetooth adapter
        BluetoothAdapter.getDefaultAdapter().apply {
            // getDefaultAdapter() returns null on devices without Bluetooth, which maps to false;
            // the flag is read once here, so BluetoothManager gets a snapshot from module
            // creation.
            val isAdapterEnable = this?.isEnabled ?: false
            bind(BluetoothManager::class.java).toInstance(BluetoothManager(isAdapterEnable))
        }

        // Logger CSV Writer
        val writer = GenericCSVWriter(context)
        // The same writer is bound directly and also wrapped by AppLogWriter, so both paths write
        // through one object.
        bind(GenericCSVWriter::class.java).toInstance(writer)
        // Log writer
        bind(LogWriter::class.java).toInstance(AppLogWriter(writer))
    }
}
