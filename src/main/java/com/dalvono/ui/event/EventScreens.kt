/*
 * Each helper takes the fragment or views it works on as parameters and keeps no state of its own.
 * The dialogs are tied to their caller with setTargetFragment and a request code, and the Bundle
 * extensions turn the returned extras back into Joda values for the branch of onActivityResult
 * that matches that code.
 */
package com.dalvono.ui.event

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalvono.R
import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.ui.reminders.ReminderItem
import com.dalvono.ui.views.DateDialogFragment
import com.dalvono.ui.views.ExtendedChipGroupView
import com.dalvono.ui.views.TimeDialogFragment
import com.dalvono.util.REQUEST_CODE_DATE
import com.dalvono.util.REQUEST_CODE_TIME
import com.google.android.material.chip.Chip
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import org.joda.time.LocalDate
import org.joda.time.LocalTime

// Pieces the event and reminder screens share: the date/time dialogs (results come back to the
// fragment's onActivityResult), the medication chips and swipe-to-delete of reminder rows.

/**
 * The date dialog with no day after today when maxDate is set.
 */
fun showDatePicker(fragment: Fragment, date: LocalDate, maxDate: Boolean = true) {
    // The month goes in as Joda's 1-based monthOfYear, and toLocalDate passes KEY_SELECTED_MONTH
    // straight back into LocalDate, which also expects 1..12, so both directions use the same
    // numbering.
    DateDialogFragment.newInstance(date.year, date.monthOfYear, date.dayOfMonth).apply {
        if (maxDate) setMaxDate()
        // The target fragment and request code are how the choice reaches the caller's
        // onActivityResult.
        setTargetFragment(fragment, REQUEST_CODE_DATE)
    }.show(fragment.parentFragmentManager, DateDialogFragment.DIALOG_TAG)
}

fun showTimePicker(fragment: Fragment, time: LocalTime, setMaxTime: Boolean, onSetMoreTime: () -> Unit = {}) {
    TimeDialogFragment.newInstance(time.hourOfDay, time.minuteOfHour).apply {
        // The over-limit listener is registered only together with the limit; the default callback
        // does nothing.
        if (setMaxTime) setMaxTime().setOnSetMoreTimeListener(onSetMoreTime)
        setTargetFragment(fragment, REQUEST_CODE_TIME)
    }.show(fragment.parentFragmentManager, TimeDialogFragment.DIALOG_TAG)
}

/**
 * getInt gives 0 for a missing key, and Joda rejects month 0 or day 0 with
 * IllegalArgumentException.
 */
fun Bundle.toLocalDate() = LocalDate(
    getInt(DateDialogFragment.KEY_SELECTED_YEAR),
    getInt(DateDialogFragment.KEY_SELECTED_MONTH),
    getInt(DateDialogFragment.KEY_SELECTED_DAY)
)

fun Bundle.toLocalTime() = LocalTime(
    getInt(TimeDialogFragment.KEY_SELECTED_HOURS),
    getInt(TimeDialogFragment.KEY_SELECTED_MINUTES)
)

/**
 * One checkable chip per medication ("name, dosage", id = medication id); checking one, also the
 * preselected one, reports it.
 */
fun showMedicationChips(
    chipGroup: ExtendedChipGroupView,
    medications: List<MedicationDomain>,
    selectedId: Long?,
    onSelect: (Int, String) -> Unit
) {
    // Old chips are dropped first, so calling this again rebuilds the group instead of adding
    // duplicates.
    chipGroup.removeAllViews()
    val comma = chipGroup.context.getString(R.string.comma)
    medications.forEach { medication ->
        val chip = Chip(chipGroup.context).apply {
            // The Long id is cut to Int, and reselectMedicationItem finds chips by the same
            // conversion.
            id = medication.id.toInt()
            text = "${medication.name}$comma ${medication.dosage}"
            isCheckable = true
        }
        chipGroup.addView(chip)
        // Only checking reports, so unchecking or clearCheck sends nothing to onSelect.
        chip.setOnCheckedChangeListener { view, checked -> if (checked) onSelect(view.id, view.text.toString()) }
        if (medication.id == selectedId) chip.isChecked = true
    }
}

fun swipeToDelete(recyclerView: RecyclerView, adapter: FastItemAdapter<ReminderItem>, onSwiped: (Long?) -> Unit) {
    // Drag flags are 0 and onMove returns false, so rows can only be swiped left or right, never
    // reordered.
    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The adapter item is taken at the holder's current position, and its reminder id may
            // be null; the row itself stays in the adapter.
            onSwiped(adapter.getAdapterItem(viewHolder.bindingAdapterPosition).reminder.id)
        }
    }).attachToRecyclerView(recyclerView)
}
