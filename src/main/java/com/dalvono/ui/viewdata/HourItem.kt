/*
 * Describes one hourly row of a FastAdapter timeline. An HourItem carries the hour, its highest
 * and lowest readings with their conditions, and that hour's events. Its ViewHolder turns these
 * into a time label, tinted badges and a nested event list. Because holders are reused across
 * rows, binding rebuilds every view state while unbinding only clears texts. A tap on the row
 * hands the item back through its optional callback.
 */
package com.dalvono.ui.viewdata

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvono.R
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.databinding.ItemHourBinding
import com.dalvono.ui.event.EventItem
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.roundToHours
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class HourItem(val time: LocalDateTime,
               val highest: Float?,
               val lowest: Float?,
               val lowestTemperatureCondition: UserTemperatureCondition?,
               val highestTemperatureCondition: UserTemperatureCondition?,
               val eventItems: List<EventItem> = emptyList(),
               private var onClickListener: ((HourItem) -> Unit)?
) : AbstractItem<HourItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * FastAdapter inflates this layout for the item and uses type to tell item kinds apart when
     * reusing holders.
     */
    override val layoutRes: Int = R.layout.item_hour

    override val type: Int = R.id.item_hour

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<HourItem>(containerView) {
        private val binding = ItemHourBinding.bind(containerView)

        override fun bindView(item: HourItem, payloads: List<Any>) {
            val context = containerView.context
            // Joda's toDateTime() reads item.time in the default zone, then shifts it into the
            // zone DateTimeUtil reports, so item and current time are compared in one zone before
            // rounding.
            val itemTime = item.time.toDateTime().withZone(DateTimeZone.forID(DateTimeUtil.getCurrentZone().id)).toLocalDateTime()
            val roundedItemTime = itemTime.roundToHours()
            val currentTime = DateTimeUtil.getDateTime().withZone(DateTimeZone.forID(DateTimeUtil.getCurrentZone().id)).toLocalDateTime()
            val nextHour = currentTime.roundToHours().plusHours(1)
            // The slot matching the rounded current hour plus one is labelled as "now"
            binding.tvTime.text = if (roundedItemTime.isEqual(nextHour)) {
                context.getString(R.string.now)
            } else {
                roundedItemTime.toString(context.getString(R.string.view_data_time_format))
            }
            // The row counts as empty only when both readings are missing; isInvisible hides the
            // views but keeps their space, so the layout does not collapse.
            if (item.lowest == null && item.highest == null) {
                binding.tvLowest.isInvisible = true
                binding.tvLow.isInvisible = true
                binding.tvHigh.isInvisible = true
                binding.tvHighest.isInvisible = true
                binding.tvEmpty.isVisible = true
            } else {
                binding.tvHighest.text = context.getString(R.string.fever_threshold_temperature_current, item.highest)
                binding.tvLowest.text = context.getString(R.string.fever_threshold_temperature_current, item.lowest)
                val highestColorRes: Int = getColor(item.highestTemperatureCondition)
                val lowestColorRes: Int = getColor(item.lowestTemperatureCondition)
                binding.tvLow.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, lowestColorRes))
                binding.tvHigh.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, highestColorRes))
                // Each branch sets all five visibility flags, since a recycled holder may still
                // show the other state from a previous item.
                binding.tvHighest.isVisible = true
                binding.tvLowest.isVisible = true
                binding.tvLow.isVisible = true
                binding.tvHigh.isVisible = true
                binding.tvEmpty.isInvisible = true
            }
            // A fresh layout manager and adapter are attached on every bind, so the nested list
            // shows exactly this item's events.
            binding.rvEvents.layoutManager = LinearLayoutManager(context)
            val eventAdapter: FastItemAdapter<EventItem> = FastItemAdapter<EventItem>()
            eventAdapter.setNewList(item.eventItems)
            binding.rvEvents.adapter = eventAdapter
            // The callback is read at tap time, so a null callback makes the tap a no-op.
            binding.constraintLayout.setOnClickListener {
                item.onClickListener?.invoke(item)
            }
        }

        /**
         * Only texts are cleared; visibility, tints and the nested adapter stay until the next
         * bindView overwrites them.
         */
        override fun unbindView(item: HourItem) {
            binding.tvTime.text = null
            binding.tvHighest.text = null
            binding.tvLowest.text = null
        }

        /**
         * Null and UNDEFINED give white, and each other pair shares a color, e.g. LONG_SICK gives
         * temperatureMiddle. Because the when is an expression, a new enum constant will not
         * compile until it is mapped here.
         */
        private fun getColor(temperatureCondition: UserTemperatureCondition?): Int {
            return when (temperatureCondition) {
                null, UserTemperatureCondition.UNDEFINED -> R.color.white
                UserTemperatureCondition.NORMAL, UserTemperatureCondition.NORMALIZED -> R.color.successColor
                UserTemperatureCondition.SICK, UserTemperatureCondition.LONG_SICK -> R.color.temperatureMiddle
                UserTemperatureCondition.DANGER, UserTemperatureCondition.LONG_DANGER -> R.color.temperatureHigh
            }
        }
    }
}
