/*
 * Binds the birthday editing layout, whose ConstraintLayout root holds a date picker, a back
 * image, a save text view and a title. inflate inflates R.layout.fragment_edit_birthday and passes
 * the root to bind, which requires all four views before building the binding. If any of them is
 * absent, bind throws a NullPointerException naming the first missing ID.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class FragmentEditBirthdayBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot can return that type directly and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private FragmentEditBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePicker, @NonNull ImageView ivBack, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned, while the parent still supplies
    // LayoutParams for its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_edit_birthday, parent, false);
    // Asking to attach requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root was already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order datePicker, ivBack, tvSave, tvTitle; a failure breaks here with id
    // still set to that view's ID.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(com.dalvono.masimoradiust.R.id.datePicker);
      if (datePicker == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSave;
      TextView tvSave = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is reached only after all four views were found, and it throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentEditBirthdayBinding((ConstraintLayout) rootView, datePicker, ivBack, tvSave,
          tvTitle);
    }
    // Converts the failed numeric ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so every @NonNull field is guaranteed
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
