/*
 * Binds the fever threshold step of the user flow to UserThresholdPresenter. The thermometer
 * view's progress changes, the unit buttons, reset, tip and Next all go to the presenter. The
 * presenter in turn draws the thermometer through initTemperatureView and updateTemperatureView,
 * and sets the min and max labels, the unit choice, the alert switch and the progress bar.
 * fromSettings goes with Skip and Next so the presenter can tell how the screen was reached.
 */
package com.dalvono.ui.user.threshold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.databinding.FragmentUserThresholdBinding
import com.dalvono.presentation.user.threshold.UserThresholdPresenter
import com.dalvono.presentation.user.threshold.UserThresholdView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.TemperatureType
import com.dalvono.util.visible
import moxy.ktx.moxyPresenter

/**
 * Last step of the user flow: fever range, unit and the fever alert switch.
 */
class UserThresholdFragment : BaseFragment(), UserThresholdView {

    private val fromSettings by BundleExtractorDelegate<UserThresholdFragment, Boolean>(
        UserThresholdBooleanArgument("fromSettings", false)
    )

    val presenter by moxyPresenter { scope.getInstance(UserThresholdPresenter::class.java) }

    lateinit var binding: FragmentUserThresholdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserThresholdBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed) { presenter.onSkipClicked(fromSettings) }
        // Progress changes reach the presenter through a UserThresholdTemperatureReference built
        // around it, passed as a reference to its invoke.
        binding.temperatureThresholdView.setProgressChangeListener(UserThresholdTemperatureReference(presenter)::invoke)
        binding.btnCelsius.setOnClickListener { presenter.onCelsiusClicked() }
        binding.btnFahrenheit.setOnClickListener { presenter.onFahrenheitClicked() }
        binding.fabReset.setOnClickListener { presenter.onResetClicked() }
        binding.ivTip.setOnClickListener { presenter.onTipClicked() }
        binding.tvTip.setOnClickListener { presenter.onTipClicked() }
        // The alert switch is read only here, at click time; toggling it sends nothing to the
        // presenter until Next.
        binding.btnNext.setOnClickListener {
            presenter.onNextClicked(binding.switchTemperatureAlerts.isChecked, fromSettings)
        }
        return binding.root
    }

    override fun showTipDialog() {
        // The tip dialog has only an OK button, with UserThresholdTipDialogListener as its
        // listener.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.fever_threshold_tip_message)
            .setPositiveButton(R.string.ok, UserThresholdTipDialogListener)
            .show()
    }

    /**
     * init receives max, min, high, moderate and the unit, while update later resends only max,
     * min and the unit.
     */
    override fun initTemperatureView(max: Float, min: Float, high: Float, moderate: Float, type: TemperatureType) {
        binding.temperatureThresholdView.init(max, min, high, moderate, type)
    }

    override fun updateTemperatureView(max: Float, min: Float, type: TemperatureType) {
        binding.temperatureThresholdView.update(max, min, type)
    }

    override fun showMaxTemperature(temperatureMax: String) {
        binding.tvTemperatureMax.text = temperatureMax
    }

    override fun showMinTemperature(temperatureMin: String) {
        binding.tvTemperatureMin.text = temperatureMin
    }

    /**
     * The two unit buttons are kept as a pair by hand: selecting one always clears the other.
     */
    override fun showRadioCelsius() {
        binding.btnCelsius.isSelected = true
        binding.btnFahrenheit.isSelected = false
    }

    override fun showRadioFahrenheit() {
        binding.btnCelsius.isSelected = false
        binding.btnFahrenheit.isSelected = true
    }

    override fun showIsShowAlert(showAlert: Boolean) {
        // Setting the switch here does not notify the presenter, because no change listener is
        // attached to it.
        binding.switchTemperatureAlerts.isChecked = showAlert
    }

    override fun showThermometerProgress(isVisible: Boolean) {
        binding.pbThermometer.visible(isVisible)
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
