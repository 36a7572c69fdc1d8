/*
 * Binds the edit-user-name layout. inflate creates the view tree, and bind looks up five required
 * children by id and wraps them, together with the root, in an immutable holder. Either entry
 * point fails with a NullPointerException that names the first child id not found.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvono.R;

public final class FragmentEditUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private FragmentEditUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etName, @NonNull ImageView ivBack, @NonNull TextInputLayout tilName,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tilName = tilName;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, which would then return the parent instead of
    // the new root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_user_name, parent, false);
    // A caller passing true must also supply a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserNameBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks to the shared error path with id still set to the failing lookup; if
    // etName and tvTitle were both absent, etName would be reported because it is checked first.
    missingId: {
      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(R.id.etName);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(R.id.tilName);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here even when all five children were found.
      return new FragmentEditUserNameBinding((ConstraintLayout) rootView, etName, ivBack, tilName,
          tvSave, tvTitle);
    }
    // Converts the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
