/*
 * Binds the EULA layout's accept button, back icon, scroll container, overlay view and WebView to
 * final fields. inflate builds the tree and calls bind. bind resolves the five children in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class FragmentEulaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View semiTransparentView;

  /**
   * bind only locates this WebView; no content or settings are applied here.
   */
  @NonNull
  public final WebView webView;

  private FragmentEulaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull ImageView ivBack, @NonNull NestedScrollView scrollView,
      @NonNull View semiTransparentView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.semiTransparentView = semiTransparentView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the inflater returns the new root, which bind must search, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_eula, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEulaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming that view, so btnAccept is reported
    // first when several views are missing.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = rootView.findViewById(R.id.btnAccept);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.semiTransparentView;
      View semiTransparentView = rootView.findViewById(R.id.semiTransparentView);
      if (semiTransparentView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top element is not a ConstraintLayout fails here despite
      // all five lookups succeeding.
      return new FragmentEulaBinding((ConstraintLayout) rootView, btnAccept, ivBack, scrollView,
          semiTransparentView, webView);
    }
    // Converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
