/*
 * Binds the settings-support layout's app bar, toolbar and two ButtonDataView controls to typed
 * final fields. Callers get an instance from either inflate method or from bind, and each path
 * runs through bind. bind checks the four views in order and throws naming the first missing id. A
 * returned instance therefore has every field non-null.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvono.R;
import com.dalvono.ui.views.ButtonDataView;

public final class FragmentSettingsSupportBinding implements ViewBinding {
  /**
   * Root of the tree, stored as ConstraintLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * btnSubmitQuestions and btnSupportPage are of the app's own ButtonDataView type, so the layout
   * elements with these ids must be that type for the assignment in bind to hold.
   */
  @NonNull
  public final ButtonDataView btnSubmitQuestions;

  @NonNull
  public final ButtonDataView btnSupportPage;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSettingsSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ButtonDataView btnSubmitQuestions,
      @NonNull ButtonDataView btnSupportPage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmitQuestions = btnSubmitQuestions;
    this.btnSupportPage = btnSupportPage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root itself. Attaching to the
    // parent, when asked, is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSupportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // appBarLayout's id comes from com.dalvono.R, and the other three come from
      // com.dalvono.masimoradiust.R. All four must resolve inside rootView.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnSubmitQuestions;
      ButtonDataView btnSubmitQuestions = rootView.findViewById(id);
      if (btnSubmitQuestions == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnSupportPage;
      ButtonDataView btnSupportPage = rootView.findViewById(id);
      if (btnSupportPage == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSettingsSupportBinding((ConstraintLayout) rootView, appBarLayout,
          btnSubmitQuestions, btnSupportPage, toolbar);
    }
    // If btnSupportPage is missing, appBarLayout and btnSubmitQuestions pass, and the message ends
    // with the btnSupportPage resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
