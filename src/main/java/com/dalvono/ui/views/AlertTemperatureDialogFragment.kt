/*
 * Shows an alert for one temperature reading: a coloured value, a title and a description, all
 * chosen by the reading's condition. newInstance packs the condition, unit, value and user name
 * into the arguments, and the delegated properties read them back when onViewCreated runs. The
 * value is formatted by unit, with its last character shown at half size. The dialog cannot be
 * cancelled, so only the OK button closes it.
 */
package com.dalvono.ui.views

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dalvono.R
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.ui.browser.FragmentStringArgument
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.TemperatureType

/**
 * The alert's values are kept in the arguments, so the system can recreate it.
 */
class AlertTemperatureDialogFragment : DialogFragment() {

    /**
     * String arguments are read through FragmentStringArgument with the same keys that newInstance
     * writes.
     */
    private val temperatureCondition: String by BundleExtractorDelegate(FragmentStringArgument(ARG_CONDITION, ""))
    private val temperatureType: String by BundleExtractorDelegate(FragmentStringArgument(ARG_TYPE, ""))
    /**
     * Bundle.getFloat returns 0f when the key is absent.
     */
    private val temperatureValue: Float by BundleExtractorDelegate { thisRef: Fragment ->
        thisRef.requireArguments().getFloat(ARG_VALUE)
    }
    private val userName: String by BundleExtractorDelegate(FragmentStringArgument(ARG_USER_NAME, ""))

    companion object {
        private const val ARG_CONDITION = "ARG_CONDITION"
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_VALUE = "ARG_VALUE"
        private const val ARG_USER_NAME = "ARG_USER_NAME"

        // The condition and type must match the toString of TemperatureCondition and
        // TemperatureType entries; other strings skip the matching branches in onViewCreated.
        fun newInstance(
            temperatureCondition: String,
            temperatureType: String,
            temperatureValue: Float,
            userName: String
        ): AlertTemperatureDialogFragment = AlertTemperatureDialogFragment().apply {
            arguments = bundleOf(
                ARG_CONDITION to temperatureCondition,
                ARG_TYPE to temperatureType,
                ARG_VALUE to temperatureValue,
                ARG_USER_NAME to userName
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_alert_temperature, container, false)

        // Window features must be requested before content is set, so this runs in onCreateView
        // rather than later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Turns off both back-press and outside-touch cancelling; the dismiss in btnOk's listener
        // is then the only way out.
        isCancelable = false

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)

        var feverReadingTemperature = ""
        // The unit picks the format string, and the float is passed as its argument, e.g. 38.5f
        // for a Celsius reading.
        when (temperatureType) {
            TemperatureType.Celsius.toString() -> {
                feverReadingTemperature =
                    getString(R.string.fever_threshold_temperature_celsius, temperatureValue)
            }

            TemperatureType.Fahrenheit.toString() -> {
                feverReadingTemperature =
                    getString(R.string.fever_threshold_temperature_fahrenheit, temperatureValue)
            }
        }

        // This is the length of the formatted text; the span below covers its final character,
        // e.g. indices 5 to 6 for a 6-character string.
        val degreeIndex = feverReadingTemperature.length

        val spannableString = SpannableStringBuilder(feverReadingTemperature)

        // Shrinks that last character to half of the surrounding text size;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(
            RelativeSizeSpan(0.5f),
            degreeIndex - 1,
            degreeIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.tvTemperatureValue).text = spannableString

        // Conditions are compared as strings; a value matching none of the three leaves the
        // layout's own title, colour and description.
        if (temperatureCondition == TemperatureCondition.NORMAL.toString()) {
            requireView().findViewById<TextView>(R.id.tvTemperatureTitle).text =
                getString(R.string.alert_normal_temperature_title)

            requireView().findViewById<TextView>(R.id.tvTemperatureValue)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.temperatureLow))

            // The description gets the user name and then the plain formatted value, without the
            // size span.
            requireView().findViewById<TextView>(R.id.tvTemperatureDescription).text =
                getString(
                    R.string.alert_normal_temperature_description,
                    userName,
                    feverReadingTemperature
                )
        } else if (temperatureCondition == TemperatureCondition.MODERATE.toString()) {
            requireView().findViewById<TextView>(R.id.tvTemperatureTitle).text =
                getString(R.string.alert_moderate_temperature_title)

            requireView().findViewById<TextView>(R.id.tvTemperatureValue)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.temperatureMiddle))

            requireView().findViewById<TextView>(R.id.tvTemperatureDescription).text =
                getString(
                    R.string.alert_moderate_temperature_description,
                    userName,
                    feverReadingTemperature
                )
        } else if (temperatureCondition == TemperatureCondition.HIGH.toString()) {
            requireView().findViewById<TextView>(R.id.tvTemperatureTitle).text =
                getString(R.string.alert_high_temperature_title)

            requireView().findViewById<TextView>(R.id.tvTemperatureValue)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.temperatureHigh))

            requireView().findViewById<TextView>(R.id.tvTemperatureDescription).text =
                getString(
                    R.string.alert_high_temperature_description,
                    userName,
                    feverReadingTemperature
                )
        }

        requireView().findViewById<Button>(R.id.btnOk)
            .setOnClickListener {
                dismiss()
            }
    }
}
