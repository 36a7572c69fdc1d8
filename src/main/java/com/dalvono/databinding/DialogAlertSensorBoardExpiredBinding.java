/*
 * Gives typed access to the views of the dialog_alert_sensor_board_expired layout, so callers do
 * not have to look each one up by id. Both inflate overloads build the view tree and pass it to
 * bind. bind finds five child views by id and stores them, together with the root, in final
 * fields. Callers that inflated the layout themselves can call bind directly on that tree.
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

public final class DialogAlertSensorBoardExpiredBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object that was passed to bind, cast to ConstraintLayout.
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
  public final TextView tvBoardExpiredDescription;

  @NonNull
  public final TextView tvBoardExpiredTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogAlertSensorBoardExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuySensor, @NonNull Button btnDismiss, @NonNull View dividerTitle,
      @NonNull TextView tvBoardExpiredDescription, @NonNull TextView tvBoardExpiredTitle) {
    this.rootView = rootView;
    this.btnBuySensor = btnBuySensor;
    this.btnDismiss = btnDismiss;
    this.dividerTitle = dividerTitle;
    this.tvBoardExpiredDescription = tvBoardExpiredDescription;
    this.tvBoardExpiredTitle = tvBoardExpiredTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertSensorBoardExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertSensorBoardExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, but
    // leaves adding the view to the code below.
    View root = inflater.inflate(R.layout.dialog_alert_sensor_board_expired, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stops at the first one that is missing, so
   * a returned binding never holds a null field.
   */
  @NonNull
  public static DialogAlertSensorBoardExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, with id
    // still holding the id of the view that was not found.
    missingId: {
      // Both buttons are resolved through com.dalvono.masimoradiust.R, while the other ids come
      // from com.dalvono.R, so the layout's ids must match those constants.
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

      id = R.id.tvBoardExpiredDescription;
      TextView tvBoardExpiredDescription = rootView.findViewById(id);
      if (tvBoardExpiredDescription == null) {
        break missingId;
      }

      id = R.id.tvBoardExpiredTitle;
      TextView tvBoardExpiredTitle = rootView.findViewById(id);
      if (tvBoardExpiredTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the supplied tree is not a
      // ConstraintLayout.
      return new DialogAlertSensorBoardExpiredBinding((ConstraintLayout) rootView, btnBuySensor,
          btnDismiss, dividerTitle, tvBoardExpiredDescription, tvBoardExpiredTitle);
    }
    // getResourceName turns the id into a name of the form package:id/entry. If btnBuySensor is
    // found but btnDismiss is not, the message ends with ":id/btnDismiss".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
