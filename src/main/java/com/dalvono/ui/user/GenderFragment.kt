/*
 * Lets the user pick a gender and forwards each choice to GenderPresenter. The presenter turns
 * Next on or off through enableNextButton and can preselect a stored value through showGender.
 * Next sends the current selection together with the fromSettings flag.
 */
package com.dalvono.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.databinding.FragmentUserGenderBinding
import com.dalvono.model.data.entity.Gender
import com.dalvono.presentation.user.GenderPresenter
import com.dalvono.presentation.user.view.GenderView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.BundleExtractorDelegate
import moxy.ktx.moxyPresenter

private const val SECOND_USER_STEP = 2

/**
 * Second step of the user flow. Next stays disabled until a gender is chosen: the view's getter
 * throws before that.
 */
class GenderFragment : BaseFragment(), GenderView {

    /**
     * Falls back to false when the argument is absent.
     */
    private val fromSettings by BundleExtractorDelegate<GenderFragment, Boolean>(
        GenderFragmentArgument("fromSettings", false)
    )

    val presenter by moxyPresenter { scope.getInstance(GenderPresenter::class.java) }

    lateinit var binding: FragmentUserGenderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserGenderBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed) { presenter.onSkipClicked(fromSettings) }
        // Starts disabled each time the view is created; only enableNextButton turns it on.
        binding.btnNext.isEnabled = false
        // Every change is reported, so the presenter decides when Next becomes usable.
        binding.genderView.setOnGenderChangedListener { presenter.onGenderChanged(it) }
        binding.btnNext.setOnClickListener { presenter.onNextClicked(binding.genderView.gender, fromSettings) }
        return binding.root
    }

    override fun showGender(gender: Gender?) {
        // A null gender leaves the current selection untouched.
        gender?.let { binding.genderView.gender = it }
    }

    override fun enableNextButton(isEnabled: Boolean) {
        binding.btnNext.isEnabled = isEnabled
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
