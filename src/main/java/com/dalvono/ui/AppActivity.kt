package com.dalvono.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.bluetooth.service.ACTION_SENSOR_REPLACE
import com.dalvono.databinding.ActivityAppBinding
import com.dalvono.di.DI
import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase
import com.dalvono.model.interactor.ObserveUsersUseCase
import com.dalvono.presentation.AppLauncher
import com.dalvono.system.message.SystemMessageNotifier
import com.dalvono.system.notifier.SystemNotifier
import com.dalvono.ui.general.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import toothpick.Toothpick

/**
 * The launcher activity: one container for the flows, which AppLauncher's root screen fills.
 */
class AppActivity : AppCompatActivity() {

    @Inject
    lateinit var appLauncher: AppLauncher

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier

    @Inject
    lateinit var systemNotifier: SystemNotifier

    @Inject
    lateinit var observeUsersUseCase: ObserveUsersUseCase

    @Inject
    lateinit var getCurrentConnectionUserUseCase: GetCurrentConnectionUserUseCase

    @Inject
    lateinit var prefs: Prefs

    private lateinit var binding: ActivityAppBinding

    private val navigator: Navigator by lazy {
        SupportAppNavigator(this, supportFragmentManager, R.id.container)
    }

    private val currentFragment: BaseFragment?
        get() = supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(DI.APP_SCOPE))
        super.onCreate(savedInstanceState)
        binding = ActivityAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The "replace sensor" notification action opens the connect flow for the connection user.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.action != ACTION_SENSOR_REPLACE) return
        lifecycleScope.launch {
            val userId = getCurrentConnectionUserUseCase()?.id
            appLauncher.navigateTo(Screens.ConnectFlow(userIdToReplaceSensor = userId))
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onBackPressed() {
        currentFragment?.onBackPressed() ?: super.onBackPressed()
    }
}
