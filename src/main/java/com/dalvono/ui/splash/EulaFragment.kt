/*
 * Shows the terms of use in a web view and sends Accept and back taps to EulaPresenter. The
 * presenter reports whether the terms are already accepted, and from that flag the screen only
 * switches an overlay view on or off.
 */
package com.dalvono.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.databinding.FragmentEulaBinding
import com.dalvono.presentation.splash.EulaPresenter
import com.dalvono.presentation.splash.EulaView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.TERM_OF_USE_URL
import com.dalvono.util.visible
import moxy.ktx.moxyPresenter

/**
 * The terms of use; Accept stays the way on to the user flow, also once the licence is accepted.
 */
class EulaFragment : BaseFragment(), EulaView {

    val presenter by moxyPresenter { scope.getInstance(EulaPresenter::class.java) }

    lateinit var binding: FragmentEulaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEulaBinding.inflate(inflater, container, false)
        // The terms page is loaded again each time the view is created.
        binding.webView.loadUrl(TERM_OF_USE_URL)
        binding.btnAccept.setOnClickListener { presenter.onAcceptClicked() }
        binding.ivBack.setOnClickListener { presenter.onBackPressed() }
        return binding.root
    }

    override fun initAcceptButton(accepted: Boolean) {
        // The overlay is visible only while the terms are not accepted.
        binding.semiTransparentView.visible(!accepted)
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
