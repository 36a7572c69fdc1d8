/*
 * Wraps the empty_sensor_view layout, a ConstraintLayout root holding one ImageView and two
 * TextViews, into typed final fields. inflate builds the layout and hands its root to bind. bind
 * finds each child under that root in field-name order and returns a binding only when all three
 * are present. Otherwise it throws an exception that names the first missing ID.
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

import com.dalvono.R;

public final class EmptySensorViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers need no cast. The cast in bind makes a
   * root of any other class fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSensorSync;

  @NonNull
  public final TextView tvEmptyTemperature;

  @NonNull
  public final TextView tvUpdated;

  private EmptySensorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSensorSync, @NonNull TextView tvEmptyTemperature,
      @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.ivSensorSync = ivSensorSync;
    this.tvEmptyTemperature = tvEmptyTemperature;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySensorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied. Pass a
    // parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySensorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually, so bind always receives the
    // layout's own root rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.empty_sensor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySensorViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = com.dalvono.masimoradiust.R.id.ivSensorSync;
      // findViewById searches rootView itself and its descendants. A view with this ID but a
      // different class fails here with ClassCastException, not through the missing-view path.
      ImageView ivSensorSync = rootView.findViewById(id);
      if (ivSensorSync == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvEmptyTemperature;
      TextView tvEmptyTemperature = rootView.findViewById(id);
      if (tvEmptyTemperature == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvUpdated;
      TextView tvUpdated = rootView.findViewById(id);
      if (tvUpdated == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what makes the @NonNull fields
      // hold.
      return new EmptySensorViewBinding((ConstraintLayout) rootView, ivSensorSync,
          tvEmptyTemperature, tvUpdated);
    }
    // getResourceName turns the integer ID into a package-qualified entry name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
