/*
 * Shows the events for the ids passed in the fragment arguments. The id list is bound into the
 * fragment's scope under EventIds before EventsPresenter is resolved, and the presenter pushes
 * back the title and rows. Rows come from the presenter ready to display; this fragment only sets
 * them on the adapter. From the long-press menu, edit goes straight to the presenter, while delete
 * first asks the presenter, which can answer with showDeleteEventDialog, and only that dialog's
 * positive button calls onEventDeleteConfirmed.
 */
package com.dalvono.ui.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvono.R
import com.dalvono.databinding.FragmentEventsBinding
import com.dalvono.di.EventIds
import com.dalvono.presentation.events.EventsPresenter
import com.dalvono.presentation.events.EventsView
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.viewdata.DataDetailsItem
import com.dalvono.util.ARG_EVENT_IDS
import com.dalvono.util.argument
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.config.Module

/**
 * The events of the "eventIds" argument grouped by minute, each with its temperature; a long press
 * opens the edit/delete menu.
 */
class EventsFragment : BaseFragment(), EventsView {

    /**
     * An empty list when the argument is missing.
     */
    private val eventIds: List<Long> by argument(ARG_EVENT_IDS, emptyList())

    val presenter by moxyPresenter { scope.getInstance(EventsPresenter::class.java) }

    lateinit var binding: FragmentEventsBinding

    private val adapter = FastItemAdapter<DataDetailsItem>()

    override fun installModules(scope: Scope) {
        scope.installModules(object : Module() {
            init {
                // Bound by the raw List class and the EventIds name, so it must be looked up with
                // that qualifier.
                bind(List::class.java).withName(EventIds::class.java).toInstance(eventIds)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventsBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
        // The close icon takes the same path as the back button.
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        binding.rvEvents.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEvents.adapter = adapter
        return binding.root
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showEvents(events: List<DataDetailsItem>) {
        // set replaces all rows with the new list.
        adapter.set(events)
    }

    override fun showContextMenu(eventItem: EventItem, view: View) {
        PopupMenu(requireContext(), view).apply {
            inflate(R.menu.menu_event)
            // Returns true for every menu item, so each click is consumed, and unknown ids do
            // nothing.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_event_edit -> presenter.navigateToEdit(eventItem)
                    R.id.action_event_delete -> presenter.onEventDeleteClicked(eventItem.event.id)
                }
                true
            }
        }.show()
    }

    override fun showDeleteEventDialog(eventId: Long) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_event_question)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onEventDeleteConfirmed(eventId) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
