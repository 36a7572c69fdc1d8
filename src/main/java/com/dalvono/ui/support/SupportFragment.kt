/*
 * Collects name, email, phone and message for a support request and passes each change to
 * SupportPresenter. The presenter validates the fields, shows or clears their errors, updates the
 * characters-left text and switches Submit on or off. On submit it hands the recipients, subject
 * and body back through sendEmail. The privacy notice text with its link is built by the presenter
 * and only set here.
 */
package com.dalvono.ui.support

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.FragmentSupportBinding
import com.dalvono.presentation.support.SupportPresenter
import com.dalvono.presentation.support.SupportView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.TextWatcherImpl
import com.dalvono.util.trySendEmail
import moxy.ktx.moxyPresenter

/**
 * The support form: name, email, phone and message, sent as an email.
 */
class SupportFragment : BaseFragment(), SupportView {

    val presenter by moxyPresenter { scope.getInstance(SupportPresenter::class.java) }

    lateinit var binding: FragmentSupportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupportBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed)
        binding.etName.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangeName(it.toString()) }))
        binding.etEmail.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangeEmail(it.toString()) }))
        binding.etPhone.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangePhone(it.toString()) }))
        binding.etMessage.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangeMessage(it.toString()) }))
        // LinkMovementMethod makes the click spans in the notice text respond to taps.
        binding.tvNewAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.btnSubmit.setOnClickListener { presenter.onSubmit() }
        // Submit starts disabled, and only enableSubmit turns it on.
        binding.btnSubmit.isEnabled = false
        return binding.root
    }

    override fun showInvalidNameField() {
        // Name and message errors use the fixed required-field text, while the email error text
        // comes from the presenter.
        binding.tilName.error = getString(R.string.required_field)
    }

    override fun hideInvalidNameField() {
        binding.tilName.error = null
    }

    override fun showInvalidEmailField(error: String) {
        binding.tilEmail.error = error
    }

    override fun hideInvalidEmailField() {
        binding.tilEmail.error = null
    }

    override fun hideInvalidMessageField() {
        binding.tilMessage.error = null
    }

    override fun showInvalidMessageField() {
        binding.tilMessage.error = getString(R.string.required_field)
    }

    override fun showMessageCharactersLeft(description: String) {
        // The description arrives already formatted from the presenter.
        binding.tvMinCharacters.text = description
    }

    override fun enableSubmit() {
        binding.btnSubmit.isEnabled = true
    }

    override fun disableSubmit() {
        binding.btnSubmit.isEnabled = false
    }

    override fun sendEmail(emails: Array<String>, subject: String, body: String) {
        // trySendEmail receives the recipients, subject and body exactly as the presenter gave
        // them.
        trySendEmail(emails, subject, body)
    }

    override fun showPrivacyNoticeClickableLink(spannableText: SpannableString) {
        binding.tvNewAgreement.text = spannableText
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
