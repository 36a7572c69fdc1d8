/*
 * A FastAdapter list row for one user, showing name, photo, a connection status line and the
 * latest temperature. The temperature text, the colored dot and the text color all follow that
 * reading's condition. The item holds the user, an optional latest reading and an optional click
 * listener. Each bind rebuilds the whole row from these, and unbind clears the text and photo
 * before the holder is reused.
 */
package com.dalvono.ui.users.model

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dalvono.R
import com.dalvono.databinding.ItemUserBinding
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.ui.model.Temperature
import com.dalvono.ui.model.User
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureType
import com.dalvono.util.insertRoundImage
import com.dalvono.util.toShortDHMS
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import org.joda.time.Duration

class UserItem(
        private val user: User,
        private val lastUpdated: Temperature?,
        internal var onClickListener: ((view: UserItem) -> Unit)?
) : AbstractItem<UserItem.ViewHolder>() {

    override fun getViewHolder(v: View) = ViewHolder(v)

    override val layoutRes: Int
        get() = R.layout.item_user

    override val type: Int
        get() = R.id.item_user

    class ViewHolder(private val containerView: View) : FastAdapter.ViewHolder<UserItem>(containerView) {
        private val binding = ItemUserBinding.bind(containerView)

        override fun bindView(item: UserItem, payloads: List<Any>) {
            val user = item.user
            val context = containerView.context
            // The latest reading's instant in epoch milliseconds, or null when there is no reading
            // or it lacks a date time. It is the start of the elapsed "last updated" duration.
            val lastUpdated = item.lastUpdated?.dateTime?.toDateTime()?.withZone(DateTimeUtil.getCurrentZone())?.millis

            binding.constraintLayout.setOnClickListener { item.onClickListener?.invoke(item) }

            binding.tvName.text = user.name

            binding.ivPhoto.insertRoundImage(user.photo, R.drawable.ic_userpic_default)

            // Checked in order, so a connected user always wins. For example, a reading taken 90
            // minutes ago gives a duration formatted by toShortDHMS inside the last_updated
            // string. A sensorId with no connection means searching, and anything else means no
            // device.
            binding.tvUpdated.text = when {
                user.connected -> if (lastUpdated != null)
                    context.getString(R.string.last_updated, Duration(lastUpdated, DateTimeUtil.currentTimeMillis).toShortDHMS())
                else
                    context.getString(R.string.no_data_received)
                user.sensorId != null && !user.connected ->
                    context.getString(R.string.connect_searching_for_sensor_title)
                else ->
                    context.getString(R.string.no_device_connected)
            }

            val temperature = item.lastUpdated
            val celsius = user.temperatureType == TemperatureType.Celsius
            val temperatureText =
                    if (temperature == null || !(temperature.temperature > 0))
                        if (celsius)
                            context.getString(R.string.dash) + " " + context.getString(R.string.fever_threshold_celsius)
                        else
                            context.getString(R.string.dash) + " " + context.getString(R.string.fever_threshold_fahrenheit)
                    else
                        if (celsius)
                            context.getString(R.string.fever_threshold_temperature_celsius, temperature.temperature)
                        else
                            context.getString(R.string.fever_threshold_temperature_fahrenheit, temperature.temperature)

            binding.tvTemperature.text = temperatureText

            // The dot icon and the text share one color from the reading's condition. A missing
            // reading passes null, which falls to the default color.
            val color = ContextCompat.getColor(context, getColor(temperature?.condition))
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_dot)
            // SRC_IN keeps the dot's shape but replaces its pixels with the condition color.
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            binding.tvTemperature.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            binding.tvTemperature.setTextColor(color)
        }

        /**
         * The text color and the dot are not reset here because every bind sets both again.
         */
        override fun unbindView(item: UserItem) {
            binding.tvName.text = null
            binding.ivPhoto.setImageDrawable(null)
            binding.tvUpdated.text = null
            binding.tvTemperature.text = null
        }

        /**
         * Long and short variants of each condition share one color, so only three condition
         * colors plus a default exist.
         */
        @ColorRes
        private fun getColor(temperatureCondition: UserTemperatureCondition?): Int {
            return when (temperatureCondition) {
                UserTemperatureCondition.LONG_DANGER,
                UserTemperatureCondition.DANGER -> R.color.temperatureHigh
                UserTemperatureCondition.LONG_SICK,
                UserTemperatureCondition.SICK -> R.color.temperatureMiddle
                UserTemperatureCondition.NORMALIZED,
                UserTemperatureCondition.NORMAL -> R.color.temperatureLow
                else -> R.color.noselectGender
            }
        }
    }
}
