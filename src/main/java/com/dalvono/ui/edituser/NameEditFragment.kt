/*
 * Edits the user's name: every text change is reported to the presenter, which in turn controls
 * the Save button and can show the required-field error. Save passes the trimmed name, or null,
 * and a success toast follows when the presenter reports the update.
 */
package com.dalvono.ui.edituser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.FragmentEditUserNameBinding
import com.dalvono.presentation.edituser.NameEditPresenter
import com.dalvono.presentation.edituser.view.NameEditView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.TextWatcherImpl
import com.dalvono.util.showSuccessToast
import moxy.ktx.moxyPresenter

/**
 * Renames the user; a blank name is sent as no name, which the presenter answers with the error.
 */
class NameEditFragment : BaseFragment(), NameEditView {

    val presenter by moxyPresenter { scope.getInstance(NameEditPresenter::class.java) }

    lateinit var binding: FragmentEditUserNameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditUserNameBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener { presenter.onBackPressed() }
        binding.tvSave.setOnClickListener {
            // Trimming happens before the empty check: "  Ann " is sent as "Ann", while "   "
            // trims to "" and is sent as null, as is a null text.
            presenter.onSaveClicked(binding.etName.text?.toString()?.trim()?.ifEmpty { null })
        }
        // The raw, untrimmed text is reported after every change, including the one made by
        // setText in showUserName.
        binding.etName.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onNameChanged(it.toString()) }))
        return binding.root
    }

    override fun showUpdateSuccessView() {
        requireContext().showSuccessToast(getString(R.string.profile_updated_message))
    }

    override fun showNameError() {
        binding.tilName.error = getString(R.string.required_field)
    }

    override fun showUserName(name: String) {
        // setText here passes through the text watcher, so showing the stored name also calls
        // onNameChanged.
        binding.etName.setText(name)
    }

    override fun enableSaveButton(isEnabled: Boolean) {
        // The presenter alone drives whether Save can be tapped.
        binding.tvSave.isEnabled = isEnabled
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
