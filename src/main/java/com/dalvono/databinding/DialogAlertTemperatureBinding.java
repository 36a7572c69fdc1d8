/*
 * Gives typed access to the views of the dialog_alert_temperature layout: one button, a divider
 * and three text views. The inflate overloads inflate the layout and pass the tree to bind. bind
 * resolves all five children by id and throws as soon as one is absent, so every field of a
 * returned instance refers to a real view.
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

public final class DialogAlertTemperatureBinding implements ViewBinding {
  /**
   * The tree root received by bind; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView tvTemperatureDescription;

  @NonNull
  public final TextView tvTemperatureTitle;

  @NonNull
  public final TextView tvTemperatureValue;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private DialogAlertTemperatureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull View dividerTitle, @NonNull TextView tvTemperatureDescription,
      @NonNull TextView tvTemperatureTitle, @NonNull TextView tvTemperatureValue) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dividerTitle = dividerTitle;
    this.tvTemperatureDescription = tvTemperatureDescription;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvTemperatureValue = tvTemperatureValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. A non-null parent contributes only layout parameters
    // here.
    View root = inflater.inflate(R.layout.dialog_alert_temperature, parent, false);
    // Attaching calls addView on parent, so a null parent combined with true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves btnOk first and tvTemperatureValue last, stopping at the first id whose view is
   * absent.
   */
  @NonNull
  public static DialogAlertTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id.
    missingId: {
      // btnOk and the three text views use com.dalvono.masimoradiust.R ids, while dividerTitle
      // uses com.dalvono.R.
      id = com.dalvono.masimoradiust.R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureDescription;
      TextView tvTemperatureDescription = rootView.findViewById(id);
      if (tvTemperatureDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureTitle;
      TextView tvTemperatureTitle = rootView.findViewById(id);
      if (tvTemperatureTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureValue;
      TextView tvTemperatureValue = rootView.findViewById(id);
      if (tvTemperatureValue == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogAlertTemperatureBinding((ConstraintLayout) rootView, btnOk, dividerTitle,
          tvTemperatureDescription, tvTemperatureTitle, tvTemperatureValue);
    }
    // If btnOk and dividerTitle are found but tvTemperatureDescription is not, getResourceName
    // gives a name ending in ":id/tvTemperatureDescription", and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
