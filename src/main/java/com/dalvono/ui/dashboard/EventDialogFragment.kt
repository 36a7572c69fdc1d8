/*
 * Fills the event dialog from constructor data: the first pair supplies the description and icon,
 * and the list size picks the mode. With one event it shows that event's time, and tapping the
 * description opens an edit/delete popup. With several it shows a time range and a view-more row
 * that hands all ids to onMoreClicked. Every user action calls its callback and then dismisses,
 * and onDestroyListener runs on each destroy.
 */
package com.dalvono.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dalvono.R
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventMedicationDomain
import com.dalvono.model.data.entity.TemperatureData
import java.util.Locale

/**
 * Shows one event, or a group of events, with optional temperature. All callbacks are held as
 * constructor fields, not in the arguments bundle, so a dialog that the system recreates through
 * the no-argument constructor has none and closes at once.
 */
class EventDialogFragment(
    private var eventsMedications: List<EventMedicationDomain> = emptyList(),
    private var temperature: TemperatureData? = null,
    private var temperatureColorId: Int? = null,
    private var onEventEditClicked: (eventId: Long) -> Unit = {},
    private var onEventDeleteClicked: (eventId: Long) -> Unit = {},
    private var onMoreClicked: (idList: List<Long>) -> Unit = {},
    private var onDestroyListener: () -> Unit = {}

    ) : DialogFragment() {

    // savedInstanceState is non-null only when the system recreates the fragment, which leaves the
    // constructor defaults in place.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_event, container, false)
            return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one pair.
        val (event, medication) = eventsMedications.first()

        // Visible only when both temperature and colour are given; the nested lets below fill it
        // under the same condition.
        requireView().findViewById<TextView>(R.id.tvEventTemperature).visibility =
            if (temperature != null && temperatureColorId != null) View.VISIBLE else View.GONE

        temperature?.let { tData ->
            temperatureColorId?.let { tColorId ->
                requireView().findViewById<TextView>(R.id.tvEventTemperature).text =
                    getString(
                        R.string.fever_threshold_temperature_current,
                        tData.temperature
                    )

                requireView().findViewById<TextView>(R.id.tvEventTemperature).setTextColor(
                    ContextCompat.getColor(context, tColorId)
                )
            }
        }

        requireView().findViewById<TextView>(R.id.tvEventDescription).text = event.description

        // The when yields a drawable id for Glide. Medication also rewrites the description with
        // the medication's name and dosage, while other categories keep event.description.
        when (event.category) {
            EventDomain.EventCategoryDomain.Shower -> R.drawable.ic_shower_fill
            EventDomain.EventCategoryDomain.Food -> R.drawable.ic_fork_fill
            EventDomain.EventCategoryDomain.Medication -> {
                requireView().findViewById<TextView>(R.id.tvEventDescription).text =
                    context.getString(R.string.dialog_event_medication, medication?.name, medication?.dosage)

                R.drawable.ic_pill_fill
            }
            else -> R.drawable.ic_other_fill
        }.let {
            Glide.with(context)
                .load(it).into(requireView().findViewById(R.id.ivEventDescription))
        }

        when {
            // For a single event, its own time is shown in upper case, the description opens the
            // edit/delete menu, and the more row is hidden with its listener removed.
            eventsMedications.size == 1 -> {
                requireView().findViewById<TextView>(R.id.tvEventDateTime).text =
                    event.dateTime.toString(
                        getString(R.string.dialog_event_date_time_format),
                        Locale.getDefault()
                    )
                        .uppercase(Locale.getDefault())

                requireView().findViewById<LinearLayout>(R.id.llEventDescription).setOnClickListener {
                    showEventMenu(context, event.id)
                }

                requireView().findViewById<LinearLayout>(R.id.llEventMore).setOnClickListener(null)

                requireView().findViewById<LinearLayout>(R.id.llEventMore).visibility =
                    View.GONE
            }

            else -> {
                // A descending sort puts the smallest element by EventMedicationDomain's ordering
                // last, so the text runs from lastEvent to firstEvent, least to greatest.
                val (lastEvent, _) = eventsMedications.sortedDescending().last()
                val (firstEvent, _) = eventsMedications.sortedDescending().first()

                requireView().findViewById<TextView>(R.id.tvEventDateTime).text = context.getString(
                    R.string.dialog_event_date_time_several,
                    lastEvent.dateTime.toString(
                        getString(R.string.dialog_event_date_time_format),
                        Locale.getDefault()
                    ),
                    firstEvent.dateTime.toString(
                        getString(R.string.dialog_event_date_time_format),
                        Locale.getDefault()
                    )
                ).uppercase(Locale.getDefault())

                // A group offers no edit/delete menu, only the more row.
                requireView().findViewById<LinearLayout>(R.id.llEventDescription).setOnClickListener(null)

                // Ids are passed in the list's given order, not sorted.
                requireView().findViewById<LinearLayout>(R.id.llEventMore).setOnClickListener {
                    onMoreClicked(eventsMedications.map {
                        it.event.id
                    })

                    dismiss()
                }

                requireView().findViewById<LinearLayout>(R.id.llEventMore).visibility =
                    View.VISIBLE

                // Counts the events beyond the one shown; for example, 4 events give 3.
                requireView().findViewById<TextView>(R.id.tvEventMore).text =
                    getString(R.string.dialog_event_view_more, eventsMedications.size - 1)
            }
        }
    }

    // Runs on every destroy, including after an edit, delete or more action dismisses the dialog;
    // on a recreated instance it is the default no-op.
    override fun onDestroy() {
        onDestroyListener()

        super.onDestroy()
    }

    // The popup is anchored at the centre of the dialog's root view. Each action calls its
    // callback with eventId, dismisses, and returns true to consume the click, while unknown items
    // return false.
    private fun showEventMenu(context: Context, eventId: Long) {
        val menu = PopupMenu(context, requireView(), Gravity.CENTER)

        menu.menuInflater.inflate(R.menu.menu_event, menu.menu)

        menu.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.action_event_edit -> {
                    onEventEditClicked(eventId)

                    dismiss()

                    true
                }

                R.id.action_event_delete -> {
                    onEventDeleteClicked(eventId)

                    dismiss()

                    true
                }

                else -> false
            }
        }

        menu.show()
    }

}
