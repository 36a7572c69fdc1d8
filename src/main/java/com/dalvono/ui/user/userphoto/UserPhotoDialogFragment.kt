/*
 * Shows an untitled, non-cancelable dialog with take-photo, gallery, delete and cancel actions.
 * The take-photo, gallery and delete actions run their callback and then dismiss the dialog, while
 * cancel only dismisses it. The callbacks and the current photo are constructor properties, and
 * delete is shown only when photo is non-null. Callbacks default to no-ops, so an unset action
 * just closes the dialog.
 */
package com.dalvono.ui.user.userphoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvono.R

class UserPhotoDialogFragment(
    var photo: String? = null,
    var onTakePhoto: () -> Unit = {},
    var onSelectPhoto: () -> Unit = {},
    var onDeletePhoto: () -> Unit = {}
) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_upload_photo, container, false)

        val dialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Back presses and taps outside cannot close the dialog, so it ends only through one of
        // its actions.
        isCancelable = false

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvTakePhotoAction).setOnClickListener {
            onTakePhoto()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvGalleryAction).setOnClickListener {
            onSelectPhoto()
            dismiss()
        }

        // Photo is read once when the view is created, so changing it later does not update this
        // visibility.
        requireView().findViewById<TextView>(R.id.tvDeleteAction).visibility =
            if (photo != null) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.tvDeleteAction).setOnClickListener {
            onDeletePhoto()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvCancelAction).setOnClickListener {
            dismiss()
        }

    }
}
