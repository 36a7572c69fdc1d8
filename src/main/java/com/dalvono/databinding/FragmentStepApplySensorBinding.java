/*
 * Binds the apply-sensor step layout, which has an app bar, toolbar, divider, three guidelines, a
 * video area with a progress bar, and text, to typed final fields. The inflate methods build the
 * tree and pass it to bind, which callers can also call with an existing tree. bind looks up the
 * twelve views in a fixed order and throws naming the first id it cannot find. A returned instance
 * therefore has every field non-null and stays tied to that one tree.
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

public final class FragmentStepApplySensorBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and returned by getRoot.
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

  /**
   * Typed as plain View, so any element with this id satisfies the lookup, whatever its concrete
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout flVideoView;

  /**
   * A third guideline besides the left and right content guidelines; bind requires it like any
   * other view.
   */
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

  /**
   * Named vvVideo here, while the other video bindings use ivVideo. The id is looked up by the
   * name vvVideo, so the layout must use that id.
   */
  @NonNull
  public final VideoView vvVideo;

  /**
   * Private, so only bind creates instances, after all twelve lookups succeed.
   */
  private FragmentStepApplySensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull View divider, @NonNull RelativeLayout flVideoView,
      @NonNull Guideline guideLineContent, @NonNull ProgressBar pbVideo, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvMessage, @NonNull VideoView vvVideo) {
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
  public static FragmentStepApplySensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepApplySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; the parent, when given,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.fragment_step_apply_sensor, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepApplySensorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // appBarLayout, the three guidelines, divider and tvMessage take their ids from
      // com.dalvono.R. btnNext, flVideoView, pbVideo, toolbar, tvDescription and vvVideo take
      // theirs from com.dalvono.masimoradiust.R. Each must be found under rootView.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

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
      // findViewById returns the match as a plain View here, so no type requirement is placed on
      // the divider element.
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

      // pbVideo is checked before vvVideo. A layout missing both reports pbVideo, because the
      // first failing lookup ends the block.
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

      // The video id is read from com.dalvono.masimoradiust.R like the other video views, but under
      // the name vvVideo.
      id = com.dalvono.masimoradiust.R.id.vvVideo;
      VideoView vvVideo = rootView.findViewById(id);
      if (vvVideo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentStepApplySensorBinding((ConstraintLayout) rootView, appBarLayout, btnNext,
          contentLeftGuideline, contentRightGuideline, divider, flVideoView, guideLineContent,
          pbVideo, toolbar, tvDescription, tvMessage, vvVideo);
    }
    // The id kept from the failing step names the view. For example, if guideLineContent is
    // missing, the six lookups before it pass, and the exception text ends with that guideline's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
