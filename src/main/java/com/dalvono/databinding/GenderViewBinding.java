/*
 * Binds the gender_view layout, either by inflating it or by taking an existing root, then looking
 * up each required view by id in a fixed order inside bind. The views it finds go to the private
 * constructor. The first missing view instead ends bind with a NullPointerException that names its
 * resource. Every field is final, so a binding keeps the same views for its whole lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class GenderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOther;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Guideline is a ConstraintLayout helper that is itself a View. bind therefore locates it with
   * findViewById like the others, and it must sit under the root.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  private GenderViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOther,
      @NonNull View divider, @NonNull Guideline guideline, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull TextView tvFemale, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.btnOther = btnOther;
    this.divider = divider;
    this.guideline = guideline;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gender_view, parent, false);
    // attachToParent true needs a non-null parent. The root is added only after inflation, which
    // ran without attaching, so the inflater returned the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If btnOther and divider are found but guideline is not, id equals R.id.guideline at the
      // break and the remaining four lookups are skipped.
      id = com.dalvono.masimoradiust.R.id.btnOther;
      Button btnOther = rootView.findViewById(com.dalvono.masimoradiust.R.id.btnOther);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivFemale;
      ImageView ivFemale = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivFemale);
      if (ivFemale == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivMale;
      ImageView ivMale = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivMale);
      if (ivMale == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvFemale);
      if (tvFemale == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvMale;
      TextView tvMale = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvMale);
      if (tvMale == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing view is reported before a
      // wrong root type.
      return new GenderViewBinding((ConstraintLayout) rootView, btnOther, divider, guideline,
          ivFemale, ivMale, tvFemale, tvMale);
    }
    // getResourceName gives the full package:type/entry name used in the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
