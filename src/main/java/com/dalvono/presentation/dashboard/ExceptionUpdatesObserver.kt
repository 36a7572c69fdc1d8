/*
 * Each observed change launches presenter.onNewException in the presenter's coroutine scope; the
 * emitted value is ignored.
 */
package com.dalvono.presentation.dashboard

import androidx.lifecycle.Observer
import kotlinx.coroutines.launch

internal class ExceptionUpdatesObserver<T>(private val presenter: DashboardPresenter) :
    Observer<String?> {
    override fun onChanged(device: String?) {
        presenter.launch { presenter.onNewException() }
    }
}
