/*
 * Binds the sensor alerts settings layout, which has three material switches, a toolbar and a
 * sound label under a ConstraintLayout root. The inflate methods build the tree and pass its root
 * to bind. bind finds the five children by id, stopping at the first one that is absent, and only
 * a complete set reaches the private constructor. A missing view is reported by resource name
 * through a NullPointerException.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalvono.R;

public final class FragmentSensorAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each switch field is final, so toggling a switch changes that view's state but never the
   * reference held here.
   */
  @NonNull
  public final SwitchMaterial swAlertDisconnected;

  @NonNull
  public final SwitchMaterial swAlertSound;

  @NonNull
  public final SwitchMaterial swAlertVibration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlertSound;

  private FragmentSensorAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial swAlertDisconnected, @NonNull SwitchMaterial swAlertSound,
      @NonNull SwitchMaterial swAlertVibration, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlertSound) {
    this.rootView = rootView;
    this.swAlertDisconnected = swAlertDisconnected;
    this.swAlertSound = swAlertSound;
    this.swAlertVibration = swAlertVibration;
    this.toolbar = toolbar;
    this.tvAlertSound = tvAlertSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only borrows the parent for LayoutParams; the addView
    // call below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sensor_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup exits this block with id set to the failed view's id, and that value
    // drives the error message below.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.swAlertDisconnected;
      SwitchMaterial swAlertDisconnected = rootView.findViewById(id);
      if (swAlertDisconnected == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.swAlertSound;
      SwitchMaterial swAlertSound = rootView.findViewById(id);
      if (swAlertSound == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.swAlertVibration;
      SwitchMaterial swAlertVibration = rootView.findViewById(id);
      if (swAlertVibration == null) {
        break missingId;
      }

      // The toolbar id is resolved through the qualified R class, as the three switch ids above
      // are.
      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the other lookups in this method, this id is read from com.dalvono.R.
      id = R.id.tvAlertSound;
      TextView tvAlertSound = rootView.findViewById(id);
      if (tvAlertSound == null) {
        break missingId;
      }

      // The five children have been found at this point. The root must be a ConstraintLayout, or
      // the cast throws before any binding is returned.
      return new FragmentSensorAlertsBinding((ConstraintLayout) rootView, swAlertDisconnected,
          swAlertSound, swAlertVibration, toolbar, tvAlertSound);
    }
    // For example, if swAlertSound is absent, swAlertDisconnected has already been found, id holds
    // swAlertSound's id, and the message ends with its resource name, id/swAlertSound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
