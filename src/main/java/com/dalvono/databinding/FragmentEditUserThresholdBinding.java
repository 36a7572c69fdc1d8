/*
 * Binds the edit-user-threshold layout, giving typed access to fifteen child views, including the
 * unit buttons, the alerts switch and a TemperatureThresholdView. Both inflate methods create the
 * tree and hand it to bind. bind looks up each child by id in a fixed order, stops at the first
 * missing one and throws with that id's resource name; otherwise it builds the binding through the
 * private constructor. All references are final, so a binding keeps pointing at the views of the
 * tree it was built from.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalvono.R;
import com.dalvono.util.TemperatureThresholdView;

public final class FragmentEditUserThresholdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCelsius;

  @NonNull
  public final Button btnFahrenheit;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or a subclass; bind's
   * generic lookup casts to this type.
   */
  @NonNull
  public final ImageView fabReset;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final SwitchMaterial switchTemperatureAlerts;

  @NonNull
  public final TemperatureThresholdView temperatureThresholdView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTemperatureMax;

  @NonNull
  public final TextView tvTemperatureMin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * vDivider and the two vTemperature views are typed as plain View, so bind accepts any view
   * class for these ids.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTemperatureBottom;

  @NonNull
  public final View vTemperatureTop;

  /**
   * Takes the root first, then the children in the same alphabetical order bind uses. Argument
   * position matters because several arguments share a type, such as the five TextViews.
   */
  private FragmentEditUserThresholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCelsius, @NonNull Button btnFahrenheit, @NonNull ImageView fabReset,
      @NonNull ImageView ivBack, @NonNull ImageView ivTip,
      @NonNull SwitchMaterial switchTemperatureAlerts,
      @NonNull TemperatureThresholdView temperatureThresholdView, @NonNull TextView tvSave,
      @NonNull TextView tvTemperatureMax, @NonNull TextView tvTemperatureMin,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull View vTemperatureBottom, @NonNull View vTemperatureTop) {
    this.rootView = rootView;
    this.btnCelsius = btnCelsius;
    this.btnFahrenheit = btnFahrenheit;
    this.fabReset = fabReset;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.switchTemperatureAlerts = switchTemperatureAlerts;
    this.temperatureThresholdView = temperatureThresholdView;
    this.tvSave = tvSave;
    this.tvTemperatureMax = tvTemperatureMax;
    this.tvTemperatureMin = tvTemperatureMin;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vTemperatureBottom = vTemperatureBottom;
    this.vTemperatureTop = vTemperatureTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so the inflater returns the new root, which bind must search,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_edit_user_threshold, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserThresholdBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the labeled block knows which id was missing.
    int id;
    missingId: {
      id = R.id.btnCelsius;
      Button btnCelsius = rootView.findViewById(R.id.btnCelsius);
      if (btnCelsius == null) {
        break missingId;
      }

      id = R.id.btnFahrenheit;
      Button btnFahrenheit = rootView.findViewById(R.id.btnFahrenheit);
      if (btnFahrenheit == null) {
        break missingId;
      }

      id = R.id.fabReset;
      ImageView fabReset = rootView.findViewById(R.id.fabReset);
      if (fabReset == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(R.id.ivTip);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.switchTemperatureAlerts;
      SwitchMaterial switchTemperatureAlerts = rootView.findViewById(R.id.switchTemperatureAlerts);
      if (switchTemperatureAlerts == null) {
        break missingId;
      }

      id = R.id.temperatureThresholdView;
      // The lookup only checks that this view is present and of the right type; none of its state
      // is read here.
      TemperatureThresholdView temperatureThresholdView = rootView.findViewById(R.id.temperatureThresholdView);
      if (temperatureThresholdView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTemperatureMax;
      TextView tvTemperatureMax = rootView.findViewById(R.id.tvTemperatureMax);
      if (tvTemperatureMax == null) {
        break missingId;
      }

      id = R.id.tvTemperatureMin;
      TextView tvTemperatureMin = rootView.findViewById(R.id.tvTemperatureMin);
      if (tvTemperatureMin == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      // Because lookups stop at the first null, a tree lacking both tvTip and vDivider reports
      // only tvTip.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(R.id.vDivider);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vTemperatureBottom;
      View vTemperatureBottom = rootView.findViewById(R.id.vTemperatureBottom);
      if (vTemperatureBottom == null) {
        break missingId;
      }

      id = R.id.vTemperatureTop;
      View vTemperatureTop = rootView.findViewById(R.id.vTemperatureTop);
      if (vTemperatureTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentEditUserThresholdBinding((ConstraintLayout) rootView, btnCelsius,
          btnFahrenheit, fabReset, ivBack, ivTip, switchTemperatureAlerts, temperatureThresholdView,
          tvSave, tvTemperatureMax, tvTemperatureMin, tvTip, tvTitle, vDivider, vTemperatureBottom,
          vTemperatureTop);
    }
    // getResourceName gives the package:type/entry form of the failing id, which makes the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
