/*
 * First pairing screen. The start button sends the user id from the fragment arguments to the
 * presenter, while buy, back and skip go to the presenter without arguments.
 */
package com.dalvono.ui.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.databinding.FragmentStepPairSensorBinding
import com.dalvono.presentation.connect.PairSensorPresenter
import com.dalvono.presentation.connect.PairSensorView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.BundleExtractorDelegate
import moxy.ktx.moxyPresenter

/**
 * Start of pairing; "userId" names the user whose sensor is replaced (absent for a fresh pairing).
 */
class PairSensorFragment : BaseFragment(), PairSensorView {

    val presenter by moxyPresenter { scope.getInstance(PairSensorPresenter::class.java) }

    private val userId: String? by BundleExtractorDelegate(PairSensorArgumentExtractor("userId", null))

    lateinit var binding: FragmentStepPairSensorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepPairSensorBinding.inflate(inflater, container, false)
        // Both back and skip are offered here, as in the apply-sensor step.
        binding.toolbar.setUpStep(presenter::onBackPressed, presenter::onSkipClicked)
        // userId is read when the button is tapped, not when the view is created, and it may be
        // null.
        binding.btnStartPair.setOnClickListener { presenter.onStartPairClicked(userId) }
        binding.btnBuySensor.setOnClickListener { presenter.onBuyClicked() }
        return binding.root
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
