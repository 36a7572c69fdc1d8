/*
 * Builds a CSV temperature report: the date range, temperature unit and notes switch each report
 * their changes to the presenter, which answers through the show and change methods below. Tapping
 * Create first settles the storage permission, then hands control to the presenter; the
 * presenter's writeFileMessage tells this screen whether writing succeeded, and
 * shareTemperatureReport hands the finished file to another app.
 */
package com.dalvono.ui.createreport

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.dalvono.databinding.FragmentCreateReportBinding
import com.dalvono.presentation.createreport.CreateReportPresenter
import com.dalvono.presentation.createreport.CreateReportView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.views.DateRangeView
import com.dalvono.util.PROVIDER_POSTFIX
import java.io.File
import moxy.ktx.moxyPresenter
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Set as the share intent's type so the chooser offers apps that accept CSV.
 */
private const val CSV_MIME_TYPE = "text/csv"

class CreateReportFragment : BaseFragment(), CreateReportView {

    /**
     * Moxy builds the presenter from the scope through this lambda.
     */
    val presenter by moxyPresenter { scope.getInstance(CreateReportPresenter::class.java) }

    lateinit var binding: FragmentCreateReportBinding

    /**
     * Writing to shared storage needs the permission only before Android 10.
     */
    private val writePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) presenter.onWriteFilePermissionsGranted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateReportBinding.inflate(inflater, container, false)
        // Only the back callback is passed, so this toolbar has no Skip item.
        binding.toolbar.setUpStep(presenter::onBackPressed)
        // The range view reports both dates on every change, and both are forwarded together.
        binding.dateRangeView.setOnChangeValueListener(object : DateRangeView.ChangeDateRangeListener {
            override fun onDateRangeChanged(startDate: LocalDate, endDate: LocalDate) {
                presenter.onDateRangeChanged(startDate, endDate)
            }
        })
        binding.btnCelsius.setOnClickListener { presenter.onCelsiusClicked() }
        binding.btnFahrenheit.setOnClickListener { presenter.onFahrenheitClicked() }
        // A checked-change listener also fires when isChecked is set from code and the state
        // changes, not only on user taps.
        binding.switchWithNote.setOnCheckedChangeListener { _, isChecked -> presenter.onWithNotesChecked(isChecked) }
        binding.btnCreateReport.setOnClickListener {
            // Below API 29 the tap asks for WRITE_EXTERNAL_STORAGE and the presenter hears only a
            // grant; a denial ends the tap silently. From API 29 the presenter is called at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                writePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                presenter.onWriteFilePermissionsGranted()
            }
        }
        return binding.root
    }

    /**
     * The observer is registered against viewLifecycleOwner, so it is tied to this view and is
     * registered again on each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "" is a written file, anything else the writer's error.
        presenter.writeFileMessage.observe(viewLifecycleOwner) { message ->
            if (message.isEmpty()) presenter.onWriteFileDone() else presenter.onWriteFileError(message)
        }
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showProgress() {
        binding.progressBar.isVisible = true
    }

    override fun hideProgress() {
        binding.progressBar.isVisible = false
    }

    /**
     * The two unit buttons act as a radio pair through isSelected; this and showRadioFahrenheit
     * always leave exactly one selected.
     */
    override fun showRadioCelsius() {
        binding.btnCelsius.isSelected = true
        binding.btnFahrenheit.isSelected = false
    }

    override fun showRadioFahrenheit() {
        binding.btnCelsius.isSelected = false
        binding.btnFahrenheit.isSelected = true
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * The start and end texts go to their own fields, while both range strings are passed together
     * to the range view.
     */
    override fun showDateRange(start: String, end: String, range: String, beautifulRange: String) {
        binding.dateRangeView.setStartDate(start)
        binding.dateRangeView.setEndDate(end)
        binding.dateRangeView.setFormattedDateRange(range, beautifulRange)
    }

    override fun shareTemperatureReport(file: File) {
        val context = requireContext()
        // The authority is the package name plus PROVIDER_POSTFIX; it must match a FileProvider
        // declared for the app whose paths cover the file, otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + PROVIDER_POSTFIX, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(CSV_MIME_TYPE)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI, and the chooser
        // is titled with the file's name.
        startActivity(Intent.createChooser(intent, file.name))
    }

    override fun setMeasurementsEvents(dates: List<DateTime>) {
        // Dates that have measurements are handed to the range view for marking.
        binding.dateRangeView.setDatesWithMeasurements(dates)
    }

    override fun changeReportButtonState(isEnabled: Boolean) {
        // The presenter alone decides when Create is enabled.
        binding.btnCreateReport.isEnabled = isEnabled
    }
}
