/*
 * A collapsible row with a title, a value text and a picker. Tapping the row toggles the picker
 * open or closed and restyles the value text and its trailing arrow. The first open also seeds the
 * selection with 1. The current position is kept in value and is updated by the picker's own
 * change events or by setNumber. Both paths report through ChangeValueListener, and each tap on
 * the row is reported through PickerClickListener.
 */
package com.dalvono.ui.views

import android.content.Context
import android.graphics.PorterDuff.Mode.SRC_IN
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.dalvono.R
import com.dalvono.databinding.PickerViewBinding
import timber.log.Timber

private const val PICKER_MIN_VALUE = 1

/**
 * 0 means that nothing has been picked yet; it lies below the picker's lowest position of 1.
 */
private const val DEFAULT_VALUE = 0

class PickerView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    private lateinit var binding: PickerViewBinding
    private var listener: PickerClickListener? = null
    /**
     * Tracks whether the picker is open; it is flipped on each tap and cleared by turnView.
     */
    private var checked: Boolean = false
    private var changeValueListener: ChangeValueListener? = null
    private var value: Int = DEFAULT_VALUE

    init {
        binding = PickerViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.constraintLayout.setOnClickListener {
            // On the first open the value is still 0, so setNumber(1) stores it, moves the picker
            // and notifies the change listener before the picker is shown.
            if (value == DEFAULT_VALUE) {
                setNumber(PICKER_MIN_VALUE)
            }
            checked = !checked
            setPicker(checked)
            listener?.onClick()
        }
        // Fires for the user's scrolling of the picker, keeping value in step with it.
        binding.picker.setOnValueChangedListener { picker, oldVal, newVal ->
            value = newVal
            changeValueListener?.onChangeValue(newVal)
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Shows the value text, which may be hidden in the layout, and logs the value at error level
     * before and after it is set.
     */
    fun setValue(value: String?) {
        Timber.e(value)
        binding.tvValue.visibility = VISIBLE
        binding.tvValue.text = value
        Timber.e("Value from ${binding.tvValue.text}")
    }

    fun setDivider(divider: Boolean = true) {
        binding.dividerTop.visibility = if (divider) VISIBLE else GONE
    }

    fun setClickListener(listener: PickerClickListener?) {
        this.listener = listener
    }

    fun setOnChangeValueListener(listener: ChangeValueListener?) {
        this.changeValueListener = listener
    }

    /**
     * When open, the arrow points up, the text uses the primary color and the picker is reset to
     * position 1. When closed, the picker is hidden, a forward arrow is shown and the text uses
     * the secondary color.
     */
    private fun setPicker(visible: Boolean) {
        if (visible) {
            binding.picker.visibility = VISIBLE
            val drawable = getDrawable(context, R.drawable.ic_arrow_up)
            drawable?.colorFilter =
                PorterDuffColorFilter(getColor(context, R.color.avatarColor), SRC_IN)
            binding.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            binding.tvValue.setTextColor(getColor(context, R.color.colorPrimary))
            binding.picker.value = PICKER_MIN_VALUE
        } else {
            binding.picker.visibility = GONE
            val drawable = getDrawable(context, R.drawable.ic_baseline_arrow_forward_ios_24)
            drawable?.colorFilter =
                PorterDuffColorFilter(getColor(context, R.color.avatarColor), SRC_IN)
            binding.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )

            binding.tvValue.setTextColor(getColor(context, R.color.secondary_text))
        }
    }

    /**
     * Positions run from 1 to the array size, so position p shows values[p-1]. For example, with
     * three labels, position 2 shows values[1].
     */
    fun setPickerValues(values: Array<String>) {
        with(binding) {
            picker.minValue = PICKER_MIN_VALUE
            picker.maxValue = values.size
            picker.displayedValues = values
        }
    }

    fun showError(error: String?) {
        binding.tvError.text = error
    }

    /**
     * Closes the picker the same way the closed branch of setPicker does, and also clears checked,
     * so that the next tap opens it again.
     */
    fun turnView() {
        checked = false
        binding.picker.visibility = GONE
        val drawable = getDrawable(context, R.drawable.ic_baseline_arrow_forward_ios_24)
        drawable?.colorFilter = PorterDuffColorFilter(getColor(context, R.color.avatarColor), SRC_IN)
        binding.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )

        binding.tvValue.setTextColor(getColor(context, R.color.secondary_text))
    }

    /**
     * Updates the stored value and the picker position, then notifies the change listener with
     * that number.
     */
    fun setNumber(value: Int) {
        this.value = value
        binding.picker.value = value
        changeValueListener?.onChangeValue(value)
    }

    interface PickerClickListener {
        fun onClick()
    }

    interface ChangeValueListener {
        fun onChangeValue(value: Int)
    }
}
