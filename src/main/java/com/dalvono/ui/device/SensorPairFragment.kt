/*
 * Plays a fixed onboarding clip while the user confirms pairing; Continue goes to the presenter,
 * and the presenter's isOwned value decides when pairing is reported done. The clip plays while
 * the fragment is started and pauses when it stops.
 */
package com.dalvono.ui.device

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.FragmentSensorPairBinding
import com.dalvono.presentation.device.SensorPairPresenter
import com.dalvono.presentation.device.SensorPairView
import com.dalvono.system.ResourceManager
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

/**
 * Claims the sensor; moves on once the sensor reports it is owned.
 */
class SensorPairFragment : BaseFragment(), SensorPairView {

    val presenter by moxyPresenter { scope.getInstance(SensorPairPresenter::class.java) }

    lateinit var binding: FragmentSensorPairBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSensorPairBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed)
        binding.btnConfirm.setOnClickListener { presenter.onContinueClicked() }
        // The clip is a raw resource turned into a URI string by ResourceManager and set once per
        // view.
        binding.ivVideo.setVideoURI(Uri.parse(scope.getInstance(ResourceManager::class.java).getVideoUrl(R.raw.onboarding_sensor_blinking_blue)))
        binding.ivVideo.setOnPreparedListener(SensorPairFragmentPreparedListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a true value leads to onDevicePaired; false values are ignored, and the observer
        // lives only as long as this view.
        presenter.isOwned.observe(viewLifecycleOwner) { if (it) presenter.onDevicePaired() }
    }

    override fun onStart() {
        super.onStart()
        // Started on each onStart and paused on each onStop, so the clip runs only while the
        // fragment is started.
        binding.ivVideo.start()
    }

    override fun onStop() {
        // pause, unlike stopPlayback in the connect steps, does not release the media player.
        binding.ivVideo.pause()
        super.onStop()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
