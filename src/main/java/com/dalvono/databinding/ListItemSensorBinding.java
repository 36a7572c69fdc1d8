/*
 * Binds the sensor list row layout: a ConstraintLayout root holding a radio button and a text
 * view. inflate builds the row and passes it to bind, which resolves both children and throws if
 * either is absent.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class ListItemSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listItemRow;

  @NonNull
  public final RadioButton rbSensor;

  @NonNull
  public final TextView tvSensor;

  private ListItemSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemRow, @NonNull RadioButton rbSensor,
      @NonNull TextView tvSensor) {
    this.rootView = rootView;
    this.listItemRow = listItemRow;
    this.rbSensor = rbSensor;
    this.tvSensor = tvSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSensorBinding bind(@NonNull View rootView) {
    // Breaks out on the first required view that is missing.
    int id;
    missingId: {
      // The row is taken from the root directly, not looked up, so this cast runs before any child
      // lookup and a non-ConstraintLayout root fails at once.
      ConstraintLayout listItemRow = (ConstraintLayout) rootView;

      id = R.id.rbSensor;
      RadioButton rbSensor = rootView.findViewById(id);
      if (rbSensor == null) {
        break missingId;
      }

      id = R.id.tvSensor;
      TextView tvSensor = rootView.findViewById(id);
      if (tvSensor == null) {
        break missingId;
      }

      return new ListItemSensorBinding((ConstraintLayout) rootView, listItemRow, rbSensor,
          tvSensor);
    }
    // Reached only through a break; id then holds whichever of the two IDs was checked last, which
    // is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
