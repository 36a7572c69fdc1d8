/*
 * Shows the About screen. The layout is inflated into a view binding, and both the toolbar's back
 * action and the system back press go to the Moxy presenter's onBackPressed.
 */
package com.dalvono.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.databinding.FragmentAboutBinding
import com.dalvono.presentation.about.AboutPresenter
import com.dalvono.presentation.about.AboutView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import moxy.ktx.moxyPresenter

class AboutFragment : BaseFragment(), AboutView {

    /**
     * Moxy creates the presenter lazily from the fragment's Toothpick scope and keeps it across
     * configuration changes.
     */
    val presenter by moxyPresenter { scope.getInstance(AboutPresenter::class.java) }

    lateinit var binding: FragmentAboutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed)
        return binding.root
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
