/*
 * First step of the user flow. The typed name is sent to NamePresenter on every change and again
 * with Next, and the presenter answers by enabling Next, showing an error or hiding the keyboard.
 * The fromSettings flag goes with Skip and Next, so the presenter can tell the two ways of
 * reaching this screen apart.
 */
package com.dalvono.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.FragmentUserNameBinding
import com.dalvono.presentation.user.NamePresenter
import com.dalvono.presentation.user.view.NameView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.TextWatcherImpl
import com.dalvono.util.hideKeyboard
import moxy.ktx.moxyPresenter

/**
 * First step of the user flow: the new user's name. Next stays disabled until a name is typed.
 */
class NameFragment : BaseFragment(), NameView {

    /**
     * Read from the fragment arguments under "fromSettings", with false given to the extractor
     * beside the key.
     */
    private val fromSettings by BundleExtractorDelegate<NameFragment, Boolean>(
        NameFragmentArgument("fromSettings", false)
    )

    val presenter by moxyPresenter { scope.getInstance(NamePresenter::class.java) }

    lateinit var binding: FragmentUserNameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserNameBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed) { presenter.onSkipClicked(fromSettings) }
        // Next starts disabled, and only enableNextButton turns it on.
        binding.btnNext.isEnabled = false
        binding.etName.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onNameChanged(it.toString()) }))
        // Next sends the text read at click time, not a value the presenter kept from the watcher.
        binding.btnNext.setOnClickListener { presenter.onNextClicked(binding.etName.text.toString(), fromSettings) }
        return binding.root
    }

    override fun showNameError() {
        binding.tilName.error = getString(R.string.required_field)
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun enableNextButton(isEnabled: Boolean) {
        binding.btnNext.isEnabled = isEnabled
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
