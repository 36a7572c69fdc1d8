package com.dalvono

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Configuration
import com.dalvono.di.DI
import com.dalvono.di.module.AppModule
import com.dalvono.di.module.DatabaseModule
import com.dalvono.model.data.room.AppDatabase
import timber.log.Timber
import toothpick.Toothpick

/**
 * Opens the app scope that every other scope, worker and the BLE service reach by its name.
 */
class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so get() works from inside the modules installed below; get()
        // before onCreate throws because the lateinit field is still unset.
        instance = this
        Timber.plant(Timber.DebugTree())
        createSystemChannel()
        val scope = Toothpick.openScope(DI.APP_SCOPE)
        scope.installModules(AppModule(this))
        // Must follow AppModule: the AppDatabase handed to DatabaseModule is taken from the scope
        // as AppModule left it.
        scope.installModules(DatabaseModule(scope.getInstance(AppDatabase::class.java)))
    }

    /**
     * WorkManager starts on demand with this configuration: the alert and sync workers run in-app.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Channel of the BLE service's foreground notification.
     */
    private fun createSystemChannel() {
        // Notification channels exist only from API 26 (O); below that the notification needs no
        // channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(SYSTEM_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
    }

    companion object {
        private const val SYSTEM_CHANNEL_ID = "system"
        private lateinit var instance: App

        @JvmStatic
        fun get(): Context = instance
    }
}
