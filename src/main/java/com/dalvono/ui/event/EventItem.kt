package com.dalvono.ui.event

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvono.R
import com.dalvono.databinding.ItemEventBinding
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventDomain.EventCategoryDomain
import com.dalvono.model.data.entity.MedicationDomain
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class EventItem(
        val event: EventDomain,
        val medication: MedicationDomain?,
        private var onClickListener: ((EventItem) -> Unit)?,
        private var onLongClickListener: ((EventItem, View) -> Unit)?,
        private val showTime: Boolean = true
): AbstractItem<EventItem.ViewHolder>() {

    override val type: Int
        get() = R.id.item_event

    override val layoutRes: Int
        get() = R.layout.item_event

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(
        val containerView: View
    ): FastAdapter.ViewHolder<EventItem>(containerView) {

        private val binding = ItemEventBinding.bind(containerView)

        override fun bindView(item: EventItem, payloads: List<Any>) {
            val event = item.event
            val medication = item.medication

            // Medication events show "name, dosage" from the medication; if it is null the text
            // becomes null and the view is left blank.
            binding.tvDescription.text = if (event.category == EventCategoryDomain.Medication) {
                medication?.let { "${it.name}, ${it.dosage}" }
            } else {
                event.description
            }

            if (item.showTime) {
                // The pattern comes from resources, so the shown time follows the string
                // resource's format.
                binding.tvTime.text = event.dateTime.toString(containerView.context.getString(R.string.view_data_time_format))
                binding.tvTime.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the row gives up the time's space.
                binding.tvTime.visibility = View.GONE
            }

            val context = containerView.context
            // Categories without a dedicated icon, including any added later, fall back to the
            // generic icon.
            val iconResId = when(event.category) {
                EventCategoryDomain.Shower -> R.drawable.ic_shower_fill
                EventCategoryDomain.Food -> R.drawable.ic_fork_fill
                EventCategoryDomain.Medication -> R.drawable.ic_pill_fill
                else -> R.drawable.ic_other_fill
            }
            val icon: Drawable? = ContextCompat.getDrawable(context, iconResId)
            binding.ivCategory.setImageDrawable(icon)

            // Listeners are set again on every bind, so a recycled view always calls the item it
            // currently shows.
            binding.constraintLayout.setOnClickListener {
                item.onClickListener?.invoke(item)
            }

            binding.constraintLayout.setOnLongClickListener { view ->
                item.onLongClickListener?.invoke(item, view)
                // Returning true consumes the long press, so the ordinary click does not fire
                // after it, even when no long-click listener is set.
                return@setOnLongClickListener true
            }
        }

        /**
         * Clears text and image so a recycled holder shows nothing stale before its next bind; the
         * click listeners stay until the next bind replaces them.
         */
        override fun unbindView(item: EventItem) {
            binding.tvDescription.text = null
            binding.tvTime.text = null
            binding.ivCategory.setImageDrawable(null)
        }

    }
}
