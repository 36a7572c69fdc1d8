/*
 * Binds the views of the fragment_step_blinking_sensor layout to typed final fields, so callers
 * reach each view without their own lookups. Either inflate overload builds the layout, may add it
 * to a parent, and passes the root to bind. bind finds all thirteen child views by id and hands
 * them, with the root, to the private constructor. If any view is missing, bind throws a
 * NullPointerException that names it, so a binding object exists only when every field is filled.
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
 * Each field is final and set once in the constructor, so a binding refers to the same views of
 * one inflated layout for its whole lifetime.
 */
public final class FragmentStepBlinkingSensorBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSearchAgain;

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
   * Private, so bind is the only way to build an instance, and bind has already checked that every
   * argument is non-null.
   */
  private FragmentStepBlinkingSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnConfirm, @NonNull Button btnSearchAgain,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull View divider, @NonNull RelativeLayout flVideoView,
      @NonNull Guideline guideLineContent, @NonNull ProgressBar pbVideo, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvMessage, @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConfirm = btnConfirm;
    this.btnSearchAgain = btnSearchAgain;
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
  public static FragmentStepBlinkingSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout is inflated detached, and the caller must place getRoot() in
    // a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepBlinkingSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than the parent and addView below does the attaching; attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_step_blinking_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStepBlinkingSensorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks past the return, and id
    // still holds the id that failed. For example, if appBarLayout is found but btnConfirm is not,
    // id equals the btnConfirm id when the throw builds its message. Lookups run in field order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This id comes from com.dalvono.masimoradiust.R rather than com.dalvono.R, so it resolves
      // only if that class holds the same id used in this layout.
      id = com.dalvono.masimoradiust.R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnSearchAgain;
      Button btnSearchAgain = rootView.findViewById(id);
      if (btnSearchAgain == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentStepBlinkingSensorBinding((ConstraintLayout) rootView, appBarLayout,
          btnConfirm, btnSearchAgain, contentLeftGuideline, contentRightGuideline, divider,
          flVideoView, guideLineContent, pbVideo, toolbar, tvDescription, tvMessage, vvVideo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
