/*
 * Gives typed access to the eleven child views of the fragment_step_enable_bluetoooth layout. A
 * caller uses one of the inflate overloads, which creates the layout and may attach it to a
 * parent, or calls bind directly on a view it already has. bind resolves every id in a fixed order
 * and builds the binding only when all of them resolve. Otherwise it throws, naming the first id
 * it could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvono.R;

/**
 * All view fields are public, final and non-null once constructed, so callers can use them without
 * null checks.
 */
public final class FragmentStepEnableBluetooothBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, and it is a ConstraintLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnEnable;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLineContent;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMessage;

  /**
   * Reachable only from bind, which passes views it has already found, so no constructor argument
   * is null.
   */
  private FragmentStepEnableBluetooothBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnEnable, @NonNull Button btnNext,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull View divider, @NonNull Guideline guideLineContent, @NonNull ImageView ivPhoto,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnEnable = btnEnable;
    this.btnNext = btnNext;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.divider = divider;
    this.guideLineContent = guideLineContent;
    this.ivPhoto = ivPhoto;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepEnableBluetooothBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepEnableBluetooothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; parent may still
    // supply layout params, and when attachToParent is true it must not be null since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_step_enable_bluetoooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a failed bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStepEnableBluetooothBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the throw with id left at
    // the lookup that returned null. For example, if every view up to toolbar is found but toolbar
    // is not, the message names the toolbar id and the later views are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Ids taken from com.dalvono.masimoradiust.R and com.dalvono.R are mixed here; both must point
      // at ids present in the inflated layout.
      id = com.dalvono.masimoradiust.R.id.btnEnable;
      Button btnEnable = rootView.findViewById(id);
      if (btnEnable == null) {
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
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideLineContent;
      Guideline guideLineContent = rootView.findViewById(id);
      if (guideLineContent == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentStepEnableBluetooothBinding((ConstraintLayout) rootView, appBarLayout,
          btnEnable, btnNext, contentLeftGuideline, contentRightGuideline, divider,
          guideLineContent, ivPhoto, toolbar, tvDescription, tvMessage);
    }
    // Converts the failing numeric id into its full resource name so the exception message is
    // readable; an id unknown to these resources makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
