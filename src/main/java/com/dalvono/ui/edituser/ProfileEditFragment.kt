/*
 * Lists the profile fields as buttons that each hand off to the presenter, and runs the photo,
 * permission and delete flows. Permission and activity results come back through launchers
 * registered as properties, and each ends in a presenter callback, except that a granted gallery
 * permission opens the picker directly. The presenter drives the screen back through showUser, the
 * dialogs and the progress overlay.
 */
package com.dalvono.ui.edituser

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.databinding.DialogDeleteUserBinding
import com.dalvono.databinding.FragmentEditProfileBinding
import com.dalvono.databinding.FragmentProgressBinding
import com.dalvono.domain.FileWrapper
import com.dalvono.presentation.edituser.ProfileEditPresenter
import com.dalvono.presentation.edituser.view.ProfileEditView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.model.Gender
import com.dalvono.ui.model.User
import com.dalvono.ui.user.userphoto.UserPhotoDialogFragment
import com.dalvono.ui.views.setUp
import com.dalvono.util.CONTENT_TYPE_IMAGE
import com.dalvono.util.captureMedia
import com.dalvono.util.createGetContentIntent
import com.dalvono.util.getTakePhotoIntent
import com.dalvono.util.insertRoundImage
import com.dalvono.util.showSuccessToast
import com.dalvono.util.visible
import moxy.ktx.moxyPresenter

/**
 * The user's profile: name, gender, birthday and photo, fever threshold, sensor, reminders,
 * debug settings and deleting the user.
 */
class ProfileEditFragment : BaseFragment(), ProfileEditView {

    val presenter by moxyPresenter { scope.getInstance(ProfileEditPresenter::class.java) }

    lateinit var binding: FragmentEditProfileBinding
    /**
     * An overlay layout inflated into the root in onCreateView, hidden at first and toggled only
     * by showProgress.
     */
    private lateinit var progress: FragmentProgressBinding

    /**
     * Requests CAMERA; the grant and the denial each have their own presenter callback.
     */
    private val takePhotoPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) presenter.onPhotoPermissionsSuccess() else presenter.onPermissionsError()
    }

    /**
     * A grant opens the gallery at once without asking the presenter. browsePhoto is declared
     * below, but this callback only runs once a result arrives, after every property has been
     * initialised.
     */
    private val browsePhotoPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) browsePhoto.launch(createGetContentIntent(CONTENT_TYPE_IMAGE, getString(R.string.choose_from_gallery)))
        else presenter.onPermissionsError()
    }

    /**
     * Only RESULT_OK counts as a photo; any other result code, including a cancel, goes to
     * onPhotoCanceled.
     */
    private val capturePhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) presenter.onPhotoCaptured() else presenter.onPhotoCanceled()
    }

    /**
     * When the result has no data, or captureMedia returns null, nothing is reported to the
     * presenter, unlike the capture launcher which reports a cancel.
     */
    private val browsePhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.captureMedia()?.let { presenter.onImageSelected(it.toString()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        // attachToRoot is true, so the overlay is added as the last child of the root, and the
        // returned binding belongs to that added view.
        progress = FragmentProgressBinding.inflate(inflater, binding.root, true)
        progress.root.visible(false)
        binding.ivBack.setOnClickListener { presenter.onBackPressed() }
        binding.ivPhoto.setOnClickListener { presenter.onPhotoClicked() }
        binding.btnName.setUp(getString(R.string.name)) { presenter.editName() }
        binding.btnGender.setUp(getString(R.string.gender)) { presenter.editGender() }
        binding.btnBirthday.setUp(getString(R.string.birthday)) { presenter.editBirthday() }
        binding.btnFeverThreshold.setOnClickListener { presenter.onThresholdClicked() }
        binding.btnManageConnectSensor.setOnClickListener { presenter.onSensorConnectClicked() }
        binding.btnMedicationReminders.setOnClickListener { presenter.onMedicationRemindersClicked() }
        binding.btnFakeData.setOnClickListener { presenter.fakeData() }
        binding.btnDeleteUser.setOnClickListener { presenter.onDeleteUserClicked() }
        return binding.root
    }

    override fun showUser(user: User) {
        binding.btnName.setValue(user.name)
        // As an expression this when must cover every Gender case, so a new case needs its own
        // branch; Undefined shows an empty value.
        binding.btnGender.setValue(when (user.gender) {
            Gender.Male -> getString(R.string.gender_male)
            Gender.Female -> getString(R.string.gender_female)
            Gender.Other -> getString(R.string.gender_other)
            Gender.Undefined -> ""
        })
        binding.btnBirthday.setValue(user.birthday)
        showPhoto(user.photo)
    }

    override fun showPhoto(photo: String?) {
        // ic_userpic_default is passed along with the photo, which may be null.
        binding.ivPhoto.insertRoundImage(photo, R.drawable.ic_userpic_default)
    }

    override fun requestTakePhotoPermissions() {
        takePhotoPermission.launch(Manifest.permission.CAMERA)
    }

    override fun requestBrowsePhotoPermissions() {
        browsePhotoPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun showPhotoDialog(photo: String?) {
        // The dialog gets the current photo and three actions, each wrapping the presenter, and is
        // shown in the child fragment manager tagged with its class name.
        UserPhotoDialogFragment(
            photo,
            ProfileEditTakePhotoAction(presenter),
            ProfileEditSelectPhotoAction(presenter),
            ProfileEditDeletePhotoAction(presenter)
        ).show(childFragmentManager, UserPhotoDialogFragment::class.java.name)
    }

    override fun takePhoto(fileWrapper: FileWrapper) {
        // The target path comes from the FileWrapper chosen by the presenter; the result returns
        // through capturePhoto.
        capturePhoto.launch(getTakePhotoIntent(requireContext(), fileWrapper.pathToFile))
    }

    override fun showUpdateSuccessView() {
        requireContext().showSuccessToast(getString(R.string.profile_updated_message))
    }

    override fun showDeleteDialog() {
        val dialogBinding = DialogDeleteUserBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.setText(R.string.delete_user)
        dialogBinding.tvTemperatureDescription.setText(R.string.delete_user_message)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        // Cancel goes through a listener holding this dialog, while Delete closes the dialog
        // before telling the presenter.
        dialogBinding.btnCancel.setOnClickListener(ProfileEditDeleteDialogClickListener(dialog))
        dialogBinding.btnDelete.setOnClickListener {
            dialog.dismiss()
            presenter.onDeleteUserConfirmed()
        }
    }

    override fun showLastUserDialog() {
        // The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.last_user_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showDebugMode(debugMode: Boolean) {
        // The listener is detached while isChecked is set from code, so showing the stored mode
        // does not report a change; it is attached again afterwards.
        binding.btnDebugMode.setOnCheckedChangeListener(null)
        binding.btnDebugMode.isChecked = debugMode
        binding.btnDebugMode.setOnCheckedChangeListener(ProfileEditDebugModeListener(this))
    }

    override fun showBluetoothConnected(sensorId: String?) {
        // A non-null sensor ID shows the sensor label; null offers connecting one.
        binding.btnManageConnectSensor.setText(if (sensorId != null) R.string.sensor else R.string.connect_sensor)
    }

    override fun showDisconnectFromPreviousUserDialog(previousUsername: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.disconnect_previous_user_message, previousUsername ?: getString(R.string.new_user)))
            .setPositiveButton(R.string.ok) { _, _ -> presenter.onAcceptDisconnectFromPreviousUser() }
            .setNegativeButton(R.string.cancel, ProfileEditDisconnectDialogClickListener)
            .show()
    }

    override fun showProgress(isVisible: Boolean) {
        progress.root.visible(isVisible)
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
