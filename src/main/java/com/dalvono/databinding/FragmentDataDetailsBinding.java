/*
 * Binds the data details layout, whose ConstraintLayout root holds a progress bar, a RecyclerView
 * and a toolbar. inflate inflates R.layout.fragment_data_details and delegates to bind, which
 * requires all three views and throws a NullPointerException naming the first one it cannot find.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class FragmentDataDetailsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDataDetails;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDataDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDataDetails,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvDataDetails = rvDataDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned; the parent only supplies LayoutParams, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_data_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Checks progressBar, then rvDataDetails, then toolbar; id holds the last ID tried, so the
    // message names the first absent view.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(com.dalvono.masimoradiust.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.rvDataDetails;
      RecyclerView rvDataDetails = rootView.findViewById(com.dalvono.masimoradiust.R.id.rvDataDetails);
      if (rvDataDetails == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.dalvono.masimoradiust.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentDataDetailsBinding((ConstraintLayout) rootView, progressBar, rvDataDetails,
          toolbar);
    }
    // Resolves the failed ID to its package:type/name form so the exception shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
