/*
 * Wraps the fragment_step_pair_sensor layout so its nine child views can be reached through named
 * final fields. The inflate overloads create the view tree and optionally add it to a parent
 * before passing the root to bind. bind looks up each view in turn and constructs the binding only
 * when all of them are present. Otherwise it throws a NullPointerException naming the missing id.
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
 * Instances are immutable holders of view references; they do not track later changes to the view
 * tree.
 */
public final class FragmentStepPairSensorBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBuySensor;

  @NonNull
  public final Button btnStartPair;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final Guideline guideLineContent;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private so that bind, which checks every view for null first, is the sole creator.
   */
  private FragmentStepPairSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBuySensor,
      @NonNull Button btnStartPair, @NonNull Guideline contentLeftGuideline,
      @NonNull Guideline contentRightGuideline, @NonNull Guideline guideLineContent,
      @NonNull ImageView ivPhoto, @NonNull Toolbar toolbar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBuySensor = btnBuySensor;
    this.btnStartPair = btnStartPair;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.guideLineContent = guideLineContent;
    this.ivPhoto = ivPhoto;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepPairSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the returned root is not yet part of any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepPairSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned rather than the parent; with
    // attachToParent true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_step_pair_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so the root stays attached even if a required view is missing and
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentStepPairSensorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here and leaves id at its value, so the throw names exactly the
    // first absent view. For example, a layout lacking ivPhoto reports the ivPhoto id, and toolbar
    // and tvMessage are not looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Both button ids come from com.dalvono.masimoradiust.R; if they differ from the ids in this
      // layout, the lookup returns null and bind() throws.
      id = com.dalvono.masimoradiust.R.id.btnBuySensor;
      Button btnBuySensor = rootView.findViewById(id);
      if (btnBuySensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnStartPair;
      Button btnStartPair = rootView.findViewById(id);
      if (btnStartPair == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentStepPairSensorBinding((ConstraintLayout) rootView, appBarLayout,
          btnBuySensor, btnStartPair, contentLeftGuideline, contentRightGuideline, guideLineContent,
          ivPhoto, toolbar, tvMessage);
    }
    // Maps the id that failed to its full resource name for the exception text; this throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
