/*
 * Acts as a thin view for EnableBluetoothStepPresenter: the enable, Next and toolbar back/skip
 * clicks go straight to the presenter. The presenter answers through enableBluetooth,
 * showNextButton and showBluetoothButton, and the system dialog's outcome is passed back as
 * enabled or declined.
 */
package com.dalvono.ui.connect

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.dalvono.databinding.FragmentStepEnableBluetooothBinding
import com.dalvono.presentation.connect.EnableBluetoothStepPresenter
import com.dalvono.presentation.connect.EnableBluetoothStepView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.visible
import moxy.ktx.moxyPresenter

private const val TAG_ENABLE_BLE_DIALOG_TAG = "TAG_ENABLE_BLE_DIALOG_TAG"

/**
 * The enable-Bluetooth step: the system's enable request, then Next once the adapter reports on.
 */
class BluetoothFragment : BaseFragment(), EnableBluetoothStepView {

    val presenter by moxyPresenter { scope.getInstance(EnableBluetoothStepPresenter::class.java) }

    /**
     * Assigned in onCreateView; the show callbacks read it, so they must not arrive before the
     * view is created.
     */
    lateinit var binding: FragmentStepEnableBluetooothBinding

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; enableBluetooth can then launch it at any later point.
     */
    private val enableRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK, such as the user dismissing the system dialog, is
        // reported as declined.
        if (it.resultCode == Activity.RESULT_OK) presenter.onBluetoothEnabled() else presenter.onBluetoothDeclined()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepEnableBluetooothBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed, presenter::onSkipClicked)
        binding.btnEnable.setOnClickListener { presenter.onEnableBluetooth() }
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
        return binding.root
    }

    override fun enableBluetooth() = enableRequest.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

    override fun showNextButton(isVisible: Boolean) = binding.btnNext.visible(isVisible)

    override fun showBluetoothButton(isVisible: Boolean) = binding.btnEnable.visible(isVisible)

    override fun onBackPressed() = presenter.onBackPressed()
}
