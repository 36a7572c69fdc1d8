/*
 * Hosts a nested stack of screens in the flow's child container. installModules builds
 * FlowNavigationModule from the Router resolved from this scope's parents, so child screens that
 * open scopes under this one can resolve the flow's navigation objects. The navigator is set only
 * between onResume and onPause; Cicerone keeps commands that arrive while none is set until one is
 * set again.
 */
package com.dalvono.ui.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.LayoutContainerBinding
import com.dalvono.di.module.FlowNavigationModule
import com.dalvono.util.setLaunchScreen
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import toothpick.Scope
import toothpick.Toothpick

/**
 * A flow: its screens run in a child container with their own router (FlowRouter) and navigator.
 * Back goes to the current screen; past the flow's first screen the app router leaves the flow.
 */
abstract class FlowFragment : BaseFragment() {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * The app router, from the app scope.
     */
    @Inject
    lateinit var router: Router

    private val currentFragment: BaseFragment?
        get() = childFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    /**
     * Lazy because requireActivity is not available when the fragment is constructed.
     */
    private val navigator: Navigator by lazy {
        object : SupportAppNavigator(requireActivity(), childFragmentManager, R.id.container) {
            /**
             * When the child stack has nothing left to go back to, this exits through the app
             * router instead of finishing the activity.
             */
            override fun activityBack() {
                router.exit()
            }
        }
    }

    abstract fun getLaunchScreen(): SupportAppScreen

    override fun installModules(scope: Scope) {
        // getInstance resolves the Router through the parent scopes, before this module is
        // installed.
        scope.installModules(FlowNavigationModule(scope.getInstance(Router::class.java)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to wait for super.onCreate, where BaseFragment opens scope.
        Toothpick.inject(this, scope)
        // After recreation the child manager already restored its fragments, so the launch screen
        // is only set the first time.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.setLaunchScreen(getLaunchScreen())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutContainerBinding.inflate(inflater, container, false).root

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onBackPressed() {
        // onBackPressed returns Unit, not null, so router.exit() only runs when the container
        // holds no BaseFragment.
        currentFragment?.onBackPressed() ?: router.exit()
    }
}
