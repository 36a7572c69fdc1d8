/*
 * Binds the custom_snackbar layout, giving typed access to a CardView, an inner ConstraintLayout,
 * a close ImageView and title and undo TextViews under a ConstraintLayout root. inflate builds the
 * tree detached, attaches it on request and passes it to bind, which finds the five children in
 * order and throws a NullPointerException naming the first one absent. Unlike in the root-aliasing
 * bindings, constraintLayout here is found by ID, so it is a child distinct from rootView unless
 * the layout gives the root that ID.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUndo;

  private CustomSnackbarBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater apply parent's layout
    // parameters while leaving addView as the only attachment step.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.cardView;
      // findViewById returns null when no view in the tree carries the ID; the break turns that
      // into the error path below instead of a later failure on use.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The ID comes from com.dalvono.masimoradiust.R while cardView's comes from com.dalvono.R;
      // both must point to the same layout's IDs.
      id = com.dalvono.masimoradiust.R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      TextView tvUndo = rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      // rootView is cast only at the end, after every child was found, so a wrong root type
      // surfaces only once the lookups pass.
      return new CustomSnackbarBinding((ConstraintLayout) rootView, cardView, constraintLayout,
          ivClose, tvTitle, tvUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
