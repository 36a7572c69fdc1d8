/*
 * Shows a placeholder for a sensor with no data: an update text and a temperature label whose last
 * character is drawn at half size.
 */
package com.dalvono.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dalvono.R
import com.dalvono.util.TemperatureType
import android.view.LayoutInflater
import com.dalvono.databinding.EmptySensorViewBinding

class EmptySensorView(context: Context, attributeSet: AttributeSet):LinearLayout(context, attributeSet) {

    private val binding = EmptySensorViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null value leaves the text empty.
     */
    fun setSensorUpdated(updated:String?){
        binding.tvUpdated.text = updated
    }

    fun setTemperatureType(temperatureType: TemperatureType?){
        val degreeSymbol =
                if(temperatureType == TemperatureType.Celsius) {
                    context.getString(R.string.dashboard_empty_sensor_type_underline,
                        context.getString(R.string.fever_threshold_celsius))
                }
                else{
                    context.getString(R.string.dashboard_empty_sensor_type_underline,
                        context.getString(R.string.fever_threshold_fahrenheit))
                }
        // This holds the full length, so the span covers only the final character: in a
        // 6-character string it spans index 5 to 6 at 0.5 scale.
        val dotIndex = degreeSymbol.length
        val spannable = SpannableStringBuilder(degreeSymbol)
        spannable.setSpan(RelativeSizeSpan(0.5f), dotIndex - 1, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvEmptyTemperature.text = spannable
    }
}
