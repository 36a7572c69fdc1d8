/*
 * Inflates the manage-sensor layout, or wraps an already inflated one, and holds typed references
 * to its 21 required child views so callers do not repeat view lookups. The two inflate methods
 * build the view tree and pass its root to bind. bind finds each child by id in a fixed order and
 * calls the private constructor only when every lookup succeeds. If a view is missing, bind throws
 * instead. Each instance is immutable: the root and all children are assigned once and exposed
 * through final fields and getRoot.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvono.R;

public final class FragmentManageSensorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is filled once by the constructor from a view bind has
   * already found, so it is non-null for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBuySensor;

  @NonNull
  public final Button btnDeleteSensor;

  /**
   * The five divider fields are typed as plain View, so callers get only View methods unless they
   * cast.
   */
  @NonNull
  public final View dividerConnected;

  @NonNull
  public final View dividerFirmwareVersion;

  @NonNull
  public final View dividerSensorId;

  @NonNull
  public final View dividerStatus;

  @NonNull
  public final View dividerSynced;

  @NonNull
  public final LinearLayout llSensorError;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConnectedTitle;

  @NonNull
  public final TextView tvConnectedValue;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFirmwareVersionTitle;

  @NonNull
  public final TextView tvSensorError;

  @NonNull
  public final TextView tvSensorIdTitle;

  @NonNull
  public final TextView tvSensorIdValue;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvSyncedTitle;

  @NonNull
  public final TextView tvSyncedValue;

  /**
   * Private, so bind is the only path to an instance; that keeps the guarantee that every argument
   * passed here was found and non-null.
   */
  private FragmentManageSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBuySensor,
      @NonNull Button btnDeleteSensor, @NonNull View dividerConnected,
      @NonNull View dividerFirmwareVersion, @NonNull View dividerSensorId,
      @NonNull View dividerStatus, @NonNull View dividerSynced,
      @NonNull LinearLayout llSensorError, @NonNull Toolbar toolbar,
      @NonNull TextView tvConnectedTitle, @NonNull TextView tvConnectedValue,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvFirmwareVersionTitle,
      @NonNull TextView tvSensorError, @NonNull TextView tvSensorIdTitle,
      @NonNull TextView tvSensorIdValue, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvStatusValue, @NonNull TextView tvSyncedTitle,
      @NonNull TextView tvSyncedValue) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBuySensor = btnBuySensor;
    this.btnDeleteSensor = btnDeleteSensor;
    this.dividerConnected = dividerConnected;
    this.dividerFirmwareVersion = dividerFirmwareVersion;
    this.dividerSensorId = dividerSensorId;
    this.dividerStatus = dividerStatus;
    this.dividerSynced = dividerSynced;
    this.llSensorError = llSensorError;
    this.toolbar = toolbar;
    this.tvConnectedTitle = tvConnectedTitle;
    this.tvConnectedValue = tvConnectedValue;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFirmwareVersionTitle = tvFirmwareVersionTitle;
    this.tvSensorError = tvSensorError;
    this.tvSensorIdTitle = tvSensorIdTitle;
    this.tvSensorIdValue = tvSensorIdValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
    this.tvSyncedTitle = tvSyncedTitle;
    this.tvSyncedValue = tvSyncedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object given to bind, which is the inflated layout root when the
    // binding came from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentManageSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and without parent-specific
    // layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater with attach set to false lets it generate LayoutParams
    // that match the parent's type without adding the view; the explicit addView below then
    // attaches it only when asked. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root, so a layout that lacks any required id fails here with the
    // exception from bind, after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentManageSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the return and falls through to the exception code, with
    // id still holding the id that was just tried.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing view is ever
      // reported even if several are absent.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Some ids come from com.dalvono.masimoradiust.R and others from com.dalvono.R. Each view must
      // be found under the id it is declared with here, or the lookup returns null.
      id = com.dalvono.masimoradiust.R.id.btnBuySensor;
      Button btnBuySensor = rootView.findViewById(id);
      if (btnBuySensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnDeleteSensor;
      Button btnDeleteSensor = rootView.findViewById(id);
      if (btnDeleteSensor == null) {
        break missingId;
      }

      id = R.id.dividerConnected;
      View dividerConnected = rootView.findViewById(id);
      if (dividerConnected == null) {
        break missingId;
      }

      id = R.id.dividerFirmwareVersion;
      View dividerFirmwareVersion = rootView.findViewById(id);
      if (dividerFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.dividerSensorId;
      View dividerSensorId = rootView.findViewById(id);
      if (dividerSensorId == null) {
        break missingId;
      }

      id = R.id.dividerStatus;
      View dividerStatus = rootView.findViewById(id);
      if (dividerStatus == null) {
        break missingId;
      }

      id = R.id.dividerSynced;
      View dividerSynced = rootView.findViewById(id);
      if (dividerSynced == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result inserts a cast; if the view under this id
      // is not a LinearLayout, a ClassCastException is thrown here instead of the missing-view
      // error.
      id = com.dalvono.masimoradiust.R.id.llSensorError;
      LinearLayout llSensorError = rootView.findViewById(id);
      if (llSensorError == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConnectedTitle;
      TextView tvConnectedTitle = rootView.findViewById(id);
      if (tvConnectedTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvConnectedValue;
      TextView tvConnectedValue = rootView.findViewById(id);
      if (tvConnectedValue == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvFirmwareVersion;
      TextView tvFirmwareVersion = rootView.findViewById(id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tvFirmwareVersionTitle;
      TextView tvFirmwareVersionTitle = rootView.findViewById(id);
      if (tvFirmwareVersionTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSensorError;
      TextView tvSensorError = rootView.findViewById(id);
      if (tvSensorError == null) {
        break missingId;
      }

      id = R.id.tvSensorIdTitle;
      TextView tvSensorIdTitle = rootView.findViewById(id);
      if (tvSensorIdTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSensorIdValue;
      TextView tvSensorIdValue = rootView.findViewById(id);
      if (tvSensorIdValue == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvStatusValue;
      TextView tvStatusValue = rootView.findViewById(id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvSyncedTitle;
      TextView tvSyncedTitle = rootView.findViewById(id);
      if (tvSyncedTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSyncedValue;
      TextView tvSyncedValue = rootView.findViewById(id);
      if (tvSyncedValue == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null. The root itself must be a
      // ConstraintLayout or this cast throws, and that check comes after the children are found.
      return new FragmentManageSensorBinding((ConstraintLayout) rootView, appBarLayout, btnBuySensor,
          btnDeleteSensor, dividerConnected, dividerFirmwareVersion, dividerSensorId, dividerStatus,
          dividerSynced, llSensorError, toolbar, tvConnectedTitle, tvConnectedValue,
          tvFirmwareVersion, tvFirmwareVersionTitle, tvSensorError, tvSensorIdTitle,
          tvSensorIdValue, tvStatusTitle, tvStatusValue, tvSyncedTitle, tvSyncedValue);
    }
    // Turns the failed id into its full resource name, in the form package:id/entry, so the
    // message names the view. For example, if btnDeleteSensor is absent, id still holds that
    // button's id and the message ends with its id/btnDeleteSensor name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that want to handle a bad
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
