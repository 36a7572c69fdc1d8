/*
 * The pull-sensor step of the connect flow: a toolbar with back and Skip, a Next button and a
 * looping-free video area, with each action forwarded to the presenter and the clip chosen by the
 * presenter via showVideo. Playback is released on stop.
 */
package com.dalvono.ui.connect

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvono.databinding.FragmentStepPullSensorBinding
import com.dalvono.presentation.connect.PullSensorStepPresenter
import com.dalvono.presentation.connect.PullSensorStepView
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

class PullSensorStepFragment : BaseFragment(), PullSensorStepView {

    val presenter by moxyPresenter { scope.getInstance(PullSensorStepPresenter::class.java) }

    lateinit var binding: FragmentStepPullSensorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepPullSensorBinding.inflate(inflater, container, false)
        // Skip is wired to the presenter here, and the arrow uses the same handler as the host's
        // back press below.
        binding.toolbar.setUpStep(presenter::onBackPressed, presenter::onSkipClicked)
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
        return binding.root
    }

    override fun showVideo(videoPath: String) {
        // The path string is parsed as a URI as-is, so it must already be in URI form, for example
        // a resource or file URI.
        binding.vvVideo.setVideoURI(Uri.parse(videoPath))
        binding.vvVideo.setOnPreparedListener(PullSensorPreparedListener(this))
        binding.vvVideo.start()
    }

    override fun onStop() {
        binding.vvVideo.stopPlayback()
        // Video resources are freed before the superclass stop; the clip restarts only through
        // another showVideo call.
        super.onStop()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
