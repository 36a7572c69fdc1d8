/*
 * Shows one user's settings screen and forwards every button and the debug switch to
 * UserSettingsPresenter. The presenter answers through the UserSettingsView methods: avatar, the
 * sensor id with its connection state, the stored debug flag, and the delete and last-user
 * dialogs.
 */
package com.dalvono.ui.usersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.databinding.FragmentUserSettingsBinding
import com.dalvono.presentation.usersettings.UserSettingsPresenter
import com.dalvono.presentation.usersettings.UserSettingsView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.insertRoundImage
import moxy.ktx.moxyPresenter

/**
 * One user's settings: profile, fever threshold, sensor, debug mode and deleting the user.
 */
class UserSettingsFragment : BaseFragment(), UserSettingsView {

    val presenter by moxyPresenter { scope.getInstance(UserSettingsPresenter::class.java) }

    lateinit var binding: FragmentUserSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserSettingsBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { presenter.onBackPressed() }
        binding.btnUserProfile.setOnClickListener { presenter.editProfile() }
        binding.btnFeverThreshold.setOnClickListener { presenter.onThresholdClicked() }
        binding.btnSensor.setOnClickListener { presenter.onSensorConnectClicked() }
        binding.btnDeleteUser.setOnClickListener { presenter.onDeleteUserClicked() }
        // The switch gets a DebugModeCheckedListener built on this fragment. showDebugMode removes
        // it and installs a new one.
        binding.btnDebugMode.setOnCheckedChangeListener(DebugModeCheckedListener(this))
        return binding.root
    }

    override fun showAvatar(avatar: String?) {
        binding.ivPhoto.insertRoundImage(avatar, R.drawable.ic_userpic_default)
    }

    override fun showBluetoothConnected(sensorId: String?, connected: Boolean) {
        // A null sensor id shows the no-device string. The connection icon is set from the
        // separate flag, so an id can appear while the icon shows no connection.
        binding.tvSensorId.text = sensorId ?: getString(R.string.no_device_connected)
        binding.bluetoothView.setConnection(connected)
    }

    /**
     * The listener is detached while the stored value is shown: switching off clears the sensor.
     */
    override fun showDebugMode(debugMode: Boolean) {
        // setChecked fires the change listener when the state actually changes. Without clearing
        // it first, the stored value would come back to the presenter as if the user had toggled
        // it.
        binding.btnDebugMode.setOnCheckedChangeListener(null)
        binding.btnDebugMode.isChecked = debugMode
        // A fresh listener goes back on, the same kind as in onCreateView, so later real toggles
        // are reported again.
        binding.btnDebugMode.setOnCheckedChangeListener(DebugModeCheckedListener(this))
    }

    override fun showDeleteDialog() {
        // Only Delete reaches onDeleteUserConfirmed. Cancel is handed to
        // UserSettingsDeleteDialogListener.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_user)
            .setMessage(R.string.delete_user_message)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onDeleteUserConfirmed() }
            .setNegativeButton(R.string.cancel, UserSettingsDeleteDialogListener)
            .show()
    }

    override fun showLastUserDialog() {
        // This dialog has only an OK button, handled by UserSettingsLastUserDialogListener, and
        // gives no path to the presenter.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.last_user_message)
            .setPositiveButton(R.string.ok, UserSettingsLastUserDialogListener)
            .show()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
