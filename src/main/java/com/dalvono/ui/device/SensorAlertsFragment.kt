/*
 * Shows the sensor's three alert switches and forwards each toggle to the presenter, which sets
 * the switches through the check methods. Because the same switches are both set from the
 * presenter and listened to, a value pushed by the presenter that differs from the current one
 * comes back to it as a change.
 */
package com.dalvono.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.databinding.FragmentSensorAlertsBinding
import com.dalvono.presentation.device.SensorAlertsPresenter
import com.dalvono.presentation.device.SensorAlertsView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

/**
 * The disconnect, sound and vibration alert switches.
 */
class SensorAlertsFragment : BaseFragment(), SensorAlertsView {

    val presenter by moxyPresenter { scope.getInstance(SensorAlertsPresenter::class.java) }

    lateinit var binding: FragmentSensorAlertsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSensorAlertsBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed)
        // These listeners fire on any change of isChecked, including those made by
        // checkDisconnectAlert, checkSoundAlerts and checkVibrateAlerts.
        binding.swAlertDisconnected.setOnCheckedChangeListener { _, isChecked -> presenter.onDisconnectAlertChecked(isChecked) }
        binding.swAlertSound.setOnCheckedChangeListener { _, isChecked -> presenter.onSoundAlertChecked(isChecked) }
        binding.swAlertVibration.setOnCheckedChangeListener { _, isChecked -> presenter.onVibrationAlertChecked(isChecked) }
        return binding.root
    }

    /**
     * Setting a switch to the value it already holds triggers no listener; a different value
     * reaches the presenter again.
     */
    override fun checkDisconnectAlert(isChecked: Boolean) {
        binding.swAlertDisconnected.isChecked = isChecked
    }

    override fun checkSoundAlerts(isChecked: Boolean) {
        binding.swAlertSound.isChecked = isChecked
    }

    override fun checkVibrateAlerts(isChecked: Boolean) {
        binding.swAlertVibration.isChecked = isChecked
    }

    /**
     * The hardware back press and the toolbar arrow share the presenter's onBackPressed.
     */
    override fun onBackPressed() = presenter.onBackPressed()
}
