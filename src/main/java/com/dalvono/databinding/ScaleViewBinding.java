/*
 * Binds the scale layout: a ConstraintLayout root with a bottom guideline, three mark images and a
 * plain scale view. inflate creates the tree and passes it to bind. bind resolves the guideline,
 * casts the root, then resolves the remaining views in turn. If a view is missing, bind throws
 * naming its ID, so a binding object only exists with every field set.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class ScaleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBottomMark;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivTopMark;

  @NonNull
  public final View scale;

  private ScaleViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBottomMark,
      @NonNull ImageView ivMark, @NonNull ImageView ivTopMark, @NonNull View scale) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.constraintLayout = constraintLayout;
    this.ivBottomMark = ivBottomMark;
    this.ivMark = ivMark;
    this.ivTopMark = ivTopMark;
    this.scale = scale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView attaches, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scale_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first required view that is missing.
    int id;
    missingId: {
      // The guideline is checked before the root is cast, so a missing guideline throws the
      // missing-view error even when the root type is also wrong.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Runs only after the guideline lookup succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = com.dalvono.masimoradiust.R.id.ivBottomMark;
      ImageView ivBottomMark = rootView.findViewById(id);
      if (ivBottomMark == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivMark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivTopMark;
      ImageView ivTopMark = rootView.findViewById(id);
      if (ivTopMark == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.scale;
      View scale = rootView.findViewById(id);
      if (scale == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object as constraintLayout.
      return new ScaleViewBinding((ConstraintLayout) rootView, bottomGuideline, constraintLayout,
          ivBottomMark, ivMark, ivTopMark, scale);
    }
    // Only breaks lead here, and each sets id just before its lookup, so the message names the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
