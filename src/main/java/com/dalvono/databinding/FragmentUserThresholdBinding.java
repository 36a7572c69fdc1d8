/*
 * Binds the temperature threshold layout: a ConstraintLayout root and sixteen typed children,
 * including an AppBarLayout, three Buttons, two ImageViews, a ProgressBar, a SwitchMaterial, a
 * TemperatureThresholdView, three TextViews and three plain Views. inflate produces the view tree
 * from R.layout.fragment_user_threshold and hands its root to bind. bind finds every child by id
 * in field order, throws on the first one missing, and only then calls the private constructor. An
 * instance is therefore complete or never created, and all its fields stay fixed for its lifetime.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalvono.R;
import com.dalvono.util.TemperatureThresholdView;

public final class FragmentUserThresholdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCelsius;

  @NonNull
  public final Button btnFahrenheit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View divider;

  /**
   * Typed as ImageView, so only ImageView and View methods are available on it without a cast.
   */
  @NonNull
  public final ImageView fabReset;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ProgressBar pbThermometer;

  @NonNull
  public final SwitchMaterial switchTemperatureAlerts;

  @NonNull
  public final TemperatureThresholdView temperatureThresholdView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTemperatureMax;

  @NonNull
  public final TextView tvTemperatureMin;

  @NonNull
  public final TextView tvTip;

  /**
   * vTemperatureBottom and vTemperatureTop are bound as plain Views, so any sizing or colouring of
   * them goes through View methods such as setLayoutParams or setBackgroundColor.
   */
  @NonNull
  public final View vTemperatureBottom;

  @NonNull
  public final View vTemperatureTop;

  private FragmentUserThresholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCelsius, @NonNull Button btnFahrenheit,
      @NonNull Button btnNext, @NonNull View divider, @NonNull ImageView fabReset,
      @NonNull ImageView ivTip, @NonNull ProgressBar pbThermometer,
      @NonNull SwitchMaterial switchTemperatureAlerts,
      @NonNull TemperatureThresholdView temperatureThresholdView, @NonNull Toolbar toolbar,
      @NonNull TextView tvTemperatureMax, @NonNull TextView tvTemperatureMin, @NonNull TextView tvTip,
      @NonNull View vTemperatureBottom, @NonNull View vTemperatureTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCelsius = btnCelsius;
    this.btnFahrenheit = btnFahrenheit;
    this.btnNext = btnNext;
    this.divider = divider;
    this.fabReset = fabReset;
    this.ivTip = ivTip;
    this.pbThermometer = pbThermometer;
    this.switchTemperatureAlerts = switchTemperatureAlerts;
    this.temperatureThresholdView = temperatureThresholdView;
    this.toolbar = toolbar;
    this.tvTemperatureMax = tvTemperatureMax;
    this.tvTemperatureMin = tvTemperatureMin;
    this.tvTip = tvTip;
    this.vTemperatureBottom = vTemperatureBottom;
    this.vTemperatureTop = vTemperatureTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root and decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment happens in the addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_user_threshold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserThresholdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be named in the error.
    int id;
    // Sixteen lookups run in field order, and when several views are absent the earliest in this
    // order is reported; for example, tvTip missing together with vTemperatureTop reports tvTip,
    // because id is set to R.id.tvTip when the break fires.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnCelsius;
      Button btnCelsius = rootView.findViewById(id);
      if (btnCelsius == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnFahrenheit;
      Button btnFahrenheit = rootView.findViewById(id);
      if (btnFahrenheit == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.fabReset;
      ImageView fabReset = rootView.findViewById(id);
      if (fabReset == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.pbThermometer;
      ProgressBar pbThermometer = rootView.findViewById(id);
      if (pbThermometer == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.switchTemperatureAlerts;
      SwitchMaterial switchTemperatureAlerts = rootView.findViewById(id);
      if (switchTemperatureAlerts == null) {
        break missingId;
      }

      // findViewById is generic and infers the declared type, so a view of another class under
      // this id fails with ClassCastException at this assignment rather than through the
      // missing-view path.
      id = com.dalvono.masimoradiust.R.id.temperatureThresholdView;
      TemperatureThresholdView temperatureThresholdView = rootView.findViewById(id);
      if (temperatureThresholdView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureMax;
      TextView tvTemperatureMax = rootView.findViewById(id);
      if (tvTemperatureMax == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureMin;
      TextView tvTemperatureMin = rootView.findViewById(id);
      if (tvTemperatureMin == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vTemperatureBottom;
      View vTemperatureBottom = rootView.findViewById(id);
      if (vTemperatureBottom == null) {
        break missingId;
      }

      id = R.id.vTemperatureTop;
      View vTemperatureTop = rootView.findViewById(id);
      if (vTemperatureTop == null) {
        break missingId;
      }

      // Reached only with all sixteen children non-null; rootView is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new FragmentUserThresholdBinding((ConstraintLayout) rootView, appBarLayout, btnCelsius,
          btnFahrenheit, btnNext, divider, fabReset, ivTip, pbThermometer, switchTemperatureAlerts,
          temperatureThresholdView, toolbar, tvTemperatureMax, tvTemperatureMin, tvTip,
          vTemperatureBottom, vTemperatureTop);
    }
    // id holds the failing lookup's constant; getResourceName expands it to package:type/name, and
    // concat appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers see for a layout that lacks a required view; bind has
    // no path that returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
