/*
 * Moxy view state for SupportView. Each view method wraps its arguments in a command, records it
 * in the command queue, forwards the call to every attached view, and then lets the command's
 * strategy decide whether it stays queued. A newly attached view receives the queued commands, so
 * field errors, the Submit state, the character hint and the privacy notice survive recreation,
 * while sendEmail runs once. All eleven methods follow the same order of steps.
 */
package com.dalvono.presentation.support

import android.text.SpannableString
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

@Suppress("RedundantVisibilityModifier")
class `SupportView$$State` : MvpViewState<SupportView>(), SupportView {

    /**
     * Each command carries its method's name as tag plus its strategy. AddToEndSingle drops any
     * queued command with the same tag and appends this one, so only the newest call per method is
     * replayed.
     */
    inner class ShowPrivacyNoticeClickableLinkCommand(val spannableText: SpannableString) :
        ViewCommand<SupportView>("showPrivacyNoticeClickableLink", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.showPrivacyNoticeClickableLink(spannableText)
        }
    }

    /**
     * Holds the error text, so a reattached view shows the same message, either required-field or
     * invalid-email.
     */
    inner class ShowInvalidEmailFieldCommand(val error: String) :
        ViewCommand<SupportView>("showInvalidEmailField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.showInvalidEmailField(error)
        }
    }

    inner class HideInvalidEmailFieldCommand :
        ViewCommand<SupportView>("hideInvalidEmailField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.hideInvalidEmailField()
        }
    }

    /**
     * Show and hide use different tags, so both can be queued. Since the newer one is always moved
     * to the end, replay leaves the last state applied.
     */
    inner class HideInvalidNameFieldCommand :
        ViewCommand<SupportView>("hideInvalidNameField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.hideInvalidNameField()
        }
    }

    inner class ShowInvalidNameFieldCommand :
        ViewCommand<SupportView>("showInvalidNameField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.showInvalidNameField()
        }
    }

    inner class HideInvalidMessageFieldCommand :
        ViewCommand<SupportView>("hideInvalidMessageField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.hideInvalidMessageField()
        }
    }

    inner class ShowInvalidMessageFieldCommand :
        ViewCommand<SupportView>("showInvalidMessageField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.showInvalidMessageField()
        }
    }

    /**
     * OneExecution keeps the command queued until a view has applied it once and then removes it,
     * so the email request is not repeated on reattach.
     */
    inner class SendEmailCommand(val emails: Array<String>, val subject: String, val body: String) :
        ViewCommand<SupportView>("sendEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.sendEmail(emails, subject, body)
        }
    }

    /**
     * Like show and hide, enableSubmit and disableSubmit are separate tags, and replay ends with
     * whichever was called last.
     */
    inner class EnableSubmitCommand : ViewCommand<SupportView>("enableSubmit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.enableSubmit()
        }
    }

    inner class DisableSubmitCommand : ViewCommand<SupportView>("disableSubmit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.disableSubmit()
        }
    }

    inner class ShowMessageCharactersLeftCommand(val description: String) :
        ViewCommand<SupportView>("showMessageCharactersLeft", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.showMessageCharactersLeft(description)
        }
    }

    override fun showMessageCharactersLeft(description: String) {
        val command = ShowMessageCharactersLeftCommand(description)

        // Recording comes first so the command is kept even when no view is attached yet.
        viewCommands.beforeApply(command)

        // With no view, the command waits in the queue and is applied when a view attaches.
        if (hasNotView()) return

        // Every attached view gets the call, not just one.
        views.forEach { view ->
            view.showMessageCharactersLeft(description)
        }

        // After the views have run the command, the strategy may drop it: OneExecution does, and
        // AddToEndSingle keeps it for replay.
        viewCommands.afterApply(command)
    }

    override fun disableSubmit() {
        val command = DisableSubmitCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.disableSubmit()
        }

        viewCommands.afterApply(command)
    }

    override fun enableSubmit() {
        val command = EnableSubmitCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.enableSubmit()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same steps; if no view is attached, the request waits and goes to the next view
     * that attaches.
     */
    override fun sendEmail(emails: Array<String>, subject: String, body: String) {
        val command = SendEmailCommand(emails, subject, body)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.sendEmail(emails, subject, body)
        }

        viewCommands.afterApply(command)
    }

    override fun showInvalidMessageField() {
        val command = ShowInvalidMessageFieldCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showInvalidMessageField()
        }

        viewCommands.afterApply(command)
    }

    override fun hideInvalidMessageField() {
        val command = HideInvalidMessageFieldCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideInvalidMessageField()
        }

        viewCommands.afterApply(command)
    }

    override fun showInvalidNameField() {
        val command = ShowInvalidNameFieldCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showInvalidNameField()
        }

        viewCommands.afterApply(command)
    }

    override fun hideInvalidNameField() {
        val command = HideInvalidNameFieldCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideInvalidNameField()
        }

        viewCommands.afterApply(command)
    }

    override fun hideInvalidEmailField() {
        val command = HideInvalidEmailFieldCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideInvalidEmailField()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A newer call with different error text replaces the earlier queued one, because the tag is
     * the method name, not the text.
     */
    override fun showInvalidEmailField(error: String) {
        val command = ShowInvalidEmailFieldCommand(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showInvalidEmailField(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The replayed span still holds the presenter's router, so tapping the link on a recreated
     * view still navigates.
     */
    override fun showPrivacyNoticeClickableLink(spannableText: SpannableString) {
        val command = ShowPrivacyNoticeClickableLinkCommand(spannableText)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showPrivacyNoticeClickableLink(spannableText)
        }

        viewCommands.afterApply(command)
    }

}
