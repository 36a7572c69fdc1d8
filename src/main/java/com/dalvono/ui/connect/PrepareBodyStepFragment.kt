/*
 * Shows one video step of the sensor-connect flow, with a Next button and a toolbar arrow for back
 * and a Skip item for skipping. Every tap goes straight to the presenter, which picks the clip by
 * calling showVideo. Playback is stopped whenever the fragment stops.
 */
package com.dalvono.ui.connect

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvono.databinding.FragmentStepPrepareBodyBinding
import com.dalvono.presentation.connect.PrepareBodyStepPresenter
import com.dalvono.presentation.connect.PrepareBodyStepView
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

class PrepareBodyStepFragment : BaseFragment(), PrepareBodyStepView {

    val presenter by moxyPresenter { scope.getInstance(PrepareBodyStepPresenter::class.java) }

    lateinit var binding: FragmentStepPrepareBodyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepPrepareBodyBinding.inflate(inflater, container, false)
        // The toolbar comes from a binding inflated just above, so setUpStep adds its Skip menu
        // item once for each new view.
        binding.toolbar.setUpStep(presenter::onBackPressed, presenter::onSkipClicked)
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
        return binding.root
    }

    override fun showVideo(videoPath: String) {
        binding.vvVideo.setVideoURI(Uri.parse(videoPath))
        binding.vvVideo.setOnPreparedListener(PrepareBodyPreparedListener(this))
        binding.vvVideo.start()
    }

    override fun onStop() {
        // stopPlayback releases the media player, and start is called only from showVideo, so
        // nothing in this class resumes the clip after the fragment stops.
        binding.vvVideo.stopPlayback()
        super.onStop()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
