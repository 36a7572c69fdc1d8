/*
 * Gives typed access to the views of the fragment_step_prepare_sensor layout, so callers avoid
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called directly on a
 * root that was inflated elsewhere. bind looks up twelve views in a fixed order and stops at the
 * first one it cannot find. Only when every lookup succeeds does it call the private constructor,
 * which stores the views in final fields. The instance holds no other state, and getRoot hands
 * back the same root that bind received.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvono.R;

public final class FragmentStepPrepareSensorBinding implements ViewBinding {
  /**
   * The root given to bind is kept private and exposed through getRoot; every public field was
   * found by searching this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout flVideoView;

  @NonNull
  public final Guideline guideLineContent;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final VideoView vvVideo;

  /**
   * Being private, the constructor can only be reached from bind, which has already checked every
   * argument against null.
   */
  private FragmentStepPrepareSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull View divider, @NonNull RelativeLayout flVideoView, @NonNull Guideline guideLineContent,
      @NonNull ProgressBar pbVideo, @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvMessage, @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.divider = divider;
    this.flVideoView = flVideoView;
    this.guideLineContent = guideLineContent;
    this.pbVideo = pbVideo;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvMessage = tvMessage;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepPrepareSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated by a container; the caller
    // must attach it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepPrepareSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false makes the
    // return value the layout's own root rather than parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_step_prepare_sensor, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepPrepareSensorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When all lookups succeed, the block ends in a return, so the lines after it run only after a
    // failed lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Some ids come from com.dalvono.masimoradiust.R and others from com.dalvono.R; each lookup
      // must use the R class the id is declared in.
      id = com.dalvono.masimoradiust.R.id.btnNext;
      // The typed findViewById casts to the declared type, so a view of another class under this
      // id throws ClassCastException here instead of breaking out.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.flVideoView;
      RelativeLayout flVideoView = rootView.findViewById(id);
      if (flVideoView == null) {
        break missingId;
      }

      id = R.id.guideLineContent;
      Guideline guideLineContent = rootView.findViewById(id);
      if (guideLineContent == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.vvVideo;
      VideoView vvVideo = rootView.findViewById(id);
      if (vvVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, which is the type getRoot
      // returns.
      return new FragmentStepPrepareSensorBinding((ConstraintLayout) rootView, appBarLayout,
          btnNext, contentLeftGuideline, contentRightGuideline, divider, flVideoView,
          guideLineContent, pbVideo, toolbar, tvDescription, tvMessage, vvVideo);
    }
    // Turns the numeric id into its full package:type/entry name, so a missing divider gives a
    // message ending in ":id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
