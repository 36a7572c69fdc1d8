/*
 * Gives typed access to the four child views of the dialog_alert_sensor_searching layout, which
 * has two buttons and two text views but no divider. The inflate overloads create the tree and
 * call bind. bind looks up each child by id, fails on the first one missing, and stores the
 * results in final fields.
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

public final class DialogAlertSensorSearchingBinding implements ViewBinding {
  /**
   * Same object that was handed to bind as the tree root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnReplaceSensor;

  @NonNull
  public final TextView tvSensorSearchingDescription;

  @NonNull
  public final TextView tvSensorSearchingTitle;

  /**
   * Private, so a caller cannot build an instance with null views; only bind calls it.
   */
  private DialogAlertSensorSearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDismiss, @NonNull Button btnReplaceSensor,
      @NonNull TextView tvSensorSearchingDescription, @NonNull TextView tvSensorSearchingTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnReplaceSensor = btnReplaceSensor;
    this.tvSensorSearchingDescription = tvSensorSearchingDescription;
    this.tvSensorSearchingTitle = tvSensorSearchingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertSensorSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertSensorSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means a non-null parent only provides layout parameters at this
    // step.
    View root = inflater.inflate(R.layout.dialog_alert_sensor_searching, parent, false);
    // When true, addView needs a non-null parent, or a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up four children in the order listed, so the first missing one in that order is the one
   * reported.
   */
  @NonNull
  public static DialogAlertSensorSearchingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the error path, with id left holding the id that
    // failed.
    missingId: {
      // The first three ids come from com.dalvono.masimoradiust.R, and only tvSensorSearchingTitle
      // comes from com.dalvono.R.
      id = com.dalvono.masimoradiust.R.id.btnDismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnReplaceSensor;
      Button btnReplaceSensor = rootView.findViewById(id);
      if (btnReplaceSensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSensorSearchingDescription;
      TextView tvSensorSearchingDescription = rootView.findViewById(id);
      if (tvSensorSearchingDescription == null) {
        break missingId;
      }

      id = R.id.tvSensorSearchingTitle;
      TextView tvSensorSearchingTitle = rootView.findViewById(id);
      if (tvSensorSearchingTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogAlertSensorSearchingBinding((ConstraintLayout) rootView, btnDismiss,
          btnReplaceSensor, tvSensorSearchingDescription, tvSensorSearchingTitle);
    }
    // For example, if both buttons are found but tvSensorSearchingDescription is not, the message
    // ends with ":id/tvSensorSearchingDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
