/*
 * Lets the user pick a birthday in a DatePicker and passes the choice to BirthdayPresenter. The
 * presenter drives the screen: showBirthday seeds the picker, and showBirthdayErrorDialog shows
 * the age-too-low dialog. The fromSettings flag from the arguments goes with every Next and Skip
 * call.
 */
package com.dalvono.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.databinding.DialogAgeTooLowBinding
import com.dalvono.databinding.FragmentUserAgeBinding
import com.dalvono.presentation.user.BirthdayPresenter
import com.dalvono.presentation.user.view.BirthdayView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.DateTimeUtil
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDate

private const val THIRD_USER_STEP = 3

/**
 * Third step of the user flow: the birthday. DatePicker months are 0-based, LocalDate's 1-based.
 */
class BirthdayFragment : BaseFragment(), BirthdayView {

    /**
     * Read from the arguments under "fromSettings", falling back to false when the key is absent.
     */
    private val fromSettings by BundleExtractorDelegate<BirthdayFragment, Boolean>(
        BirthdayFragmentArgument("fromSettings", false)
    )

    val presenter by moxyPresenter { scope.getInstance(BirthdayPresenter::class.java) }

    lateinit var binding: FragmentUserAgeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserAgeBinding.inflate(inflater, container, false)
        // Back and Skip on the step toolbar both go to the presenter; Skip also carries
        // fromSettings.
        binding.toolbar.setUpStep(presenter::onBackPressed) { presenter.onSkipClicked(fromSettings) }
        binding.btnNext.setOnClickListener {
            val datePicker = binding.datePicker
            // Example: a picker on year 2000, month index 0, day 15 gives LocalDate(2000, 1, 15).
            presenter.onNextClicked(LocalDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth), fromSettings)
        }
        return binding.root
    }

    override fun showBirthday(date: LocalDate?) {
        if (date != null) {
            // Example: a saved date in May has monthOfYear 5, which the picker takes as index 4.
            binding.datePicker.init(date.year, date.monthOfYear - 1, date.dayOfMonth, BirthdayDateListenerOne)
        } else {
            // With no saved birthday, the picker starts at today's date as given by DateTimeUtil.
            val today = DateTimeUtil.getLocalDate()
            binding.datePicker.init(today.year, today.monthOfYear - 1, today.dayOfMonth, BirthdayDateListenerTwo)
        }
    }

    override fun showBirthdayErrorDialog() {
        val dialogBinding = DialogAgeTooLowBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.setText(R.string.age_too_low_title)
        dialogBinding.tvDescription.setText(R.string.age_too_low_message)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // OK only closes the dialog; it triggers no other action.
        dialogBinding.btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
