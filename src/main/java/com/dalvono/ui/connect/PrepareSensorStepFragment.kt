/*
 * A video step of the connect flow for the sensor-preparation stage: back, Skip and Next are
 * routed to the presenter, and the presenter supplies the clip path through showVideo. The clip is
 * stopped in onStop.
 */
package com.dalvono.ui.connect

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvono.databinding.FragmentStepPrepareSensorBinding
import com.dalvono.presentation.connect.PrepareSensorStepPresenter
import com.dalvono.presentation.connect.PrepareSensorStepView
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

class PrepareSensorStepFragment : BaseFragment(), PrepareSensorStepView {

    val presenter by moxyPresenter { scope.getInstance(PrepareSensorStepPresenter::class.java) }

    lateinit var binding: FragmentStepPrepareSensorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepPrepareSensorBinding.inflate(inflater, container, false)
        // Both toolbar callbacks are passed, so this screen gets a Skip action as well as the back
        // arrow.
        binding.toolbar.setUpStep(presenter::onBackPressed, presenter::onSkipClicked)
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
        return binding.root
    }

    override fun showVideo(videoPath: String) {
        binding.vvVideo.setVideoURI(Uri.parse(videoPath))
        // The prepared listener is built around this fragment; setVideoURI prepares
        // asynchronously, and the start call that follows takes effect once preparation finishes.
        binding.vvVideo.setOnPreparedListener(PrepareSensorPreparedListener(this))
        binding.vvVideo.start()
    }

    override fun onStop() {
        // Playback is released before super.onStop; only a later showVideo call sets the URI and
        // starts the clip again.
        binding.vvVideo.stopPlayback()
        super.onStop()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
