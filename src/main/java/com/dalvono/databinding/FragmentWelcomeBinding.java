/*
 * Binds the fragment_welcome layout: inflate builds it and passes the root to bind, which looks up
 * each required view in turn and hands the results to the private constructor. The first view not
 * found ends bind with a NullPointerException naming its id. A root that is not a ConstraintLayout
 * fails the cast before construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalvono.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull TabLayout tabs, @NonNull TextView tvSkip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tabs = tabs;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The inflater is always
    // told not to attach, so it returns the layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // For example, with btnNext and tabs found but tvSkip missing, id holds tvSkip's id at the
      // break and the message names it; viewPager is never searched.
      id = com.dalvono.masimoradiust.R.id.btnNext;
      Button btnNext = rootView.findViewById(com.dalvono.masimoradiust.R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tabs;
      TabLayout tabs = rootView.findViewById(com.dalvono.masimoradiust.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvSkip);
      if (tvSkip == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(com.dalvono.masimoradiust.R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so the binding never holds a null view.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnNext, tabs, tvSkip,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
