/*
 * Binds the sensor pairing screen: a confirm button, two layout guidelines, a video area with a
 * video view and progress bar, a toolbar and two text labels under a ConstraintLayout root.
 * inflate produces the view tree and hands it to bind. bind checks the nine children in a fixed
 * order and builds the immutable binding only if all of them are present. Otherwise it throws with
 * the name of the first id that was not found.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class FragmentSensorPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Guidelines are ConstraintLayout helper views, but they still have ids and are required here
   * like any other child, so a layout without them fails to bind.
   */
  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final FrameLayout flVideoView;

  /**
   * Typed as VideoView, so an assignment from a view of another type under this id throws at bind
   * time.
   */
  @NonNull
  public final VideoView ivVideo;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind alone creates instances, and it does so only after each of the nine children
   * is confirmed non-null.
   */
  private FragmentSensorPairBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull FrameLayout flVideoView, @NonNull VideoView ivVideo, @NonNull ProgressBar pbVideo,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.flVideoView = flVideoView;
    this.ivVideo = ivVideo;
    this.pbVideo = pbVideo;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams because attach is false here; addView below
    // attaches the view when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sensor_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return at the end of the block, leaving id set to the id whose lookup
    // returned null.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The guideline ids come from com.dalvono.R, while the remaining ids come from
      // com.dalvono.masimoradiust.R.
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

      // The container is looked up separately from the video view and progress bar that follow, so
      // each of the three must exist under its own id.
      id = com.dalvono.masimoradiust.R.id.flVideoView;
      FrameLayout flVideoView = rootView.findViewById(id);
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

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must itself be a ConstraintLayout,
      // or this cast throws a ClassCastException.
      return new FragmentSensorPairBinding((ConstraintLayout) rootView, btnConfirm,
          contentLeftGuideline, contentRightGuideline, flVideoView, ivVideo, pbVideo, toolbar,
          tvDescription, tvTitle);
    }
    // Builds the message from the resource name of the failed id, in the form package:id/entry.
    // For example, a layout missing pbVideo passes the first five lookups, and the message ends
    // with id/pbVideo.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with a NullPointerException instead of a checked exception, so a caller
    // that skips catching it will crash on a layout that does not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
