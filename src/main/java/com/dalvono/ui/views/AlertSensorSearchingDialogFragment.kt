/*
 * Shows a dialog while a sensor is being searched for, and closes it by itself once the sensor
 * reports a new reading. Use cases are injected from the Toothpick app scope in onCreate, before
 * onViewCreated uses them. onViewCreated wires the two buttons and fills the description with the
 * connected user's name. It then watches the user's temperature flow and dismisses when a
 * reading's createdAt differs from the last stored one.
 */
package com.dalvono.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.dalvono.R
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase
import com.dalvono.model.interactor.GetLastUpdatedUseCase
import com.dalvono.model.interactor.ObserveLastTemperatureUseCase
import com.dalvono.model.interactor.ObserveUsersUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import toothpick.Toothpick

/**
 * The click callback is a constructor argument, so a fragment recreated by the system gets an
 * empty callback and the replace button then only closes the dialog.
 */
class AlertSensorSearchingDialogFragment(
    private val onReplaceSensorClicked: () -> Unit = {}
) : DialogFragment() {

    @Inject
    lateinit var getCurrentConnectionUserUseCase: GetCurrentConnectionUserUseCase

    @Inject
    lateinit var currentConnectionUserUseCase: GetCurrentConnectionUserUseCase

    @Inject
    lateinit var observeUsersUseCase: ObserveUsersUseCase

    @Inject
    lateinit var observeLastTemperatureUseCase: ObserveLastTemperatureUseCase

    @Inject
    lateinit var getLastUpdateUseCase: GetLastUpdatedUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated, or the lateinit use cases throw when
        // first read.
        Toothpick.openScope("app scope")
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_alert_sensor_searching, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only outside touches are blocked; isCancelable keeps its default, so the back button can
        // still close the dialog.
        dialog?.setCanceledOnTouchOutside(false)

        requireView().findViewById<Button>(R.id.btnReplaceSensor)
            .setOnClickListener {
                onReplaceSensorClicked()
                dismiss()
            }

        requireView().findViewById<Button>(R.id.btnDismiss)
            .setOnClickListener {
                dismiss()
            }

        lifecycleScope.launch {
            // A null user falls back to the default name string, so the description is still
            // filled without a user.
            val user = getCurrentConnectionUserUseCase()
            requireView().findViewById<TextView>(R.id.tvSensorSearchingDescription).text =
                getString(
                    R.string.searching_for_sensor_des,
                    user?.name ?: getString(R.string.searching_for_sensor_des_default_user_name)
                )

            // Runs in a child coroutine that collects until lifecycleScope is cancelled; a missing
            // user ends it at once, leaving the dialog open until a button is pressed.
            lifecycleScope.launch {
                val user = getCurrentConnectionUserUseCase() ?: return@launch
                val lastData = getLastUpdateUseCase.invoke(
                    user.id,
                    user.sensorId ?: ""
                )
                val lastDataObserver = observeLastTemperatureUseCase.invoke(
                    user.id,
                    user.sensorId ?: ""
                )
                // Close the dialog as soon as a reading newer than the last known one arrives
                lastDataObserver.collect { data ->
                    if (lastData?.createdAt != data?.createdAt) {
                        // If lastData is null, any non-null reading counts as new and dismisses;
                        // two nulls compare equal and keep waiting.
                        dismiss()
                    }
                }
            }
        }

    }
}
