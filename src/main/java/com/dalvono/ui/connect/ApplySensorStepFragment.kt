/*
 * One pairing step that plays an instruction video. The presenter calls showVideo with a path, and
 * the fragment loads it into the VideoView, attaches ApplySensorPreparedListener and starts
 * playback. Back, skip and next are forwarded to the presenter, and messages appear as short
 * toasts.
 */
package com.dalvono.ui.connect

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalvono.databinding.FragmentStepApplySensorBinding
import com.dalvono.presentation.connect.ApplySensorStepPresenter
import com.dalvono.presentation.connect.ApplySensorStepView
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

class ApplySensorStepFragment : BaseFragment(), ApplySensorStepView {

    val presenter by moxyPresenter { scope.getInstance(ApplySensorStepPresenter::class.java) }

    lateinit var binding: FragmentStepApplySensorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepApplySensorBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed, presenter::onSkipClicked)
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
        return binding.root
    }

    override fun showVideo(videoPath: String) {
        binding.vvVideo.setVideoURI(Uri.parse(videoPath))
        // The listener is set before start(), so it is in place by the time the video finishes
        // preparing.
        binding.vvVideo.setOnPreparedListener(ApplySensorPreparedListener(this))
        binding.vvVideo.start()
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onStop() {
        // Stopping playback before super.onStop releases the video while the screen is not
        // visible.
        binding.vvVideo.stopPlayback()
        super.onStop()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
