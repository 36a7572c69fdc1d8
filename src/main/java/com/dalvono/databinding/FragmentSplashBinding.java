/*
 * Binds the splash layout's button, two guidelines, logo image and two text views to typed final
 * fields. The inflate methods create the tree and hand it to bind, and callers with an existing
 * tree call bind directly. bind looks up the six views in a fixed order and throws on the first
 * missing one, so a returned instance never holds a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that bind casts from the view it was given; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  /**
   * contentLeftGuideline and contentRightGuideline are bound like the other views, so a layout
   * without either guideline fails bind even if nothing else is missing.
   */
  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so only bind creates instances, and only once every view has been found.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetStarted,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull ImageView ivLogo, @NonNull TextView tvDescription, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Ids are mixed between com.dalvono.R and com.dalvono.masimoradiust.R, and each must be found
      // under rootView.
      id = com.dalvono.masimoradiust.R.id.btnGetStarted;
      // findViewById also checks rootView itself, not only its children, when matching the id.
      Button btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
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

      // ivLogo, the guidelines and tvWelcome use ids from com.dalvono.R, and btnGetStarted and
      // tvDescription use ids from com.dalvono.masimoradiust.R.
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Every lookup has passed at this point, but the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, btnGetStarted,
          contentLeftGuideline, contentRightGuideline, ivLogo, tvDescription, tvWelcome);
    }
    // Only a break reaches here. If tvDescription is missing, the first four lookups pass, and the
    // message names tvDescription's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
