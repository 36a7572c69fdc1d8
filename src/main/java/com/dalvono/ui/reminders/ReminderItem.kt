/*
 * Shows one medication reminder as a FastAdapter list item, whose layout and view type come from
 * the resource ids below. The owner configures the item through chained setters for click, delete
 * and edit mode before it is bound, and the ViewHolder reads those fields on every bind. The next
 * reminder time is computed from the start, repeat and duration when the item is bound, so it
 * stays as shown until the item is bound again.
 */
package com.dalvono.ui.reminders

import android.view.View
import com.dalvono.R
import com.dalvono.databinding.ItemReminderBinding
import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.visible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import org.joda.time.LocalDateTime

/**
 * One medication reminder: "name, dosage", its next time and, when recurring, its duration. The
 * delete icon shows in edit mode.
 */
class ReminderItem(val reminder: ReminderDomain) : AbstractItem<ReminderItem.ViewHolder>() {

    /**
     * Both listeners are optional, and a tap with no listener set does nothing.
     */
    private var onClickListener: ((ReminderItem) -> Unit)? = null
    private var onDeleteListener: (() -> Unit)? = null
    /**
     * Read by bindView to show or hide the delete icon.
     */
    private var edited = false

    override val type: Int
        get() = R.id.item_reminder

    override val layoutRes: Int
        get() = R.layout.item_reminder

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    fun setOnClickListener(listener: (ReminderItem) -> Unit): ReminderItem = apply { onClickListener = listener }

    fun setEdited(edited: Boolean): ReminderItem = apply { this.edited = edited }

    fun setOnDeleteListener(listener: () -> Unit): ReminderItem = apply { onDeleteListener = listener }

    /**
     * Steps from the start by the repeat hours while the time is before now and before the end of
     * the duration; a one-time reminder (or one without a repeat) stays at its start.
     */
    fun getNextReminder(now: LocalDateTime = DateTimeUtil.getLocalDateTime()): LocalDateTime {
        val repeat = reminder.repeat
        var next = reminder.startTime
        if (!reminder.recurring || repeat == null || repeat <= 0) return next
        // A null duration makes the end equal to the start, so the loop below never runs and the
        // start is returned.
        val end = reminder.startTime.plusDays(reminder.duration ?: 0)
        // Example: start 08:00, repeat 8, duration 1 and now 18:00 give an end of 08:00 the next
        // day; next goes 08:00, 16:00, 00:00 and stops, because 00:00 is no longer before now.
        // Once next reaches the end the loop also stops, even if that time is still before now.
        while (next.isBefore(end) && next.isBefore(now)) {
            next = next.plusHours(repeat)
        }
        return next
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ReminderItem>(view) {

        private val binding = ItemReminderBinding.bind(view)

        override fun bindView(item: ReminderItem, payloads: List<Any>) {
            val context = binding.root.context
            val reminder = item.reminder
            binding.tvMedication.text = "${reminder.medicationName}, ${reminder.medicationDosage}"
            binding.tvNextReminder.text = context.getString(
                R.string.next_reminder,
                item.getNextReminder().toString(context.getString(R.string.add_event_date_time_format))
            )
            val duration = reminder.duration
            // The duration line shows only for a recurring reminder with a duration and is hidden
            // otherwise.
            binding.tvDuration.visible(reminder.recurring && duration != null)
            // A duration of 1 picks the singular text and any other value the plural one; the end
            // date shown is the start plus that many days.
            if (reminder.recurring && duration != null) {
                binding.tvDuration.text = context.getString(
                    if (duration == 1) R.string.one_duration_description else R.string.many_duration_description,
                    duration,
                    reminder.startTime.plusDays(duration).toString(context.getString(R.string.view_data_date_format))
                )
            }
            binding.ivDelete.visible(item.edited)
            // Listeners are set again on every bind because view holders are reused for other
            // items.
            binding.ivDelete.setOnClickListener { item.onDeleteListener?.invoke() }
            binding.clReminder.setOnClickListener { item.onClickListener?.invoke(item) }
        }

        override fun unbindView(item: ReminderItem) {
            // Only these two texts are cleared; the duration text and the icon state are set again
            // by the next bind.
            binding.tvMedication.text = null
            binding.tvNextReminder.text = null
        }
    }
}
