/*
 * Binds the body-temperature sensor layout: a ConstraintLayout root with five guidelines, a sensor
 * image and four text views for condition, duration, temperature and update time. inflate creates
 * the view tree and bind resolves all ten children from it. bind stops at the first missing child
 * and throws, so any binding it returns has every field non-null. The fields are final and public,
 * so callers read the views directly and never look them up again.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class SensorBodyTemperatureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline conditionsTopGuideline;

  @NonNull
  public final Guideline contentBottomGuideline;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final Guideline contentTopGuideline;

  @NonNull
  public final ImageView ivSensor;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUpdated;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null.
   */
  private SensorBodyTemperatureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline conditionsTopGuideline, @NonNull Guideline contentBottomGuideline,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull Guideline contentTopGuideline, @NonNull ImageView ivSensor,
      @NonNull TextView tvCondition, @NonNull TextView tvDuration, @NonNull TextView tvTemperature,
      @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.conditionsTopGuideline = conditionsTopGuideline;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.ivSensor = ivSensor;
    this.tvCondition = tvCondition;
    this.tvDuration = tvDuration;
    this.tvTemperature = tvTemperature;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorBodyTemperatureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorBodyTemperatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent to layout params only; addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sensor_body_temperature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorBodyTemperatureViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first required view that is missing.
    int id;
    // The block ends only by the return inside it or by a break; falling out of it means a lookup
    // failed and id names that lookup.
    missingId: {
      // Order here is guidelines, then the image, then the text views; with ivSensor and tvUpdated
      // both absent, ivSensor is reported because it is checked first.
      id = R.id.conditionsTopGuideline;
      Guideline conditionsTopGuideline = rootView.findViewById(id);
      if (conditionsTopGuideline == null) {
        break missingId;
      }

      id = R.id.contentBottomGuideline;
      Guideline contentBottomGuideline = rootView.findViewById(id);
      if (contentBottomGuideline == null) {
        break missingId;
      }

      id = R.id.contentLeftGuideline;
      Guideline contentLeftGuideline = rootView.findViewById(id);
      if (contentLeftGuideline == null) {
        break missingId;
      }

      id = R.id.contentRightGuideline;
      Guideline contentRightGuideline = rootView.findViewById(id);
      if (contentRightGuideline == null) {
        break missingId;
      }

      id = R.id.contentTopGuideline;
      Guideline contentTopGuideline = rootView.findViewById(id);
      if (contentTopGuideline == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivSensor;
      ImageView ivSensor = rootView.findViewById(id);
      if (ivSensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvCondition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvUpdated;
      TextView tvUpdated = rootView.findViewById(id);
      if (tvUpdated == null) {
        break missingId;
      }

      // The root cast is left until every lookup has passed, so a root that is not a
      // ConstraintLayout fails only at this point.
      return new SensorBodyTemperatureViewBinding((ConstraintLayout) rootView,
          conditionsTopGuideline, contentBottomGuideline, contentLeftGuideline, contentRightGuideline,
          contentTopGuideline, ivSensor, tvCondition, tvDuration, tvTemperature, tvUpdated);
    }
    // The full resource name of the failed ID is looked up so the exception message can name the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
