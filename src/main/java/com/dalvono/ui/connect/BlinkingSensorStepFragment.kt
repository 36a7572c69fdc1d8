/*
 * Pairing step with two answers, confirm and search again, each forwarded to the presenter along
 * with the toolbar's back action. The presenter drives the fragment back through showVideo and
 * showToastMessage.
 */
package com.dalvono.ui.connect

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalvono.databinding.FragmentStepBlinkingSensorBinding
import com.dalvono.presentation.connect.BlinkingSensorStepPresenter
import com.dalvono.presentation.connect.BlinkingSensorStepView
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

class BlinkingSensorStepFragment : BaseFragment(), BlinkingSensorStepView {

    val presenter by moxyPresenter { scope.getInstance(BlinkingSensorStepPresenter::class.java) }

    lateinit var binding: FragmentStepBlinkingSensorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepBlinkingSensorBinding.inflate(inflater, container, false)
        // Only a back action is passed here, unlike the steps that also pass a skip handler.
        binding.toolbar.setUpStep(presenter::onBackPressed)
        binding.btnConfirm.setOnClickListener { presenter.onConfirmClicked() }
        binding.btnSearchAgain.setOnClickListener { presenter.onSearchAgainClicked() }
        return binding.root
    }

    override fun showVideo(videoPath: String) {
        binding.vvVideo.setVideoURI(Uri.parse(videoPath))
        // BlinkingSensorPreparedListener receives this fragment and is attached before start(), so
        // it is registered before the video is prepared.
        binding.vvVideo.setOnPreparedListener(BlinkingSensorPreparedListener(this))
        binding.vvVideo.start()
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onStop() {
        // Video playback ends whenever the fragment stops, before the base class's onStop runs.
        binding.vvVideo.stopPlayback()
        super.onStop()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
