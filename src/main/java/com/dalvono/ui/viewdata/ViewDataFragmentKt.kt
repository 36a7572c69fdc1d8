/*
 * Renders the temperature data screen for a Moxy presenter. Tab, day-arrow, share, pie-slice and
 * event-menu actions go to ViewDataPresenter, which drives the screen back through the
 * ViewDataView methods. The pie always has four entries in one fixed order: high, moderate,
 * normal, no data. The entry list, the color list, the SLICE_* constants, the highlight index and
 * legendRows all depend on that order, so they must change together. Every view method needs the
 * binding that onCreateView sets. Tab and slice selection made from code suppresses the listeners,
 * so the presenter is not called back for its own changes.
 */
package com.dalvono.ui.viewdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvono.R
import com.dalvono.databinding.FragmentViewDataBinding
import com.dalvono.presentation.viewdata.ViewDataPresenter
import com.dalvono.presentation.viewdata.ViewDataView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.model.Temperature
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import moxy.ktx.moxyPresenter

/**
 * Gap between slices, passed to sliceSpace.
 */
private const val PIE_CHART_SLICE = 2f

/**
 * Extra padding applied on all four sides of the pie.
 */
private const val PIE_CHART_OFFSET = 5f

/**
 * Passed to setHoleRadius, which MPAndroidChart reads as a percentage of the pie radius, leaving a
 * ring of the remaining 20%.
 */
private const val PIE_CHART_RADIUS = 80f

/**
 * How far a highlighted slice is pushed outward.
 */
private const val PIE_CHART_SHIFT = 5f

private const val PIE_CHART_DECLARATION_COEF = 0.95f

/**
 * The only non-zero value in the empty chart, so with entries 0, 0, 0, 1 the no-data slice fills
 * the whole ring.
 */
private const val EMPTY_NO_DATA = 1f

/**
 * Positions in tabRange that both tabListener and selectTab use.
 */
private const val TAB_TWELVE_HOURS_INDEX = 0

private const val TAB_TWENTY_FOUR_HOURS_INDEX = 1

private const val TAB_ONE_WEEK_INDEX = 2

/**
 * Slices of the pie, in the order showChart hands the durations: high, moderate, normal, no data.
 */
private const val SLICE_HIGH = 0
private const val SLICE_MODERATE = 1
private const val SLICE_NORMAL = 2
private const val SLICE_NO_DATA = 3

/**
 * Alpha of the legend rows that are not selected while a slice is.
 */
private const val LEGEND_DIMMED_ALPHA = 0.4f

/**
 * Alpha of a day arrow that leads nowhere.
 */
private const val DISABLED_ICON_ALPHA = 0.3f

class ViewDataFragment : BaseFragment(), ViewDataView {

    /**
     * Moxy's delegate builds the presenter from scope; every user action below is sent to it.
     */
    val presenter by moxyPresenter { scope.getInstance(ViewDataPresenter::class.java) }

    /**
     * Set in onCreateView; any view method called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentViewDataBinding

    /**
     * Created once per fragment and attached to each new RecyclerView in onCreateView; it holds
     * mixed item kinds, hence IItem<*>.
     */
    private val timelineAdapter = FastItemAdapter<IItem<*>>()

    /**
     * Kept in a field so selectTab can remove and re-add this same instance; positions other than
     * the three constants are ignored.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position) {
                TAB_TWELVE_HOURS_INDEX -> presenter.onViewDataForTwelveHoursAction()
                TAB_TWENTY_FOUR_HOURS_INDEX -> presenter.onViewDataForTwentyFourHoursAction()
                TAB_ONE_WEEK_INDEX -> presenter.onViewForOneWeekDataAction()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewDataBinding.inflate(inflater, container, false)
        // The toolbar up action and the system back both end in presenter.onBackPressed.
        binding.toolbar.setUpStep(presenter::onBackPressed)
        binding.rvTimeline.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTimeline.adapter = timelineAdapter
        binding.ivBack.setOnClickListener { presenter.onBackDayOfTimeline() }
        binding.ivForward.setOnClickListener { presenter.onForwardDayOfTimeline() }
        binding.btnCreateShareReport.setOnClickListener { presenter.onCreateAndShareReport() }
        binding.tabRange.addOnTabSelectedListener(tabListener)
        binding.pieChart.setHoleRadius(PIE_CHART_RADIUS)
        binding.pieChart.setExtraOffsets(PIE_CHART_OFFSET, PIE_CHART_OFFSET, PIE_CHART_OFFSET, PIE_CHART_OFFSET)
        binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // For a pie chart, h.x is the entry index, which follows the SLICE_* order; the normal
            // slice calls onLowTemperatureClick.
            override fun onValueSelected(e: Entry, h: Highlight) {
                when (h.x.toInt()) {
                    SLICE_HIGH -> presenter.onHighTemperatureClick()
                    SLICE_MODERATE -> presenter.onModerateTemperatureClick()
                    SLICE_NORMAL -> presenter.onLowTemperatureClick()
                    SLICE_NO_DATA -> presenter.onNoDataClick()
                }
            }

            // Forwards a deselection, such as a tap outside every slice.
            override fun onNothingSelected() = presenter.onNothingSelected()
        })
        return binding.root
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showDateTime(dates: String, time: String) {
        binding.tvDateRange.text = dates
        binding.tvTime.text = time
    }

    override fun showTemperatureType(temperatureType: String) {
        binding.tvHighestMeasure.text = temperatureType
        binding.tvLowestMeasure.text = temperatureType
    }

    override fun showHighestTemperature(highestTemperature: Temperature, highestColor: Int) {
        binding.tvHighestValue.text = highestTemperature.temperature.toString()
        // highestColor is a color resource id, resolved here to a color int.
        binding.tvHighestValue.setTextColor(ContextCompat.getColor(requireContext(), highestColor))
    }

    override fun showLowestTemperature(lowestTemperature: Temperature, lowestColor: Int) {
        binding.tvLowestValue.text = lowestTemperature.temperature.toString()
        binding.tvLowestValue.setTextColor(ContextCompat.getColor(requireContext(), lowestColor))
    }

    override fun showTemperatureRange(high: String, moderate: String, normal: String, noData: String, total: String) {
        binding.tvHigh.text = high
        binding.tvModerate.text = moderate
        binding.tvNormal.text = normal
        binding.tvNoData.text = noData
        binding.tvTotal.text = total
    }

    /**
     * Both timeline methods set all three visibility flags, so either can follow the other without
     * leftover state.
     */
    override fun showTimelineItems(timeline: List<IItem<*>>, day: String) {
        binding.tvSelectedDay.text = day
        timelineAdapter.setNewList(timeline)
        binding.rvTimeline.isVisible = true
        binding.emptyTimeline.isVisible = false
        binding.tvEmpty.isVisible = false
    }

    override fun showTimelineEmpty(day: String?) {
        // A null day leaves the day label empty.
        binding.tvSelectedDay.text = day
        timelineAdapter.setNewList(emptyList())
        binding.rvTimeline.isVisible = false
        binding.emptyTimeline.isVisible = true
        binding.tvEmpty.isVisible = true
    }

    override fun showChart(highTemperature: Long, moderateTemperature: Long, lowTemperature: Long, noData: Long) {
        // Durations become slice sizes, so each slice shows its share of the total; for example,
        // 3, 1, 0, 0 draws 75% high and 25% moderate.
        showPie(highTemperature.toFloat(), moderateTemperature.toFloat(), lowTemperature.toFloat(), noData.toFloat())
        binding.layoutTemperatureInfo.isVisible = true
        binding.ivNoData.isVisible = false
        binding.tvNoDataReceived.isVisible = false
    }

    override fun showEmptyViews() {
        showPie(0f, 0f, 0f, EMPTY_NO_DATA)
        binding.layoutTemperatureInfo.isVisible = false
        binding.ivNoData.isVisible = true
        binding.tvNoDataReceived.isVisible = true
    }

    private fun showPie(high: Float, moderate: Float, normal: Float, noData: Float) {
        val dataSet = PieDataSet(listOf(high, moderate, normal, noData).map { PieEntry(it) }, "")
        // Colors are matched to entries by position, so this list must keep the entry order.
        dataSet.setColors(
            listOf(R.color.temperatureHigh, R.color.temperatureMiddle, R.color.temperatureLow, R.color.avatarColor)
                .map { ContextCompat.getColor(requireContext(), it) }
        )
        dataSet.sliceSpace = PIE_CHART_SLICE
        dataSet.selectionShift = PIE_CHART_SHIFT
        binding.pieChart.data = PieData(dataSet)
        // New data also drops any earlier highlight and legend dimming.
        resetViews()
    }

    override fun selectHighTemperature() = selectSlice(SLICE_HIGH)

    override fun selectModerateTemperature() = selectSlice(SLICE_MODERATE)

    override fun selectLowTemperature() = selectSlice(SLICE_NORMAL)

    override fun selectNoDataTemperature() = selectSlice(SLICE_NO_DATA)

    override fun resetViews() {
        // A null array clears every highlight on the chart.
        binding.pieChart.highlightValues(null)
        legendRows().forEach { row -> row.forEach { it.alpha = 1f } }
    }

    /**
     * Highlights the slice without telling the listener again, and dims the other legend rows.
     */
    private fun selectSlice(index: Int) {
        binding.pieChart.highlightValue(index.toFloat(), 0, false)
        // Works because legendRows follows the SLICE_* order, so rowIndex equals the slice index.
        legendRows().forEachIndexed { rowIndex, row ->
            row.forEach { it.alpha = if (rowIndex == index) 1f else LEGEND_DIMMED_ALPHA }
        }
    }

    /**
     * Rebuilt from binding on each call; the order must stay high, moderate, normal, no data.
     */
    private fun legendRows(): List<List<TextView>> = listOf(
        listOf(binding.tvHigh, binding.tvHighTitle),
        listOf(binding.tvModerate, binding.tvModerateTitle),
        listOf(binding.tvNormal, binding.tvNormalTitle),
        listOf(binding.tvNoData, binding.tvNoDataTitle)
    )

    override fun showProgress() {
        binding.progressBar.isVisible = true
    }

    override fun hideProgress() {
        binding.progressBar.isVisible = false
    }

    override fun hideTimeline() {
        // Hides the list and its placeholder but leaves tvEmpty and the day label as they were.
        binding.rvTimeline.isVisible = false
        binding.emptyTimeline.isVisible = false
    }

    override fun selectSevenDaysTab() = selectTab(TAB_ONE_WEEK_INDEX)

    override fun selectTwentyFourTab() = selectTab(TAB_TWENTY_FOUR_HOURS_INDEX)

    override fun selectTwelveTab() = selectTab(TAB_TWELVE_HOURS_INDEX)

    /**
     * Selects the tab without dispatching its action: the presenter already loads that range.
     */
    private fun selectTab(index: Int) {
        // Removing the listener first keeps select() from firing onTabSelected; if getTabAt
        // returns null, nothing is selected and the listener is still restored.
        binding.tabRange.removeOnTabSelectedListener(tabListener)
        binding.tabRange.getTabAt(index)?.select()
        binding.tabRange.addOnTabSelectedListener(tabListener)
    }

    override fun setForwardIcon(disabled: Boolean) = setIcon(binding.ivForward, disabled)

    override fun setBackIcon(disabled: Boolean) = setIcon(binding.ivBack, disabled)

    private fun setIcon(icon: View, disabled: Boolean) {
        // Disabling both blocks clicks and dims the arrow; enabling restores full opacity.
        icon.isEnabled = !disabled
        icon.alpha = if (disabled) DISABLED_ICON_ALPHA else 1f
    }

    override fun showContextMenu(eventItem: EventItem, view: View) {
        PopupMenu(requireContext(), view).apply {
            inflate(R.menu.menu_event)
            // Returns true for every item, so the click is consumed even for ids not handled here.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Edit passes the whole item, while delete passes only the event id.
                    R.id.action_event_edit -> presenter.navigateToEdit(eventItem)
                    R.id.action_event_delete -> presenter.onEventDeleteClicked(eventItem.event.id)
                }
                true
            }
        }.show()
    }

    override fun showDeleteEventDialog(eventId: Long) {
        // The confirm button captures eventId; cancel uses the shared listener that only
        // dismisses.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onEventDeleteConfirmed(eventId) }
            .setNegativeButton(R.string.cancel, DeleteEventDismissListener)
            .show()
    }
}
