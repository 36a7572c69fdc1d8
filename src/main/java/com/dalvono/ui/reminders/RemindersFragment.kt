/*
 * Lists reminder items in a RecyclerView through a FastItemAdapter that the presenter fills via
 * showReminders. Toolbar actions, the add button and swipes go to RemindersPresenter, which
 * answers with menu, button and dialog updates. Deleting an item asks for confirmation first, and
 * the list is refreshed when the dialog closes, whichever button closed it.
 */
package com.dalvono.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvono.R
import com.dalvono.databinding.FragmentRemindersBinding
import com.dalvono.presentation.reminders.RemindersPresenter
import com.dalvono.presentation.reminders.RemindersView
import com.dalvono.ui.event.swipeToDelete
import com.dalvono.ui.general.BaseFragment
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import moxy.ktx.moxyPresenter

/**
 * The current user's medication reminders; the toolbar's edit item shows a delete icon on each.
 */
class RemindersFragment : BaseFragment(), RemindersView {

    val presenter by moxyPresenter { scope.getInstance(RemindersPresenter::class.java) }

    lateinit var binding: FragmentRemindersBinding

    /**
     * The adapter is created with the fragment rather than the view, so the same adapter is
     * attached again when the view is recreated.
     */
    private val adapter = FastItemAdapter<ReminderItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemindersBinding.inflate(inflater, container, false)
        with(binding) {
            toolbar.setTitle(R.string.medication_reminders)
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
            toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
            toolbar.inflateMenu(R.menu.menu_reminders)
            // Every menu item starts the same edit action, and the click is reported as handled.
            toolbar.setOnMenuItemClickListener {
                presenter.onEditReminders()
                true
            }
            clAddReminder.setOnClickListener { presenter.onAddReminderAction() }
            rvReminders.layoutManager = LinearLayoutManager(requireContext())
            rvReminders.adapter = adapter
            // The swiped item goes to the presenter rather than being removed here.
            swipeToDelete(rvReminders, adapter) { presenter.onReminderItemSwiped(it) }
        }
        return binding.root
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showReminders(reminders: List<IItem<*>>) {
        // Any item that is not a ReminderItem is dropped before the adapter gets the list.
        adapter.set(reminders.filterIsInstance<ReminderItem>())
    }

    override fun showReminderDeleteDialog(reminderId: Long?) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_reminder_question)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onReminderDeleteAccept(reminderId) }
            .setNegativeButton(R.string.cancel, null)
            .setOnDismissListener { adapter.notifyAdapterDataSetChanged() }
            .show()
    }

    override fun showMenu(edit: Boolean) {
        // The item reads OK while editing and Edit otherwise.
        binding.toolbar.menu.findItem(R.id.action_reminders_edit).setTitle(if (edit) R.string.ok else R.string.edit)
    }

    override fun showEditMenu(show: Boolean) {
        binding.toolbar.menu.findItem(R.id.action_reminders_edit).isVisible = show
    }

    override fun enableAddReminderButton(isEnabled: Boolean) {
        binding.clAddReminder.isEnabled = isEnabled
    }
}
