/*
 * Gives typed access to the five views of the fragment_user_age layout: a button, a date picker, a
 * divider, a guideline and a toolbar, under a ConstraintLayout root. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each view and throws, naming the
 * id, at the first one that is missing. Otherwise it builds an instance that holds those views in
 * final fields.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class FragmentUserAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline percentGuideline;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind reaches this private constructor, after every lookup has returned a non-null view.
   */
  private FragmentUserAgeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull DatePicker datePicker, @NonNull View divider, @NonNull Guideline percentGuideline,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.datePicker = datePicker;
    this.divider = divider;
    this.percentGuideline = percentGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_age, parent, false);
    // A true flag requires a non-null parent; the root is added after inflating, so it already
    // carries layout params derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any break leaves id pointing at the view that was not found, and completing the block always
    // returns.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.datePicker;
      // A view under this id that is not a DatePicker causes a ClassCastException at this
      // assignment rather than a break.
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.percentGuideline;
      Guideline percentGuideline = rootView.findViewById(id);
      if (percentGuideline == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a ConstraintLayout.
      return new FragmentUserAgeBinding((ConstraintLayout) rootView, btnNext, datePicker, divider,
          percentGuideline, toolbar);
    }
    // Builds a readable name such as one ending in ":id/datePicker" from the numeric id kept by
    // the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
