/*
 * Gives typed access to the views of the dialog_delete_user layout: two buttons, a Guideline, a
 * divider and two text views. The inflate overloads create the tree and hand it to bind. bind
 * looks up all six children by id and builds the object only when every lookup succeeds; otherwise
 * it throws with the name of the first missing id.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class DialogDeleteUserBinding implements ViewBinding {
  /**
   * The ConstraintLayout root supplied to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * A Guideline is a ConstraintLayout helper view, bound like the other children.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView tvTemperatureDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Every argument has already been checked for null by bind.
   */
  private DialogDeleteUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull Guideline centerGuideline, @NonNull View dividerTitle,
      @NonNull TextView tvTemperatureDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.centerGuideline = centerGuideline;
    this.dividerTitle = dividerTitle;
    this.tvTemperatureDescription = tvTemperatureDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only provides layout parameters, and adding is
    // handled below.
    View root = inflater.inflate(R.layout.dialog_delete_user, parent, false);
    // A true value with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six children in the order they are declared. The first missing one ends the lookup.
   */
  @NonNull
  public static DialogDeleteUserBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, and id then identifies the view that was absent.
    missingId: {
      // The two buttons, the Guideline and the divider use com.dalvono.R ids, while the two text
      // views use com.dalvono.masimoradiust.R.
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      // The generic findViewById result is cast to Guideline on assignment, so a view of another
      // type with this id throws ClassCastException.
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTemperatureDescription;
      TextView tvTemperatureDescription = rootView.findViewById(id);
      if (tvTemperatureDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogDeleteUserBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          centerGuideline, dividerTitle, tvTemperatureDescription, tvTitle);
    }
    // When all four views before tvTitle are found but tvTitle is missing, the message ends with
    // ":id/tvTitle", taken from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
