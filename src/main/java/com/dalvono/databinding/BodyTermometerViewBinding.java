/*
 * Binds the body_termometer_view layout, exposing a bottom Guideline, two ImageViews, a ScaleView,
 * a ThermometerView and min and max temperature TextViews under a ConstraintLayout root. inflate
 * builds the view tree detached, attaches it when asked, and finishes in bind. bind fetches the
 * seven children in a fixed order, stops at the first one findViewById cannot find, and reports
 * that ID's resource name in a NullPointerException. All fields are final and set once in the
 * private constructor, so a binding always refers to the view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;
import com.dalvono.ui.views.ScaleView;
import com.dalvono.util.ThermometerView;

public final class BodyTermometerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivHider;

  @NonNull
  public final ScaleView scaleView;

  @NonNull
  public final ThermometerView thermometerView;

  @NonNull
  public final TextView tvTemperatureMax;

  @NonNull
  public final TextView tvTemperatureMin;

  private BodyTermometerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView ivDot, @NonNull ImageView ivHider,
      @NonNull ScaleView scaleView, @NonNull ThermometerView thermometerView,
      @NonNull TextView tvTemperatureMax, @NonNull TextView tvTemperatureMin) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.ivDot = ivDot;
    this.ivHider = ivHider;
    this.scaleView = scaleView;
    this.thermometerView = thermometerView;
    this.tvTemperatureMax = tvTemperatureMax;
    this.tvTemperatureMin = tvTemperatureMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyTermometerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyTermometerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can apply its layout parameters; the false flag stops
    // the view from being added here and again by addView below.
    View root = inflater.inflate(R.layout.body_termometer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyTermometerViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // R.id and com.dalvono.masimoradiust.R.id are mixed here, so each ID must come from the R
      // class that matches the inflated layout.
      id = R.id.bottomGuideline;
      // findViewById searches the root and all its descendants, so a child nested inside another
      // group is still found.
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivDot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivHider;
      ImageView ivHider = rootView.findViewById(id);
      if (ivHider == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.scaleView;
      ScaleView scaleView = rootView.findViewById(id);
      if (scaleView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.thermometerView;
      ThermometerView thermometerView = rootView.findViewById(id);
      if (thermometerView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureMax;
      TextView tvTemperatureMax = rootView.findViewById(id);
      if (tvTemperatureMax == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureMin;
      TextView tvTemperatureMin = rootView.findViewById(id);
      if (tvTemperatureMin == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new BodyTermometerViewBinding((ConstraintLayout) rootView, bottomGuideline, ivDot,
          ivHider, scaleView, thermometerView, tvTemperatureMax, tvTemperatureMin);
    }
    // Reached only through a break, so id holds the last ID tried: if ivHider is missing,
    // bottomGuideline and ivDot were found and the message names ivHider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
