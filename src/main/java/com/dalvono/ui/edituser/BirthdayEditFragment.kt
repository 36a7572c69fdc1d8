/*
 * Shows a date picker that starts on today's date and is reset to the stored birthday once the
 * presenter calls showBirthday. Save reads the picker back into a Joda LocalDate for the
 * presenter, which may answer with the success toast or the age-too-low dialog.
 */
package com.dalvono.ui.edituser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.databinding.DialogAgeTooLowBinding
import com.dalvono.databinding.FragmentEditBirthdayBinding
import com.dalvono.presentation.edituser.BirthdayEditPresenter
import com.dalvono.presentation.edituser.view.BirthdayEditView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.showSuccessToast
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDate

/**
 * Changes the birth date; DatePicker months run from 0, Joda's from 1.
 */
class BirthdayEditFragment : BaseFragment(), BirthdayEditView {

    val presenter by moxyPresenter { scope.getInstance(BirthdayEditPresenter::class.java) }

    lateinit var binding: FragmentEditBirthdayBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditBirthdayBinding.inflate(inflater, container, false)
        // Start on the date from DateTimeUtil.getLocalDate(); for 5 March monthOfYear is 3, so the
        // picker gets month 2. This init uses BirthdayEditFragmentDateListener2, and showBirthday
        // replaces it.
        with(DateTimeUtil.getLocalDate()) {
            binding.datePicker.init(year, monthOfYear - 1, dayOfMonth, BirthdayEditFragmentDateListener2)
        }
        binding.ivBack.setOnClickListener { presenter.onBackPressed() }
        binding.tvSave.setOnClickListener {
            // The picker's current values are read at tap time; picker month 2 becomes Joda month
            // 3, so 5 March round-trips unchanged.
            with(binding.datePicker) { presenter.onSaveClicked(LocalDate(year, month + 1, dayOfMonth)) }
        }
        return binding.root
    }

    override fun showUpdateSuccessView() {
        requireContext().showSuccessToast(getString(R.string.profile_updated_message))
    }

    override fun showBirthday(date: LocalDate) {
        // Re-initialising with the stored date swaps the change listener to
        // BirthdayEditFragmentDateListener1.
        binding.datePicker.init(date.year, date.monthOfYear - 1, date.dayOfMonth, BirthdayEditFragmentDateListener1)
    }

    override fun showBirthdayErrorDialog() {
        val dialogBinding = DialogAgeTooLowBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.setText(R.string.age_too_low_title)
        dialogBinding.tvDescription.setText(R.string.age_too_low_message)
        // The dialog uses a custom layout, so its own OK button has to be wired to dismiss it.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        // OK only closes the dialog; the picker keeps the rejected date.
        dialogBinding.btnOk.setOnClickListener { dialog.dismiss() }
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
