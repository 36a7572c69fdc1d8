/*
 * Maps the twelve child views of the fragment_step_prepare_body layout onto typed final fields. An
 * inflate overload creates the layout, attaches it to a parent only on request, and passes the
 * root to bind. bind looks up every view by id in declaration order and builds the binding only
 * when every lookup returns a view. Otherwise it raises a NullPointerException carrying the
 * resource name of the first missing id.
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

/**
 * The fields are assigned once and never change, so a binding keeps pointing at the views of the
 * single layout it was built from.
 */
public final class FragmentStepPrepareBodyBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; bind casts the root to ConstraintLayout before storing
   * it here.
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
   * Private, so every instance comes from bind and receives only views that were found.
   */
  private FragmentStepPrepareBodyBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentStepPrepareBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach flag leave the root detached; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepPrepareBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot makes the inflater return the layout root itself; the manual addView
    // below does any attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_prepare_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any addView, so on a missing view the exception leaves the root
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStepPrepareBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives every failed lookup one exit: break skips the return, and id keeps the value
    // of the failed lookup for the message. For example, if pbVideo is absent, the lookups before
    // it succeed, the message names the pbVideo id, and toolbar through vvVideo are never looked
    // up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id source switches between com.dalvono.masimoradiust.R and com.dalvono.R from view to
      // view; each id must exist in this layout for bind() to succeed.
      id = com.dalvono.masimoradiust.R.id.btnNext;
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

      // Reached only when all twelve views are found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentStepPrepareBodyBinding((ConstraintLayout) rootView, appBarLayout, btnNext,
          contentLeftGuideline, contentRightGuideline, divider, flVideoView, guideLineContent,
          pbVideo, toolbar, tvDescription, tvMessage, vvVideo);
    }
    // Builds the readable resource name of the failed id; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
