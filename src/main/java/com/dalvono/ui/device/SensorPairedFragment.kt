/*
 * Confirmation screen after pairing: the same onboarding clip plays while the fragment is started,
 * and the confirm button goes to the presenter. It sets up no toolbar, so back is reached only
 * through the host's back press.
 */
package com.dalvono.ui.device

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.FragmentSensorPairedBinding
import com.dalvono.presentation.device.SensorPairedPresenter
import com.dalvono.presentation.device.SensorPairedView
import com.dalvono.system.ResourceManager
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

/**
 * The sensor is paired; confirm goes on to preparing the body.
 */
class SensorPairedFragment : BaseFragment(), SensorPairedView {

    val presenter by moxyPresenter { scope.getInstance(SensorPairedPresenter::class.java) }

    lateinit var binding: FragmentSensorPairedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSensorPairedBinding.inflate(inflater, container, false)
        binding.btnConfirm.setOnClickListener { presenter.onConfirmClicked() }
        // The clip source is set once per view from a raw resource through ResourceManager.
        binding.ivVideo.setVideoURI(Uri.parse(scope.getInstance(ResourceManager::class.java).getVideoUrl(R.raw.onboarding_sensor_blinking_blue)))
        binding.ivVideo.setOnPreparedListener(SensorPairedFragmentPreparedListener(this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Playback follows the fragment's start and stop; the URI set in onCreateView is not set
        // again here.
        binding.ivVideo.start()
    }

    override fun onStop() {
        binding.ivVideo.pause()
        super.onStop()
    }

    /**
     * The only route to going back on this screen, as no back control is wired above.
     */
    override fun onBackPressed() = presenter.onBackPressed()
}
