/*
 * Shows one sensor's id, firmware, status and dates, plus an error block and buy and delete
 * buttons. Back, buy, delete and the delete confirmation go to ManageSensorPresenter, which sends
 * back sensor data, error state, toasts and the delete dialog through the ManageSensorView
 * methods.
 */
package com.dalvono.ui.usersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.databinding.FragmentManageSensorBinding
import com.dalvono.presentation.usersettings.ManageSensorPresenter
import com.dalvono.presentation.usersettings.ManageSensorView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.visible
import moxy.ktx.moxyPresenter

/**
 * The user's sensor: id, firmware, status and dates, its error if any, buying or removing it.
 */
class ManageSensorFragment : BaseFragment(), ManageSensorView {

    val presenter by moxyPresenter { scope.getInstance(ManageSensorPresenter::class.java) }

    lateinit var binding: FragmentManageSensorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManageSensorBinding.inflate(inflater, container, false)
        // The toolbar gets presenter::onBackPressed, and the system back in onBackPressed calls
        // the same presenter method, so both paths behave alike.
        binding.toolbar.setUpStep(presenter::onBackPressed)
        binding.btnBuySensor.setOnClickListener { presenter.onBuySensorClicked() }
        binding.btnDeleteSensor.setOnClickListener { presenter.onDeleteSensorClicked() }
        // The error block starts hidden. After that its visibility follows whichever of
        // showSensorError or hideSensorError was called last.
        binding.llSensorError.visible(false)
        return binding.root
    }

    override fun showSensorError(exception: String?) {
        // The text is set before the block becomes visible, so it appears with this error's text.
        binding.tvSensorError.text = exception
        binding.llSensorError.visible(true)
    }

    override fun hideSensorError() {
        binding.llSensorError.visible(false)
    }

    override fun showSensorData(
        sensorId: String?,
        firmwareVersion: String?,
        status: String?,
        lastSynced: String?,
        firstConnected: String?
    ) {
        // Each value is written as given, and a null leaves that field blank.
        binding.tvSensorIdValue.text = sensorId
        binding.tvFirmwareVersion.text = firmwareVersion
        binding.tvStatusValue.text = status
        binding.tvSyncedValue.text = lastSynced
        binding.tvConnectedValue.text = firstConnected
    }

    override fun showToastMessage(message: String?) {
        // requireContext throws if the fragment is no longer attached when the presenter asks for
        // a toast.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showDeleteDialog() {
        // Only Delete reaches onDeleteSensorConfirmed. Cancel is handed to
        // ManageSensorDeleteDialogListener.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.remove_sensor)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onDeleteSensorConfirmed() }
            .setNegativeButton(R.string.cancel, ManageSensorDeleteDialogListener)
            .show()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
