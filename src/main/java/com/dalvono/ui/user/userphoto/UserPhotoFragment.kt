/*
 * Runs the photo step. Tapping the photo goes to UserPhotoPresenter, which opens a dialog with
 * take, choose and delete actions. Taking a photo requests the camera permission, and the
 * presenter then hands over a FileWrapper whose path builds the camera intent. Choosing a photo
 * requests the storage permission and opens a get-content picker, whose result is passed on as a
 * string. Every permission and activity result goes back to the presenter, except a granted
 * storage permission, which opens the gallery directly.
 */
package com.dalvono.ui.user.userphoto

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.dalvono.R
import com.dalvono.databinding.FragmentUserPhotoBinding
import com.dalvono.domain.FileWrapper
import com.dalvono.presentation.user.userphoto.UserPhotoPresenter
import com.dalvono.presentation.user.userphoto.UserPhotoView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.CONTENT_TYPE_IMAGE
import com.dalvono.util.captureMedia
import com.dalvono.util.createGetContentIntent
import com.dalvono.util.getTakePhotoIntent
import com.dalvono.util.insertRoundImage
import moxy.ktx.moxyPresenter

/**
 * Tag under which the photo dialog is added to the child fragment manager.
 */
private const val TAG_PHOTO_DIALOG = "photo_dialog"

/**
 * Fourth step of the user flow: take, choose or remove a photo; it is saved on Next.
 */
class UserPhotoFragment : BaseFragment(), UserPhotoView {

    private val fromSettings by BundleExtractorDelegate<UserPhotoFragment, Boolean>(
        UserPhotoFragmentBooleanArgument("fromSettings", false)
    )

    val presenter by moxyPresenter { scope.getInstance(UserPhotoPresenter::class.java) }

    lateinit var binding: FragmentUserPhotoBinding

    /**
     * registerForActivityResult has to be called before the fragment is started, so all four
     * launchers are registered as property initializers.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) presenter.onPhotoPermissionsSuccess() else presenter.onPermissionsError()
    }

    private val storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // gallery is declared below, but this lambda runs only after a permission result, when
            // every property is already set.
            gallery.launch(createGetContentIntent(CONTENT_TYPE_IMAGE, getString(R.string.choose_from_gallery)))
        } else {
            presenter.onPermissionsError()
        }
    }

    /**
     * Only the result code is checked; the photo itself sits at the path of the FileWrapper given
     * to takePhoto.
     */
    private val camera = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) presenter.onPhotoCaptured() else presenter.onPhotoCanceled()
    }

    private val gallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.captureMedia()?.let { presenter.onImageSelected(it.toString()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserPhotoBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(presenter::onBackPressed) { presenter.onSkipClicked(fromSettings) }
        binding.ivPhoto.setOnClickListener { presenter.onPhotoClicked() }
        binding.btnNext.setOnClickListener { presenter.onNextClicked(fromSettings) }
        return binding.root
    }

    override fun showPhoto(photo: String?) {
        binding.ivPhoto.insertRoundImage(photo, R.drawable.ic_userpic_default)
    }

    override fun requestTakePhotoPermissions() {
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun requestBrowsePhotoPermissions() {
        storagePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun showPhotoDialog(photo: String?) {
        // Each action wraps the presenter, so the dialog's choices go back to it.
        UserPhotoDialogFragment(photo, TakePhotoAction(presenter), SelectPhotoAction(presenter), DeletePhotoAction(presenter))
            .show(childFragmentManager, TAG_PHOTO_DIALOG)
    }

    override fun takePhoto(fileWrapper: FileWrapper) {
        camera.launch(getTakePhotoIntent(requireContext(), fileWrapper.pathToFile))
    }

    /**
     * Next changes state only through the presenter; its starting state comes from the layout.
     */
    override fun enableNextButton(isEnabled: Boolean) {
        binding.btnNext.isEnabled = isEnabled
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
