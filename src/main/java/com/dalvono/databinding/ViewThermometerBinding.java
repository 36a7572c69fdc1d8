/*
 * Binds the view_thermometer layout, a ConstraintLayout with the two ImageViews
 * ivTemperatureBottom and ivTemperatureTop. Inflation always ends in bind, which looks both up by
 * id and builds the binding only when neither is missing.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class ViewThermometerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTemperatureBottom;

  @NonNull
  public final ImageView ivTemperatureTop;

  private ViewThermometerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTemperatureBottom, @NonNull ImageView ivTemperatureTop) {
    this.rootView = rootView;
    this.ivTemperatureBottom = ivTemperatureBottom;
    this.ivTemperatureTop = ivTemperatureTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThermometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is manual, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_thermometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThermometerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break reports that view's resource name. If
    // ivTemperatureBottom is absent, ivTemperatureTop is never searched.
    int id;
    missingId: {
      id = com.dalvono.masimoradiust.R.id.ivTemperatureBottom;
      ImageView ivTemperatureBottom = rootView.findViewById(id);
      if (ivTemperatureBottom == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivTemperatureTop;
      ImageView ivTemperatureTop = rootView.findViewById(id);
      if (ivTemperatureTop == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException here.
      return new ViewThermometerBinding((ConstraintLayout) rootView, ivTemperatureBottom,
          ivTemperatureTop);
    }
    // Reached only through a break; the message is the fixed prefix followed by the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
