/*
 * Exposes the views of the user settings screen as fourteen typed, non-null fields over a
 * ConstraintLayout root, among them a BluetoothView, a SwitchCompat, a CardView, two ImageViews
 * and several TextViews. Inflation goes through inflate, which inflates
 * R.layout.fragment_user_settings and calls bind. bind resolves each child by id in declaration
 * order and stops at the first one absent with a NullPointerException. Because the constructor is
 * private and only bind calls it, code holding an instance can use every field without null
 * checks.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;
import com.dalvono.ui.views.BluetoothView;

public final class FragmentUserSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BluetoothView bluetoothView;

  /**
   * The only SwitchCompat among the bound views, so its on/off state is read through isChecked and
   * observed with a checked-change listener from CompoundButton.
   */
  @NonNull
  public final SwitchCompat btnDebugMode;

  /**
   * This and the other btn fields after btnDebugMode are TextViews, so callers attach behaviour
   * through View listeners rather than Button methods.
   */
  @NonNull
  public final TextView btnDeleteUser;

  @NonNull
  public final TextView btnFeverThreshold;

  @NonNull
  public final TextView btnSeePrevSession;

  @NonNull
  public final TextView btnSensor;

  @NonNull
  public final TextView btnUserProfile;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvSensorId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSensorId;

  private FragmentUserSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BluetoothView bluetoothView, @NonNull SwitchCompat btnDebugMode,
      @NonNull TextView btnDeleteUser, @NonNull TextView btnFeverThreshold,
      @NonNull TextView btnSeePrevSession, @NonNull TextView btnSensor,
      @NonNull TextView btnUserProfile, @NonNull CardView cardView, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull ImageView ivPhoto, @NonNull TextView tvSensorId,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSensorId) {
    this.rootView = rootView;
    this.bluetoothView = bluetoothView;
    this.btnDebugMode = btnDebugMode;
    this.btnDeleteUser = btnDeleteUser;
    this.btnFeverThreshold = btnFeverThreshold;
    this.btnSeePrevSession = btnSeePrevSession;
    this.btnSensor = btnSensor;
    this.btnUserProfile = btnUserProfile;
    this.cardView = cardView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.tvSensorId = tvSensorId;
    this.tvTitle = tvTitle;
    this.tvTitleSensorId = tvTitleSensorId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while attaching stays in
    // the addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be named in the error.
    int id;
    // Fourteen lookups run in the order of the fields, and the first absent view breaks out with
    // id still set to it; for example, if divider and tvTitle are both absent, divider is reported
    // because its check comes earlier.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.bluetoothView;
      BluetoothView bluetoothView = rootView.findViewById(id);
      if (bluetoothView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnDebugMode;
      SwitchCompat btnDebugMode = rootView.findViewById(id);
      if (btnDebugMode == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnDeleteUser;
      TextView btnDeleteUser = rootView.findViewById(id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnFeverThreshold;
      TextView btnFeverThreshold = rootView.findViewById(id);
      if (btnFeverThreshold == null) {
        break missingId;
      }

      // This id comes from com.dalvono.R, while most ids here come from
      // com.dalvono.masimoradiust.R; each constant must match the id in the inflated layout for
      // its lookup to succeed.
      id = R.id.btnSeePrevSession;
      TextView btnSeePrevSession = rootView.findViewById(id);
      if (btnSeePrevSession == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnSensor;
      TextView btnSensor = rootView.findViewById(id);
      if (btnSensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnUserProfile;
      TextView btnUserProfile = rootView.findViewById(id);
      if (btnUserProfile == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSensorId;
      TextView tvSensorId = rootView.findViewById(id);
      if (tvSensorId == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitleSensorId;
      TextView tvTitleSensorId = rootView.findViewById(id);
      if (tvTitleSensorId == null) {
        break missingId;
      }

      // Built only after all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentUserSettingsBinding((ConstraintLayout) rootView, bluetoothView, btnDebugMode,
          btnDeleteUser, btnFeverThreshold, btnSeePrevSession, btnSensor, btnUserProfile, cardView,
          divider, ivClose, ivPhoto, tvSensorId, tvTitle, tvTitleSensorId);
    }
    // id here is the last one assigned, which belongs to the failing lookup, and getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
