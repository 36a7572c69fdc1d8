/*
 * Gives typed access to sixteen views of the fragment_edit_profile layout and to its root, a
 * ConstraintLayout. Instances come only from bind, which the two inflate methods call after
 * inflating. bind looks each view up by ID under the root, in the order of the fields. It either
 * builds the object with all sixteen views or throws for the first one it cannot find. Each
 * field's type is exactly what its lookup is cast to. A view with the right ID but an unrelated
 * class therefore fails with ClassCastException rather than with the missing-view error.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;
import com.dalvono.ui.views.ButtonDataView;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Kept apart from the constraintLayout field below. This is the root passed to bind, while that
   * field is whatever view bind finds with R.id.constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonDataView btnBirthday;

  @NonNull
  public final SwitchCompat btnDebugMode;

  @NonNull
  public final TextView btnDeleteUser;

  @NonNull
  public final AppCompatButton btnFakeData;

  @NonNull
  public final TextView btnFeverThreshold;

  @NonNull
  public final ButtonDataView btnGender;

  @NonNull
  public final TextView btnManageConnectSensor;

  @NonNull
  public final TextView btnMedicationReminders;

  @NonNull
  public final ButtonDataView btnName;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup, and only View
   * methods are available through it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * returned a view. Each parameter is stored unchanged in the field of the same name.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonDataView btnBirthday, @NonNull SwitchCompat btnDebugMode,
      @NonNull TextView btnDeleteUser, @NonNull AppCompatButton btnFakeData,
      @NonNull TextView btnFeverThreshold, @NonNull ButtonDataView btnGender,
      @NonNull TextView btnManageConnectSensor, @NonNull TextView btnMedicationReminders,
      @NonNull ButtonDataView btnName, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider, @NonNull ImageView imageView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPhoto, @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBirthday = btnBirthday;
    this.btnDebugMode = btnDebugMode;
    this.btnDeleteUser = btnDeleteUser;
    this.btnFakeData = btnFakeData;
    this.btnFeverThreshold = btnFeverThreshold;
    this.btnGender = btnGender;
    this.btnManageConnectSensor = btnManageConnectSensor;
    this.btnMedicationReminders = btnMedicationReminders;
    this.btnName = btnName;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no container layout parameters are built for the
   * root.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build layout parameters for the root, and attaching is
   * always false there. The manual addView below keeps the returned root as the inflated view
   * itself. It also needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // Attaching happens before bind, so if a view is missing, the exception is thrown after the
    // root was already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    // The ID is assigned before each lookup so that a break leaves it pointing at the failing
    // view. Example: with btnBirthday and btnDebugMode present but btnDeleteUser absent, id ends
    // as R.id.btnDeleteUser and btnFakeData onward is never searched.
    missingId: {
      id = R.id.btnBirthday;
      // findViewById searches rootView and all its descendants and returns null only when none has
      // this ID. Each later lookup uses the same null check.
      ButtonDataView btnBirthday = rootView.findViewById(id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btnDebugMode;
      SwitchCompat btnDebugMode = rootView.findViewById(id);
      if (btnDebugMode == null) {
        break missingId;
      }

      id = R.id.btnDeleteUser;
      TextView btnDeleteUser = rootView.findViewById(id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.btnFakeData;
      AppCompatButton btnFakeData = rootView.findViewById(id);
      if (btnFakeData == null) {
        break missingId;
      }

      id = R.id.btnFeverThreshold;
      TextView btnFeverThreshold = rootView.findViewById(id);
      if (btnFeverThreshold == null) {
        break missingId;
      }

      id = R.id.btnGender;
      ButtonDataView btnGender = rootView.findViewById(id);
      if (btnGender == null) {
        break missingId;
      }

      id = R.id.btnManageConnectSensor;
      TextView btnManageConnectSensor = rootView.findViewById(id);
      if (btnManageConnectSensor == null) {
        break missingId;
      }

      id = R.id.btnMedicationReminders;
      TextView btnMedicationReminders = rootView.findViewById(id);
      if (btnMedicationReminders == null) {
        break missingId;
      }

      id = R.id.btnName;
      ButtonDataView btnName = rootView.findViewById(id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all sixteen lookups succeeded. The root is cast here, so a root of another
      // type throws ClassCastException only after every view was found.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnBirthday, btnDebugMode,
          btnDeleteUser, btnFakeData, btnFeverThreshold, btnGender, btnManageConnectSensor,
          btnMedicationReminders, btnName, constraintLayout, divider, imageView, ivBack, ivPhoto,
          scrollView, tvTitle);
    }
    // Turns the integer ID into its full package:type/entry name, so the message names the missing
    // view. Only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
