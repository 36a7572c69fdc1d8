/*
 * Binds the views of the sensor-paired layout to typed final fields, so callers reach each view
 * without looking it up again. A caller either inflates the layout, optionally attaching it to a
 * parent, or hands an already inflated tree to bind. Both paths end in bind, which looks up the
 * seven required views in a fixed order and throws on the first one it cannot find. An instance
 * holds only the root and the view references, so it is tied to the one tree it was bound from.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class FragmentSensorPairedBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout before storing it,
   * which is why getRoot can return that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final RelativeLayout flVideoView;

  @NonNull
  public final VideoView ivVideo;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only place that builds an instance, and only after every lookup has
   * returned a non-null view.
   */
  private FragmentSensorPairedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull RelativeLayout flVideoView, @NonNull VideoView ivVideo,
      @NonNull ProgressBar pbVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.flVideoView = flVideoView;
    this.ivVideo = ivVideo;
    this.pbVideo = pbVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorPairedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root rather than the parent;
    // the parent, when given, only supplies layout params, and attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_sensor_paired, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends here in a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorPairedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Ids come from both com.dalvono.R and com.dalvono.masimoradiust.R; each must still resolve to
      // a view inside this tree.
      id = com.dalvono.masimoradiust.R.id.btnConfirm;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth
      // of the tree.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      id = com.dalvono.masimoradiust.R.id.flVideoView;
      RelativeLayout flVideoView = rootView.findViewById(id);
      if (flVideoView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivVideo;
      VideoView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.pbVideo;
      ProgressBar pbVideo = rootView.findViewById(id);
      if (pbVideo == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every lookup has passed.
      return new FragmentSensorPairedBinding((ConstraintLayout) rootView, btnConfirm,
          contentLeftGuideline, contentRightGuideline, flVideoView, ivVideo, pbVideo, tvTitle);
    }
    // Reached only through a break, so id still holds the failing lookup. For example, if ivVideo
    // is missing, btnConfirm through flVideoView pass and the message names the ivVideo resource
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
