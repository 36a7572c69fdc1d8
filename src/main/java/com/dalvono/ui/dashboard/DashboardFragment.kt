/*
 * Renders the dashboard for DashboardPresenter. The presenter pushes state through the
 * DashboardView methods, and the fragment sends clicks, tab choices and chart requests back to it.
 * onCreateView must run first, because it creates the binding that every view method writes to and
 * wires all the listeners. Chart style moves both ways: a tab tap asks the presenter to switch,
 * while a change made by the chart or the presenter only moves the tab, and selectingTab keeps
 * that move from reaching the presenter again. The event and sensor dialogs get their callbacks as
 * small function objects that wrap the presenter or the chart view.
 */
package com.dalvono.ui.dashboard

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dalvono.R
import com.dalvono.bluetooth.service.serviceConnectBle
import com.dalvono.databinding.FragmentDashboardBinding
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventMedicationDomain
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.presentation.dashboard.DashboardPresenter
import com.dalvono.presentation.dashboard.DashboardView
import com.dalvono.timelinechart.ViewStyle
import com.dalvono.ui.dashboard.model.SensorItem
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.model.User
import com.dalvono.ui.views.AlertSensorSearchingDialogFragment
import com.dalvono.ui.views.ChartType
import com.dalvono.util.EXCEPTION_BOARD_EXPIRED
import com.dalvono.util.EXCEPTION_LOW_BATTERY
import com.dalvono.util.TemperatureType
import com.dalvono.util.insertRoundImage
import com.dalvono.util.visible
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.ui.dialog.FastAdapterDialog
import moxy.ktx.moxyPresenter

/**
 * Fragment tag under which showAnotherUserConnected adds its dialog to childFragmentManager.
 */
const val ANOTHER_USER_CONNECTED_DIALOG_TAG = "ANOTHER_USER_CONNECTED_DIALOG_TAG"

/**
 * Tab indexes of tlChart are minute 0, hour 1 and day 2. The tab listener and selectTab both rely
 * on this order, so it must match the order of the tabs in tlChart.
 */
const val CHART_TAB_MINUTE_POSITION = 0

const val CHART_TAB_HOUR_POSITION = CHART_TAB_MINUTE_POSITION + 1

const val CHART_TAB_DAY_POSITION = CHART_TAB_HOUR_POSITION + 1

/**
 * The home screen: the current reading, the thermometer and the chart of the current user, with
 * events as markers; the sensor's state (connect, syncing, searching, exceptions) below.
 */
class DashboardFragment : BaseFragment(), DashboardView {

    /**
     * Created by the moxy delegate from an instance taken out of scope. It is public so the menu
     * listener, the sensor click function and the nested dialog fragment can reach it through the
     * fragment.
     */
    val presenter by moxyPresenter { scope.getInstance(DashboardPresenter::class.java) }

    /**
     * Set in onCreateView; any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDashboardBinding

    /**
     * Set while a tab is selected on the presenter's or the chart's behalf, so that selection is
     * not sent back to the presenter.
     */
    private var selectingTab = false

    /**
     * The photo and the user block share one presenter call, as do the connect icon and its text,
     * and the searching progress bar and its icon.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        binding.toolbar.inflateMenu(R.menu.menu_dashboard)
        binding.toolbar.setOnMenuItemClickListener(DashboardFragmentActivityCreatedMenuListener(binding.toolbar, this))
        binding.fabAddEvent.setOnClickListener { presenter.onAddEventClick() }
        binding.btnViewData.setOnClickListener { presenter.onViewDataClick() }
        binding.ivPhoto.setOnClickListener { presenter.onUserPhotoClicked() }
        binding.clUser.setOnClickListener { presenter.onUserPhotoClicked() }
        binding.ivConnectSensor.setOnClickListener { presenter.onConnectSensor() }
        binding.tvConnectSensor.setOnClickListener { presenter.onConnectSensor() }
        binding.searchingSensorProgress.setOnClickListener { presenter.onSearchingSensorProgressBarClicked() }
        binding.ivSensorSearching.setOnClickListener { presenter.onSearchingSensorProgressBarClicked() }
        // Tab taps become presenter calls. Positions outside 0 to 2 are ignored, and selections
        // made through selectTab return early.
        binding.tlChart.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (selectingTab) return
                when (tab.position) {
                    CHART_TAB_MINUTE_POSITION -> presenter.onChartMinuteClicked()
                    CHART_TAB_HOUR_POSITION -> presenter.onChartHourlyClicked()
                    CHART_TAB_DAY_POSITION -> presenter.onChartDailyClicked()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The chart pulls its data from the presenter, asking for temperatures between two
        // timestamps and for the lower bound date, and it reports selected events back.
        binding.chartTabView.setUpdateCallback(presenter::getTemperaturesBetweenTimestamps)
        binding.chartTabView.lowerBoundDateCallback { presenter.getLowerBoundDate() }
        binding.chartTabView.onEventsSelectedListener = presenter::onEventsSelected
        // When the chart changes its own style, only the tab follows. For example, HOURS selects
        // tab 1 without calling onChartHourlyClicked, because selectTab blocks the listener.
        binding.chartTabView.onChartStyleChangedListener = { style ->
            selectTab(
                when (style) {
                    ViewStyle.MINUTES -> CHART_TAB_MINUTE_POSITION
                    ViewStyle.HOURS -> CHART_TAB_HOUR_POSITION
                    ViewStyle.DAYS -> CHART_TAB_DAY_POSITION
                }
            )
        }
        return binding.root
    }

    /**
     * TabLayout calls its listeners synchronously inside select(), so the flag is set exactly
     * while onTabSelected runs. An index with no tab selects nothing, and a tab that is already
     * selected triggers only onTabReselected.
     */
    private fun selectTab(index: Int) {
        selectingTab = true
        binding.tlChart.getTabAt(index)?.select()
        selectingTab = false
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showSubtitleBluetoothStatus(isEnabled: Boolean) {
        binding.tvSubtitle.setText(if (isEnabled) R.string.label_bluetooth_connected else R.string.label_bluetooth_not_connected)
        binding.ivBluetooth.isEnabled = isEnabled
    }

    override fun showUser(user: User) {
        binding.tvTitle.text = user.name
        binding.ivPhoto.insertRoundImage(user.photo, R.drawable.ic_userpic_default)
    }

    override fun updateDataRange() = binding.chartTabView.updateDateRange()

    /**
     * Hides the connect, searching and description views together so that only the sensor card
     * stays.
     */
    override fun showConnectedViews() {
        binding.connectGroup.visible(false)
        binding.searchingSensorView.visible(false)
        binding.tvDescription.visible(false)
        binding.sensorView.visible(true)
    }

    /**
     * Leaves connectGroup and the searching view as they are; callers add those with
     * showConnectViews or showSearchingSensorViews.
     */
    override fun showDisconnectedViews() {
        binding.sensorView.visible(false)
        binding.tvDescription.visible(true)
        binding.tvDescription.setText(R.string.no_device_connected)
    }

    override fun showDisconnectedSearchingViews() {
        showDisconnectedViews()
        showSearchingSensorViews()
    }

    override fun showSyncingViews() {
        binding.syncProgress.visible(true)
        binding.ivSensorSync.visible(true)
        binding.tvSyncDescription.visible(true)
        binding.tvSyncDescription.setText(R.string.dashboard_syncing)
    }

    /**
     * Hides the same three views that showSyncingViews shows.
     */
    override fun hideSyncingViews() {
        binding.syncProgress.visible(false)
        binding.ivSensorSync.visible(false)
        binding.tvSyncDescription.visible(false)
    }

    /**
     * Both known codes share the low-battery icon and text. An unknown code hides them, just as
     * hideExceptionViews does. For example, EXCEPTION_BOARD_EXPIRED shows the icon with the
     * dashboard_sensor_expired text.
     */
    override fun showExceptionViews(exception: String) {
        val text = when (exception) {
            EXCEPTION_LOW_BATTERY -> R.string.low_battery
            EXCEPTION_BOARD_EXPIRED -> R.string.dashboard_sensor_expired
            else -> null
        }
        binding.ivLowBattery.visible(text != null)
        binding.tvLowBattery.visible(text != null)
        text?.let { binding.tvLowBattery.setText(it) }
    }

    override fun hideExceptionViews() {
        binding.ivLowBattery.visible(false)
        binding.tvLowBattery.visible(false)
    }

    /**
     * Makes the sensor card visible and refreshes every field; the condition goes to both
     * setUserTemperatureCondition and setDuration.
     */
    override fun showSensorBodyTemperatureView(
        currentTemperature: Float,
        temperatureType: TemperatureType,
        temperatureCondition: UserTemperatureCondition,
        temperatureIncrease: Int,
        sensorUpdatedTime: String,
        currentDuration: String
    ) {
        binding.sensorView.visible(true)
        binding.sensorView.setTemperature(currentTemperature, temperatureType)
        binding.sensorView.setUserTemperatureCondition(temperatureCondition)
        binding.sensorView.setIncrease(temperatureIncrease)
        binding.sensorView.setSensorUpdated(sensorUpdatedTime)
        binding.sensorView.setDuration(currentDuration, temperatureCondition)
    }

    /**
     * Updates only the timestamp and leaves visibility alone, unlike
     * showSensorBodyTemperatureView.
     */
    override fun showSensorLastUpdated(sensorUpdatedTime: String) = binding.sensorView.setSensorUpdated(sensorUpdatedTime)

    override fun showSensorDuration(duration: String, temperatureCondition: UserTemperatureCondition) =
        binding.sensorView.setDuration(duration, temperatureCondition)

    override fun hideSensorBodyTemperatureView() = binding.sensorView.visible(false)

    override fun showThermometerView(temperatureMax: Float, temperatureMin: Float, temperatureHigh: Float, temperatureModerate: Float) =
        binding.bodyThermometerView.init(temperatureMax, temperatureMin, temperatureHigh, temperatureModerate)

    override fun showCurrentTemperatureOnThermometerView(condition: UserTemperatureCondition, currentTemperature: Float, minValue: Float) =
        binding.bodyThermometerView.showCurrentTemperature(condition, currentTemperature, minValue)

    override fun hideCurrentTemperatureOnThermometerView() = binding.bodyThermometerView.hideCurrentTemperature()

    /**
     * A null drawable clears the background just as hideBackground does.
     */
    override fun showBackground(drawable: Drawable?) {
        binding.view.background = drawable
    }

    override fun hideBackground() {
        binding.view.background = null
    }

    /**
     * Builds a new dialog on each call. Each item gets a handler that reports it and cancels this
     * dialog, and Cancel only cancels. An empty list still shows the titled dialog, with no rows.
     */
    override fun showSensors(sensorItems: List<SensorItem>) {
        val dialog = FastAdapterDialog<SensorItem>(requireContext())
        sensorItems.forEach { it.setOnClickListener(DashboardFragmentSensorClickFunction(it, this, dialog)) }
        dialog.withTitle(R.string.select_sensor)
            .withItems(sensorItems)
            .withNegativeButton(R.string.cancel, DashboardFragmentSensorDialogClickListener)
            .show()
    }

    override fun showConnectViews() = binding.connectGroup.visible(true)

    override fun hideConnectViews() = binding.connectGroup.visible(false)

    /**
     * requireContext throws if the fragment is detached when the presenter asks for a sync.
     */
    override fun runSync() = serviceConnectBle(requireContext())

    override fun showEvents(events: List<EventDomain>) = binding.chartTabView.updateEvents(events)

    /**
     * The presenter drives this switch: the tab moves without echoing back to the presenter, then
     * the chart shows the given type.
     */
    override fun selectedTab(index: Int, chartType: ChartType) {
        selectTab(index)
        binding.chartTabView.switchChart(chartType)
    }

    override fun initChart(chartType: ChartType, yMax: Float, yMin: Float, yHigh: Float, yModerate: Float, data: List<TemperatureData>) =
        binding.chartTabView.init(yMax, yMin, yHigh, yModerate, data)

    /**
     * Each callback wraps the presenter or the chart. The deselect callback runs from the dialog's
     * onDestroy, so the chart selection is cleared however the dialog closes.
     */
    override fun showEventDialog(eventsMedications: List<EventMedicationDomain>, temperature: TemperatureData?, temperatureColorId: Int?) {
        EventDialogFragment(
            eventsMedications,
            temperature,
            temperatureColorId,
            DashboardFragmentEventEditFunction(presenter),
            DashboardFragmentEventDeleteFunction(presenter),
            DashboardFragmentEventMoreFunction(presenter),
            DashboardFragmentEventDeselectFunction(binding.chartTabView)
        ).show(childFragmentManager, null)
    }

    /**
     * Confirm forwards the id to onEventDeleteConfirmed; Cancel only dismisses.
     */
    override fun showDeleteEventDialog(eventId: Long) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dashboard_delete_event_question)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onEventDeleteConfirmed(eventId) }
            .setNegativeButton(R.string.cancel, DashboardFragmentDeleteEventDialogClickListener)
            .show()
    }

    override fun showToastMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    override fun hideSearchingSensorViews() = binding.searchingSensorView.visible(false)

    /**
     * Shared by the disconnected-searching state and the another-sensor-searching state.
     */
    override fun showSearchingSensorViews() {
        binding.searchingSensorView.visible(true)
        binding.tvSensorSearchingDescription.setText(R.string.connect_searching_for_sensor_title)
    }

    override fun scrollChart() = binding.chartTabView.scrollToNow()

    /**
     * Reuses tvDescription, replacing the no-device text if it was showing.
     */
    override fun showAnotherSensorConnected() {
        binding.tvDescription.visible(true)
        binding.tvDescription.setText(R.string.known_sensor_cannot_connect_toast)
    }

    override fun showAnotherSensorSearching() = showSearchingSensorViews()

    /**
     * The previous username is formatted into the message. Confirm asks the presenter to proceed,
     * and Cancel only dismisses.
     */
    override fun showDisconnectFromPreviousUserDialog(previousUsername: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.dashboard_disconnect_previous_user, previousUsername))
            .setPositiveButton(R.string.confirm) { _, _ -> presenter.onAcceptDisconnectFromPreviousUser() }
            .setNegativeButton(R.string.cancel, DashboardFragmentDisconnectDialogClickListener)
            .show()
    }

    override fun showSwitchSensorTimeoutDialog(username: String) =
        AlertSensorSearchingDialogFragment(presenter::onReplaceSensorClicked).show(childFragmentManager, null)

    /**
     * Unlike the AlertDialogs here, this is a DialogFragment that the system can recreate, so it
     * looks up the presenter through parentFragment at click time instead of capturing it.
     */
    override fun showAnotherUserConnected() =
        AnotherUserConnectedDialogFragment().show(childFragmentManager, ANOTHER_USER_CONNECTED_DIALOG_TAG)

    /**
     * Another user holds the chosen sensor: continuing disconnects that user and connects this one.
     */
    class AnotherUserConnectedDialogFragment : DialogFragment() {
        // Because of the as? cast, Confirm does nothing when the parent is not a
        // DashboardFragment. Both buttons close the dialog, as AlertDialog buttons do.
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.dashboard_another_user_connected)
            .setPositiveButton(R.string.confirm) { _, _ -> (parentFragment as? DashboardFragment)?.presenter?.onContinueConnectClicked() }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
