/*
 * Shows a three-page intro in a ViewPager with a tab strip kept in step with it, and hands every
 * move off the intro to WelcomePresenter. onCreateView only inflates the layout and wires the
 * buttons. The pager gets its adapter when the presenter calls showViewPager, so paging works only
 * after that call. The back key also goes to the presenter.
 */
package com.dalvono.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvono.databinding.FragmentWelcomeBinding
import com.dalvono.databinding.WelcomeFirstLayoutBinding
import com.dalvono.databinding.WelcomeSecondLayoutBinding
import com.dalvono.databinding.WelcomeThirdLayoutBinding
import com.dalvono.presentation.splash.WelcomePresenter
import com.dalvono.presentation.splash.WelcomeView
import com.dalvono.ui.general.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import moxy.ktx.moxyPresenter

/**
 * Offset of one from the page count to the last page's index.
 */
private const val SIZE_OFFSET = 1

/**
 * Three intro pages; Next past the last page, or Skip, goes on to the licence.
 */
class WelcomeSliderFragment : BaseFragment(), WelcomeView {

    val presenter by moxyPresenter { scope.getInstance(WelcomePresenter::class.java) }

    lateinit var binding: FragmentWelcomeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        binding.btnNext.setOnClickListener {
            val viewPager = binding.viewPager
            // With 3 pages the last index is 2, so positions 0 and 1 advance one page and position
            // 2 calls onNextClicked. With no adapter yet the count falls back to 0, giving a bound
            // of -1, so the click goes straight to the presenter.
            if (viewPager.currentItem < (viewPager.adapter?.itemCount ?: 0) - SIZE_OFFSET) viewPager.currentItem += 1
            else presenter.onNextClicked()
        }
        binding.tvSkip.setOnClickListener { presenter.onSkipClicked() }
        return binding.root
    }

    override fun showViewPager() {
        binding.viewPager.adapter = WelcomePagesAdapter()
        // The tab configurator is empty, so tabs get no text or icon; the mediator only keeps the
        // selected tab matched to the current page.
        TabLayoutMediator(binding.tabs, binding.viewPager) { _, _ -> }.attach()
    }

    override fun onBackPressed() = presenter.onBackPressed()

    private class WelcomePagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = 3

        // Each position is its own view type, so onCreateViewHolder can choose the page layout
        // from viewType alone.
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val page = when (viewType) {
                0 -> WelcomeFirstLayoutBinding.inflate(inflater, parent, false).root
                1 -> WelcomeSecondLayoutBinding.inflate(inflater, parent, false).root
                else -> WelcomeThirdLayoutBinding.inflate(inflater, parent, false).root
            }
            return object : RecyclerView.ViewHolder(page) {}
        }

        // Pages are fixed layouts, so there is nothing to bind.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }
}
