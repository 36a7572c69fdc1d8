/*
 * Support menu with two buttons, the contact form and the support page, each sent to
 * SettingsSupportPresenter. Both the toolbar's back action and the screen's back press call the
 * presenter's onBackPressed, so every route away from this screen goes through the presenter.
 */
package com.dalvono.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.FragmentSettingsSupportBinding
import com.dalvono.presentation.support.SettingsSupportPresenter
import com.dalvono.presentation.support.SettingsSupportView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.views.setUp
import moxy.ktx.moxyPresenter

/**
 * Support choices: the contact form or the support web page.
 */
class SettingsSupportFragment : BaseFragment(), SettingsSupportView {

    val presenter by moxyPresenter { scope.getInstance(SettingsSupportPresenter::class.java) }

    lateinit var binding: FragmentSettingsSupportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsSupportBinding.inflate(inflater, container, false)
        // The toolbar step gets only a back action here; the user flow steps also pass a skip
        // action.
        binding.toolbar.setUpStep(presenter::onBackPressed)
        // setUp takes the button's label and its click action.
        binding.btnSubmitQuestions.setUp(getString(R.string.support_contact_form)) { presenter.onSubmitQuestionsAction() }
        binding.btnSupportPage.setUp(getString(R.string.support_page)) { presenter.onSupportPageAction() }
        return binding.root
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
