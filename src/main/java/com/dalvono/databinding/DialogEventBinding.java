/*
 * Gives typed access to the views of the dialog_event layout: two image views, two linear layouts
 * and four text views. The inflate overloads inflate the layout and pass the tree to bind. bind
 * resolves all eight children by id, in a fixed order, before building the object. If any child is
 * missing, it throws an exception naming that id, so a returned instance never has a null field.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class DialogEventBinding implements ViewBinding {
  /**
   * The tree root handed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEventDescription;

  @NonNull
  public final ImageView ivEventMore;

  /**
   * A LinearLayout; the lookup only binds it and does not change its children.
   */
  @NonNull
  public final LinearLayout llEventDescription;

  @NonNull
  public final LinearLayout llEventMore;

  @NonNull
  public final TextView tvEventDateTime;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventMore;

  @NonNull
  public final TextView tvEventTemperature;

  /**
   * Private, and only bind calls it. Its eight view arguments are in the same order as the
   * lookups.
   */
  private DialogEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEventDescription, @NonNull ImageView ivEventMore,
      @NonNull LinearLayout llEventDescription, @NonNull LinearLayout llEventMore,
      @NonNull TextView tvEventDateTime, @NonNull TextView tvEventDescription,
      @NonNull TextView tvEventMore, @NonNull TextView tvEventTemperature) {
    this.rootView = rootView;
    this.ivEventDescription = ivEventDescription;
    this.ivEventMore = ivEventMore;
    this.llEventDescription = llEventDescription;
    this.llEventMore = llEventMore;
    this.tvEventDateTime = tvEventDateTime;
    this.tvEventDescription = tvEventDescription;
    this.tvEventMore = tvEventMore;
    this.tvEventTemperature = tvEventTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached. A non-null parent only supplies layout parameters at this
    // point.
    View root = inflater.inflate(R.layout.dialog_event, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks eight lookups in order, from ivEventDescription to tvEventTemperature, and stops at the
   * first that returns null.
   */
  @NonNull
  public static DialogEventBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block goes to the error path, with id still holding the id that
    // failed.
    missingId: {
      // Every id here comes from com.dalvono.masimoradiust.R except ivEventMore, which comes from
      // com.dalvono.R.
      id = com.dalvono.masimoradiust.R.id.ivEventDescription;
      ImageView ivEventDescription = rootView.findViewById(id);
      if (ivEventDescription == null) {
        break missingId;
      }

      id = R.id.ivEventMore;
      ImageView ivEventMore = rootView.findViewById(id);
      if (ivEventMore == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.llEventDescription;
      // Each result is cast to the declared type on assignment, so a view with this id that is not
      // a LinearLayout throws ClassCastException instead of returning null.
      LinearLayout llEventDescription = rootView.findViewById(id);
      if (llEventDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.llEventMore;
      LinearLayout llEventMore = rootView.findViewById(id);
      if (llEventMore == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvEventDateTime;
      TextView tvEventDateTime = rootView.findViewById(id);
      if (tvEventDateTime == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvEventDescription;
      TextView tvEventDescription = rootView.findViewById(id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvEventMore;
      TextView tvEventMore = rootView.findViewById(id);
      if (tvEventMore == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvEventTemperature;
      TextView tvEventTemperature = rootView.findViewById(id);
      if (tvEventTemperature == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the supplied root is a ConstraintLayout.
      return new DialogEventBinding((ConstraintLayout) rootView, ivEventDescription, ivEventMore,
          llEventDescription, llEventMore, tvEventDateTime, tvEventDescription, tvEventMore,
          tvEventTemperature);
    }
    // If the first seven views are found but tvEventTemperature is not, getResourceName returns a
    // name ending in ":id/tvEventTemperature", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
