/*
 * Gives typed access to the views of the dialog_alert_sensor_disconnect layout: two buttons, a
 * divider and two text views, plus the root. The inflate overloads create the tree and delegate to
 * bind. bind resolves each child by id, fails on the first one it cannot find, and otherwise
 * freezes all references in final fields.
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

public final class DialogAlertSensorDisconnectBinding implements ViewBinding {
  /**
   * Holds the tree root passed to bind; getRoot returns this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView tvDisconnectedTitle;

  @NonNull
  public final TextView tvLowBatteryDescription;

  /**
   * Reachable only through bind, which guarantees that each argument is non-null.
   */
  private DialogAlertSensorDisconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDismiss, @NonNull Button btnReconnect, @NonNull View dividerTitle,
      @NonNull TextView tvDisconnectedTitle, @NonNull TextView tvLowBatteryDescription) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnReconnect = btnReconnect;
    this.dividerTitle = dividerTitle;
    this.tvDisconnectedTitle = tvDisconnectedTitle;
    this.tvLowBatteryDescription = tvLowBatteryDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertSensorDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertSensorDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_alert_sensor_disconnect, parent, false);
    // Attaching calls addView on the parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in the order listed. The order decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static DialogAlertSensorDisconnectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the id that failed, for the
    // message built after it.
    missingId: {
      // Both button ids come from com.dalvono.masimoradiust.R, and the divider and text ids come
      // from com.dalvono.R.
      id = com.dalvono.masimoradiust.R.id.btnDismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnReconnect;
      Button btnReconnect = rootView.findViewById(id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.tvDisconnectedTitle;
      TextView tvDisconnectedTitle = rootView.findViewById(id);
      if (tvDisconnectedTitle == null) {
        break missingId;
      }

      id = R.id.tvLowBatteryDescription;
      TextView tvLowBatteryDescription = rootView.findViewById(id);
      if (tvLowBatteryDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root view is not a ConstraintLayout.
      return new DialogAlertSensorDisconnectBinding((ConstraintLayout) rootView, btnDismiss,
          btnReconnect, dividerTitle, tvDisconnectedTitle, tvLowBatteryDescription);
    }
    // If btnDismiss is found but btnReconnect is not, getResourceName yields a name ending in
    // ":id/btnReconnect", and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
