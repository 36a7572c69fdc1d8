package com.dalvono.ui.general

import android.os.Bundle
import com.dalvono.di.DI
import com.dalvono.util.objectScopeName
import moxy.MvpAppCompatFragment
import toothpick.Scope
import toothpick.Toothpick

private const val STATE_SCOPE_NAME = "state_scope_name"

/**
 * A screen with its own Toothpick scope, a child of its parent fragment's scope (the flow's) or
 * of the app scope. The scope keeps its name across recreation and is closed when the fragment
 * is removed for good.
 */
abstract class BaseFragment : MvpAppCompatFragment() {

    private var instanceStateSaved = false
    lateinit var scope: Scope
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored fragment reuses its saved scope name, so it finds the same scope again. A new
        // fragment gets a fresh name from objectScopeName().
        val scopeName = savedInstanceState?.getString(STATE_SCOPE_NAME) ?: objectScopeName()
        // The scope can still be open after recreation, for example after a configuration change.
        // It is then reused as it is, so modules are installed only when the scope is first
        // opened.
        if (Toothpick.isScopeOpen(scopeName)) {
            scope = Toothpick.openScope(scopeName)
        } else {
            val parentScopeName = (parentFragment as? BaseFragment)?.scope?.name ?: DI.APP_SCOPE
            scope = Toothpick.openScopes(parentScopeName, scopeName)
            installModules(scope)
        }
        // The scope must exist before super.onCreate, because the presenter is created there from
        // this scope.
        super.onCreate(savedInstanceState)
    }

    /**
     * Bindings the screen makes in its own scope, before its presenter is created.
     */
    protected open fun installModules(scope: Scope) {
    }

    override fun onResume() {
        super.onResume()
        // The fragment is live again, so a later removal counts as real.
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Once state is saved, a removal no longer counts as real, because the fragment can come
        // back from this state.
        instanceStateSaved = true
        outState.putString(STATE_SCOPE_NAME, scope.name as String)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needCloseScope()) Toothpick.closeScope(scope.name)
    }

    /**
     * A removal is real only if no state was saved, or if a BaseFragment ancestor is itself really
     * removed.
     */
    private fun isRealRemoving(): Boolean =
        (isRemoving && !instanceStateSaved) || (parentFragment as? BaseFragment)?.isRealRemoving() == true

    private fun needCloseScope(): Boolean = when {
        // A configuration change keeps the scope for the recreated fragment. A finishing activity
        // always closes it.
        activity?.isChangingConfigurations == true -> false
        activity?.isFinishing == true -> true
        else -> isRealRemoving()
    }

    open fun onBackPressed() {
    }
}
