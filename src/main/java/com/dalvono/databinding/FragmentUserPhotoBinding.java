/*
 * Holds typed references into the photo step's layout: the ConstraintLayout root, an AppBarLayout,
 * button, divider, ImageView, guideline and toolbar. Either inflate overload builds the tree and
 * delegates to bind. bind resolves all six children by id before constructing the instance, so
 * every public field is non-null once an object exists.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvono.R;

public final class FragmentUserPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final Guideline percentGuideline;

  @NonNull
  public final Toolbar toolbar;

  private FragmentUserPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext, @NonNull View divider,
      @NonNull ImageView ivPhoto, @NonNull Guideline percentGuideline,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.divider = divider;
    this.ivPhoto = ivPhoto;
    this.percentGuideline = percentGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps a single attach path; parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be named in the error.
    int id;
    // Lookups follow the field order, starting with appBarLayout; if both appBarLayout and ivPhoto
    // are absent, only appBarLayout is reported, because the first break ends the search.
    missingId: {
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

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.percentGuideline;
      Guideline percentGuideline = rootView.findViewById(id);
      if (percentGuideline == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root argument itself is cast, so bind succeeds only on a view that is a
      // ConstraintLayout; a wrong type throws ClassCastException here after all lookups pass.
      return new FragmentUserPhotoBinding((ConstraintLayout) rootView, appBarLayout, btnNext,
          divider, ivPhoto, percentGuideline, toolbar);
    }
    // A NullPointerException carrying the resource name, for example one ending in id/ivPhoto, is
    // the only failure signal; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
