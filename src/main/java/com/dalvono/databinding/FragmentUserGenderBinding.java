/*
 * Gives typed access to the views of the gender-selection layout: a ConstraintLayout root plus a
 * button, divider, GenderView, guideline and toolbar. Both inflate overloads end in bind, which
 * looks up every child by id and only then calls the private constructor, so a built instance
 * never holds a null view. Callers that already have the inflated root can call bind directly.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;
import com.dalvono.ui.views.GenderView;

public final class FragmentUserGenderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the method ViewBinding requires; the children are
   * public final fields set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final Guideline percentGuideline;

  @NonNull
  public final Toolbar toolbar;

  private FragmentUserGenderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull View divider, @NonNull GenderView genderView,
      @NonNull Guideline percentGuideline, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.genderView = genderView;
    this.percentGuideline = percentGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, while attaching happens only through the addView below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be named in the error.
    int id;
    // Checks run in field order, so the first absent view is the one reported: with btnNext found
    // and divider absent, id still holds R.id.divider at the break.
    missingId: {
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

      id = com.dalvono.masimoradiust.R.id.genderView;
      GenderView genderView = rootView.findViewById(id);
      if (genderView == null) {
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

      return new FragmentUserGenderBinding((ConstraintLayout) rootView, btnNext, divider,
          genderView, percentGuideline, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
