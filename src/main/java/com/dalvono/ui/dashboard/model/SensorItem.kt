package com.dalvono.ui.dashboard.model

import android.view.View
import android.widget.TextView
import com.dalvono.R
import com.dalvono.model.data.entity.SensorDomain
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.dalvono.databinding.ItemSensorBinding

class SensorItem(
    val sensor: SensorDomain,
    val showSuffix: Boolean = false
) : AbstractItem<SensorItem.ViewHolder>() {

    // Must be set through setOnClickListener before the item is bound and clicked; an unset
    // listener throws on the first tap of the name.
    private lateinit var onClickListener: ((SensorItem) -> Unit)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<SensorItem>(containerView) {
        private val tvName = ItemSensorBinding.bind(containerView).tvName

        override fun bindView(item: SensorItem, payloads: List<Any>) {
            // The click handler is reattached on every bind because recycled views may hold a
            // handler for a different item.
            tvName.setOnClickListener {
                item.onClickListener.invoke(item)
            }
            // With showSuffix set, an asterisk follows the address, so address "A1" displays as
            // "A1*".
            val suffix = if (item.showSuffix) "*" else ""
            tvName.text = "${item.sensor.address}$suffix"
        }

        override fun unbindView(item: SensorItem) {
            // Clearing the text keeps a recycled view from briefly showing the previous sensor's
            // address.
            tvName.text = null
        }
    }

    override val layoutRes: Int = R.layout.item_sensor

    override val type: Int = R.id.item_sensor

    override fun getViewHolder(v: View) = ViewHolder(v)

    fun setOnClickListener(onClickListener: ((SensorItem) -> Unit)): SensorItem {
        this.onClickListener = onClickListener
        return this
    }
}
