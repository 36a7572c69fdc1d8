/*
 * Drives a support contact form. Each field change is trimmed, stored and validated, and Submit is
 * enabled only while name, email and message all pass. Results reach the view as commands that
 * Moxy replays to recreated views. On first attach the presenter builds a privacy notice with a
 * tappable policy phrase and loads the sensor firmware version in a coroutine. Submit formats the
 * stored values and the Android release into one email body.
 */
package com.dalvono.presentation.support

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SupportPresenter @Inject constructor(
    private val context: Context,
    private val dispatchersProvider: DispatchersProvider,
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : BasePresenter<SupportView>(dispatchersProvider) {

    private var email = ""
    private var phone = ""
    private var name = ""
    private var message = ""
    private var firmwareVersion = ""

    /**
     * All three start false, so Submit stays disabled until name, email and message have each been
     * changed to a valid value; phone has no flag and never blocks Submit.
     */
    private var validEmail = false
    private var validMessage = false
    private var validName = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        preparePrivacyNotice()
        prepareFirmwareVersion()
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * Counts the trimmed text against 200 and shows the remainder: "hello" leaves 195 and uses
     * left_characters_many, while 199 characters leave 1 and use left_characters_one.
     */
    fun onChangeMessage(message: String) {
        this.message = message.trim()

        val maxCharacters = 200
        val currentCharacters = this.message.length
        val left = maxCharacters - currentCharacters
        val charactersLeft = if (left == 1) {
            resourceManager.getString(R.string.left_characters_one, left)
        } else {
            resourceManager.getString(R.string.left_characters_many, left)
        }
        viewState.showMessageCharactersLeft(charactersLeft)

        validMessage = validMessage()
        validData()
    }

    /**
     * Phone is never validated; this call only re-sends the current Submit state.
     */
    fun onChangePhone(phone: String) {
        this.phone = phone.trim()
        validData()
    }

    fun onChangeEmail(email: String) {
        this.email = email.trim()
        validEmail = validEmail()
        validData()
    }

    fun onChangeName(name: String) {
        this.name = name.trim()
        validName = validName()
        validData()
    }

    /**
     * Arguments follow support_body's placeholder order: name, email, phone, firmware version,
     * Android release, message. The valid flags are not rechecked here.
     */
    fun onSubmit() {
        val message = resourceManager.getString(
            R.string.support_body,
            this.name,
            this.email,
            this.phone,
            this.firmwareVersion,
            "Android ${Build.VERSION.RELEASE}",
            this.message
        )
        viewState.sendEmail(
            emails = arrayOf("support@vendor.example"),
            subject = resourceManager.getString(R.string.support_subject),
            body = message
        )
    }

    /**
     * Sends exactly one of enableSubmit or disableSubmit on each call, so the button tracks the
     * three flags.
     */
    private fun validData() = if (validEmail && validMessage && validName) {
        viewState.enableSubmit()
    } else {
        viewState.disableSubmit()
    }

    /**
     * A message of only spaces is empty after trimming, so it counts as invalid.
     */
    private fun validMessage(): Boolean = if (message.isNotEmpty()) {
        viewState.hideInvalidMessageField()
        true
    } else {
        viewState.showInvalidMessageField()
        false
    }

    private fun validName(): Boolean = if (name.isNotEmpty()) {
        viewState.hideInvalidNameField()
        true
    } else {
        viewState.showInvalidNameField()
        false
    }

    private fun validEmail(): Boolean = when {
        email.isEmpty() -> {
            viewState.showInvalidEmailField(resourceManager.getString(R.string.required_field))
            false
        }
        email.matches(Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) -> {
            viewState.hideInvalidEmailField()
            true
        }
        else -> {
            viewState.showInvalidEmailField(resourceManager.getString(R.string.support_invalid_email))
            false
        }
    }

    /**
     * Makes only the policy phrase inside the agreement text clickable. The span runs from the
     * phrase's start to just past its end, so a 14-character phrase at index 10 covers 10 until
     * 24.
     */
    private fun preparePrivacyNotice() {
        val termsOfServiceText = resourceManager.getString(R.string.support_new_agreement)
        val termsOfService = resourceManager.getString(R.string.support_new_agreement_policy_notice)
        val startIndex = termsOfServiceText.indexOf(termsOfService)
        val endIndex = startIndex + termsOfService.length

        val spannableText = SpannableString(termsOfServiceText)
        val accentColor = ContextCompat.getColor(context, R.color.primary)

        spannableText.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    router.navigateTo(Screens.Browser("https://www.vendor.example/company/privacy/"))
                }

                // Keeps the default link styling, then forces the accent colour, a transparent
                // background and an underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = accentColor
                    ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
                    ds.isUnderlineText = true
                }
            },
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewState.showPrivacyNoticeClickableLink(spannableText)
    }

    /**
     * Runs on the presenter's coroutine scope, so onFirstViewAttach returns before the version is
     * known and firmwareVersion stays empty until then; a missing version also becomes empty.
     */
    private fun prepareFirmwareVersion() {
        launch {
            val user = getCurrentUserUseCase.invoke()
            firmwareVersion = user.sensorFirmwareVersion.orEmpty()
        }
    }

}
