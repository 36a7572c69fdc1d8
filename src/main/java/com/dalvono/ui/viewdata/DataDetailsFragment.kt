/*
 * Shows the detail rows of one hour in a list, with a progress bar, a title and a popup menu per
 * event for editing or deleting it. The fragment asks DataDetailsPresenter to load once, on first
 * creation, passing the startTime argument. The presenter fills the screen through showProgress,
 * hideProgress, showTitle and showTimeline. It opens the event menu and the delete confirmation
 * through showContextMenu and showDeleteEventDialog, and the choices made there go back to it.
 */
package com.dalvono.ui.viewdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvono.R
import com.dalvono.databinding.FragmentDataDetailsBinding
import com.dalvono.presentation.viewdata.DataDetailsPresenter
import com.dalvono.presentation.viewdata.DataDetailsView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.BundleExtractorDelegate
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDateTime

/**
 * The minute rows of the hour that ends at the "startTime" argument.
 */
class DataDetailsFragment : BaseFragment(), DataDetailsView {

    private val startTime: LocalDateTime by BundleExtractorDelegate(LocalDateTimeArgument("startTime", null))

    val presenter by moxyPresenter { scope.getInstance(DataDetailsPresenter::class.java) }

    lateinit var binding: FragmentDataDetailsBinding

    /**
     * FastItemAdapter is itself a RecyclerView adapter, so it is attached directly, with no
     * separate FastAdapter wrapper.
     */
    private val detailsAdapter = FastItemAdapter<IItem<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With saved state present, Moxy still holds the same presenter and what it already
        // showed. So loading only on the first creation avoids a second loadData for the same
        // hour.
        if (savedInstanceState == null) presenter.loadData(startTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDataDetailsBinding.inflate(inflater, container, false)
        // The toolbar and the system back in onBackPressed both lead to the presenter's
        // onBackPressed.
        binding.toolbar.setUpStep(presenter::onBackPressed)
        binding.rvDataDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDataDetails.adapter = detailsAdapter
        return binding.root
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showTimeline(timelineItems: List<IItem<*>>) {
        // The list is replaced as a whole on every call, not merged with the old rows.
        detailsAdapter.setNewList(timelineItems)
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showProgress() {
        binding.progressBar.isVisible = true
    }

    override fun hideProgress() {
        binding.progressBar.isVisible = false
    }

    override fun showContextMenu(eventItem: EventItem, view: View) {
        // The popup is anchored at the view the presenter passes, normally the tapped row.
        PopupMenu(requireContext(), view).apply {
            inflate(R.menu.menu_event)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Edit passes the whole EventItem, while delete passes only the event's id.
                    R.id.action_event_edit -> presenter.navigateToEdit(eventItem)
                    R.id.action_event_delete -> presenter.onEventDeleteClicked(eventItem.event.id)
                }
                // Returning true marks every click as handled, including ids that match neither
                // case.
                true
            }
        }.show()
    }

    override fun showDeleteEventDialog(eventId: Long) {
        // The positive button captures eventId, so only Delete passes it on to
        // onEventDeleteConfirmed. The dialog has a title but no message.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onEventDeleteConfirmed(eventId) }
            .setNegativeButton(R.string.cancel, DataDetailsDeleteEventDialogListener)
            .show()
    }
}
