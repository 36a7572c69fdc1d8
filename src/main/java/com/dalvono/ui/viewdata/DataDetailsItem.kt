/*
 * Renders one row of the data details list: a time, an optional temperature tinted by its
 * condition, and a nested list of events. DataDetailsItem holds the row's data and tells
 * FastAdapter its type and layout. Its ViewHolder binds that data to the row's views each time the
 * row is shown. Because rows are recycled, every bind sets all views explicitly rather than
 * relying on what a previous item left behind.
 */
package com.dalvono.ui.viewdata

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvono.R
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.ui.dashboard.model.UserTemperatureCondition.DANGER
import com.dalvono.ui.dashboard.model.UserTemperatureCondition.LONG_DANGER
import com.dalvono.ui.dashboard.model.UserTemperatureCondition.LONG_SICK
import com.dalvono.ui.dashboard.model.UserTemperatureCondition.NORMAL
import com.dalvono.ui.dashboard.model.UserTemperatureCondition.NORMALIZED
import com.dalvono.ui.dashboard.model.UserTemperatureCondition.SICK
import com.dalvono.ui.dashboard.model.UserTemperatureCondition.UNDEFINED
import com.dalvono.ui.event.EventItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import org.joda.time.LocalTime

/**
 * A null temperature means there is no reading for this time, so the row shows the empty
 * placeholder. eventItems defaults to an empty list, which gives an empty nested list.
 */
class DataDetailsItem(
    val time: LocalTime,
    private val temperature: Float?,
    private val temperatureCondition: UserTemperatureCondition?,
    private val eventItems: List<EventItem> = emptyList(),
    private var onClickListener: ((item: DataDetailsItem) -> Unit)?
) : AbstractItem<DataDetailsItem.ViewHolder>() {

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.item_data_details

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_data_details

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(
        val containerView: View
    ) : FastAdapter.ViewHolder<DataDetailsItem>(containerView) {

        /** this method is used to bind data to the ViewHolder */
        override fun bindView(item: DataDetailsItem, payloads: List<Any>) {
            val context = containerView.context
            // The format pattern comes from a string resource and is applied through Joda's
            // LocalTime.toString(pattern).
            containerView.findViewById<TextView>(R.id.tvTime).text =
                item.time.toString(context.getString(R.string.view_data_time_format))

            // Both branches set the visibility of all three views. A recycled row that last showed
            // a temperature must hide it again when the new item has none.
            if (item.temperature != null) {
                containerView.findViewById<TextView>(R.id.tvTemperature).text =
                    context.getString(R.string.fever_threshold_temperature_current, item.temperature)

                // getColor returns a color resource id, which ContextCompat resolves to a color
                // int. For example, SICK maps to R.color.temperatureMiddle, which then tints the
                // icon.
                val color = getColor(item.temperatureCondition)
                containerView.findViewById<ImageView>(R.id.ivTemperature)
                    .setColorFilter(ContextCompat.getColor(context, color))

                containerView.findViewById<TextView>(R.id.tvTemperature).visibility = VISIBLE
                containerView.findViewById<ImageView>(R.id.ivTemperature).visibility = VISIBLE
                containerView.findViewById<TextView>(R.id.tvEmpty).visibility = GONE
            } else {
                containerView.findViewById<TextView>(R.id.tvTemperature).visibility = GONE
                containerView.findViewById<ImageView>(R.id.ivTemperature).visibility = GONE
                containerView.findViewById<TextView>(R.id.tvEmpty).visibility = VISIBLE
            }

            // A new layout manager and adapter are created on every bind. The nested list is
            // therefore replaced wholesale with this item's eventItems, not updated in place.
            containerView.findViewById<RecyclerView>(R.id.rvEvents).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = FastItemAdapter<EventItem>().also {
                    it.setNewList(item.eventItems)
                }
            }
        }

        /**
         * The when covers every listed enum constant plus null, so it needs no else branch. Adding
         * a constant to UserTemperatureCondition stops this from compiling until the new constant
         * is mapped. Both UNDEFINED and null fall back to white.
         */
        private fun getColor(temperatureCondition: UserTemperatureCondition?): Int = when (temperatureCondition) {
            NORMAL, NORMALIZED -> R.color.temperatureLow
            SICK, LONG_SICK -> R.color.temperatureMiddle
            DANGER, LONG_DANGER -> R.color.temperatureHigh
            UNDEFINED, null -> R.color.white
        }

        /** this method is used to unbind data to a ViewHolder */
        override fun unbindView(item: DataDetailsItem) {
            // Only the temperature text is cleared here. The other views are fully overwritten on
            // the next bindView.
            containerView.findViewById<TextView>(R.id.tvTemperature).setText(null)
        }
    }

}
