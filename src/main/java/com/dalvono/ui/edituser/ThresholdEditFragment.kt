/*
 * Edits the fever threshold: the slider reports its cursors through an action that wraps the
 * presenter, the unit buttons and Reset go to the presenter, and the presenter redraws the slider,
 * the min and max labels and the unit buttons. The alert switch is only read when Save is tapped.
 */
package com.dalvono.ui.edituser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.databinding.FragmentEditUserThresholdBinding
import com.dalvono.presentation.edituser.ThresholdEditPresenter
import com.dalvono.presentation.edituser.view.ThresholdEditView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.TemperatureType
import com.dalvono.util.showSuccessToast
import moxy.ktx.moxyPresenter

/**
 * The fever range on a two-cursor slider, its unit and the fever alert switch.
 */
class ThresholdEditFragment : BaseFragment(), ThresholdEditView {

    val presenter by moxyPresenter { scope.getInstance(ThresholdEditPresenter::class.java) }

    lateinit var binding: FragmentEditUserThresholdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditUserThresholdBinding.inflate(inflater, container, false)
        // Cursor moves reach the presenter through ThresholdEditTemperatureThresholdAction, not
        // through a listener set on this fragment.
        binding.temperatureThresholdView.setProgressChangeListener(ThresholdEditTemperatureThresholdAction(presenter))
        binding.ivBack.setOnClickListener { presenter.onBackPressed() }
        binding.btnCelsius.setOnClickListener { presenter.onCelsiusClicked() }
        binding.btnFahrenheit.setOnClickListener { presenter.onFahrenheitClicked() }
        binding.fabReset.setOnClickListener { presenter.onResetClicked() }
        binding.ivTip.setOnClickListener { presenter.onTipClicked() }
        // The tip icon and the tip text both open the same tip dialog.
        binding.tvTip.setOnClickListener { presenter.onTipClicked() }
        // The switch is read at this moment only; toggling it alone never reaches the presenter.
        binding.tvSave.setOnClickListener { presenter.onSaveClicked(binding.switchTemperatureAlerts.isChecked) }
        return binding.root
    }

    override fun showTipDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.fever_threshold_tip_message)
            .setPositiveButton(R.string.ok, ThresholdEditTipDialogClickListener)
            .show()
    }

    /**
     * init also takes the high and moderate values, which update leaves out; both take max before
     * min.
     */
    override fun initTemperatureView(max: Float, min: Float, high: Float, moderate: Float, type: TemperatureType) {
        binding.temperatureThresholdView.init(max, min, high, moderate, type)
    }

    override fun updateTemperatureView(max: Float, min: Float, type: TemperatureType) {
        // Only max, min and unit are redrawn here.
        binding.temperatureThresholdView.update(max, min, type)
    }

    override fun showMaxTemperature(temperatureMax: String) {
        // The presenter passes the label already formatted; no unit conversion happens in this
        // class.
        binding.tvTemperatureMax.text = temperatureMax
    }

    override fun showMinTemperature(temperatureMin: String) {
        binding.tvTemperatureMin.text = temperatureMin
    }

    override fun showRadioCelsius() {
        // Unit buttons act as a radio pair through isSelected; each of these methods leaves
        // exactly one selected.
        binding.btnCelsius.isSelected = true
        binding.btnFahrenheit.isSelected = false
    }

    override fun showRadioFahrenheit() {
        binding.btnCelsius.isSelected = false
        binding.btnFahrenheit.isSelected = true
    }

    override fun showIsShowAlert(showAlert: Boolean) {
        // The switch has no listener, so setting it from the presenter reports nothing back.
        binding.switchTemperatureAlerts.isChecked = showAlert
    }

    override fun showSuccessMessage(message: String) {
        // The message text is chosen by the presenter, unlike the fixed profile message on the
        // other edit screens.
        requireContext().showSuccessToast(message)
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
