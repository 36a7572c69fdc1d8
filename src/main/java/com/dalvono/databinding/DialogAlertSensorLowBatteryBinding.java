/*
 * Gives typed access to the views of the dialog_alert_sensor_low_battery layout: two buttons, a
 * divider and two text views. The inflate overloads inflate the layout and pass the result to
 * bind. bind resolves every child by id before building the object, so either all fields are set
 * or an exception is thrown.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class DialogAlertSensorLowBatteryBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind as the tree root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuySensor;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView tvLowBatteryDescription;

  @NonNull
  public final TextView tvLowBatteryTitle;

  /**
   * Private. Only bind calls it, and only after every lookup has succeeded.
   */
  private DialogAlertSensorLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuySensor, @NonNull Button btnDismiss, @NonNull View dividerTitle,
      @NonNull TextView tvLowBatteryDescription, @NonNull TextView tvLowBatteryTitle) {
    this.rootView = rootView;
    this.btnBuySensor = btnBuySensor;
    this.btnDismiss = btnDismiss;
    this.dividerTitle = dividerTitle;
    this.tvLowBatteryDescription = tvLowBatteryDescription;
    this.tvLowBatteryTitle = tvLowBatteryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertSensorLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertSensorLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not add the view itself. A non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_alert_sensor_low_battery, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children in a fixed order and returns only when all five are present.
   */
  @NonNull
  public static DialogAlertSensorLowBatteryBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block early, and id then names that child for the error
    // path below.
    missingId: {
      // Both button ids are taken from com.dalvono.masimoradiust.R, and the remaining three come
      // from com.dalvono.R.
      id = com.dalvono.masimoradiust.R.id.btnBuySensor;
      Button btnBuySensor = rootView.findViewById(id);
      if (btnBuySensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnDismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.tvLowBatteryDescription;
      TextView tvLowBatteryDescription = rootView.findViewById(id);
      if (tvLowBatteryDescription == null) {
        break missingId;
      }

      id = R.id.tvLowBatteryTitle;
      TextView tvLowBatteryTitle = rootView.findViewById(id);
      if (tvLowBatteryTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogAlertSensorLowBatteryBinding((ConstraintLayout) rootView, btnBuySensor,
          btnDismiss, dividerTitle, tvLowBatteryDescription, tvLowBatteryTitle);
    }
    // getResourceName resolves the failed id to a package:id/entry name. A missing
    // tvLowBatteryTitle gives a message ending in ":id/tvLowBatteryTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
