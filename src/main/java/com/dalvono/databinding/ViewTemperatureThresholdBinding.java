/*
 * Binds the view_temperature_threshold layout, a ConstraintLayout holding a ThermometerView, two
 * ImageViews, four TextViews and three plain Views, to typed public fields. The inflate overloads
 * load the layout and pass its root to bind. bind looks up every child by id and only then calls
 * the private constructor, so a binding never holds a null field. A layout missing any of these
 * ids fails at bind time instead of when a field is first used.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;
import com.dalvono.util.ThermometerView;

public final class ViewTemperatureThresholdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCursorBottom;

  @NonNull
  public final ImageView ivCursorTop;

  @NonNull
  public final ThermometerView thermometerView;

  @NonNull
  public final TextView tvTemperatureBottom;

  @NonNull
  public final TextView tvTemperatureBottomValue;

  @NonNull
  public final TextView tvTemperatureTop;

  @NonNull
  public final TextView tvTemperatureTopValue;

  @NonNull
  public final View vSelectedThreshold;

  @NonNull
  public final View vTemperatureBar;

  @NonNull
  public final View vTemperatureScale;

  private ViewTemperatureThresholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCursorBottom, @NonNull ImageView ivCursorTop,
      @NonNull ThermometerView thermometerView, @NonNull TextView tvTemperatureBottom,
      @NonNull TextView tvTemperatureBottomValue, @NonNull TextView tvTemperatureTop,
      @NonNull TextView tvTemperatureTopValue, @NonNull View vSelectedThreshold,
      @NonNull View vTemperatureBar, @NonNull View vTemperatureScale) {
    this.rootView = rootView;
    this.ivCursorBottom = ivCursorBottom;
    this.ivCursorTop = ivCursorTop;
    this.thermometerView = thermometerView;
    this.tvTemperatureBottom = tvTemperatureBottom;
    this.tvTemperatureBottomValue = tvTemperatureBottomValue;
    this.tvTemperatureTop = tvTemperatureTop;
    this.tvTemperatureTopValue = tvTemperatureTopValue;
    this.vSelectedThreshold = vSelectedThreshold;
    this.vTemperatureBar = vTemperatureBar;
    this.vTemperatureScale = vTemperatureScale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemperatureThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemperatureThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the explicit addView, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_temperature_threshold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemperatureThresholdBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed; each step assigns it before calling findViewById.
    int id;
    // Breaking out of missingId skips the constructor and falls through to the throw. The lookups
    // run in field order and stop at the first missing view, so only that one is reported.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.ivCursorBottom;
      ImageView ivCursorBottom = rootView.findViewById(id);
      if (ivCursorBottom == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivCursorTop;
      ImageView ivCursorTop = rootView.findViewById(id);
      if (ivCursorTop == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.thermometerView;
      ThermometerView thermometerView = rootView.findViewById(id);
      if (thermometerView == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so a matching id anywhere under
      // the root satisfies this check.
      id = R.id.tvTemperatureBottom;
      TextView tvTemperatureBottom = rootView.findViewById(id);
      if (tvTemperatureBottom == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureBottomValue;
      TextView tvTemperatureBottomValue = rootView.findViewById(id);
      if (tvTemperatureBottomValue == null) {
        break missingId;
      }

      id = R.id.tvTemperatureTop;
      TextView tvTemperatureTop = rootView.findViewById(id);
      if (tvTemperatureTop == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureTopValue;
      TextView tvTemperatureTopValue = rootView.findViewById(id);
      if (tvTemperatureTopValue == null) {
        break missingId;
      }

      id = R.id.vSelectedThreshold;
      View vSelectedThreshold = rootView.findViewById(id);
      if (vSelectedThreshold == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.vTemperatureBar;
      View vTemperatureBar = rootView.findViewById(id);
      if (vTemperatureBar == null) {
        break missingId;
      }

      id = R.id.vTemperatureScale;
      View vTemperatureScale = rootView.findViewById(id);
      if (vTemperatureScale == null) {
        break missingId;
      }

      // Every value reaching here has passed its null check; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewTemperatureThresholdBinding((ConstraintLayout) rootView, ivCursorBottom,
          ivCursorTop, thermometerView, tvTemperatureBottom, tvTemperatureBottomValue,
          tvTemperatureTop, tvTemperatureTopValue, vSelectedThreshold, vTemperatureBar, vTemperatureScale);
    }
    // getResourceName turns the numeric id into its full resource name. If only the second lookup
    // fails, the message ends in "id/ivCursorTop" rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
