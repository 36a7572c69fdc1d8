/*
 * Splash screen whose only control, Get Started, goes to SplashPresenter; back presses go there
 * too, so the presenter decides all navigation away from this screen.
 */
package com.dalvono.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.databinding.FragmentSplashBinding
import com.dalvono.presentation.splash.SplashPresenter
import com.dalvono.presentation.splash.SplashView
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

class SplashFragment : BaseFragment(), SplashView {

    val presenter by moxyPresenter { scope.getInstance(SplashPresenter::class.java) }

    lateinit var binding: FragmentSplashBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        binding.btnGetStarted.setOnClickListener { presenter.onGetStartedClicked() }
        return binding.root
    }

    /**
     * Back presses are passed to the presenter like the button tap.
     */
    override fun onBackPressed() = presenter.onBackPressed()
}
