/*
 * Binds the button_data_view layout: a ConstraintLayout root with a top divider View and title and
 * value TextViews. Both inflate overloads end in bind, which checks each required child and either
 * builds the binding or throws, naming the first missing one. The constraintLayout field is the
 * root itself, not a separate child.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class ButtonDataViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * dividerTop is typed as a plain View, so any widget carrying that ID satisfies the lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ButtonDataViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerTop,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dividerTop = dividerTop;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDataViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookup order is dividerTop, tvTitle, tvValue; with only tvValue missing, the first two
      // succeed and the exception names tvValue.
      id = com.dalvono.masimoradiust.R.id.dividerTop;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ButtonDataViewBinding((ConstraintLayout) rootView, constraintLayout, dividerTop,
          tvTitle, tvValue);
    }
    // getResourceName converts the ID into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
