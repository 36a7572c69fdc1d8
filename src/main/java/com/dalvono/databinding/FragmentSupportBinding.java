/*
 * Gives typed access to the views of the fragment_support layout, whose root is a
 * NestedScrollView. The views are a submit button, four divider views, four text input fields,
 * three input layouts, a toolbar and seven text views. A caller inflates through an inflate
 * overload or calls bind on an existing root. bind checks nineteen ids one after another and
 * throws on the first that cannot be found. When all are present, it builds an instance whose
 * final fields keep those views for the life of the binding.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvono.R;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * This root is a NestedScrollView, unlike the ConstraintLayout roots of the sibling bindings, so
   * getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerFullName;

  @NonNull
  public final View dividerMessage;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMinCharacters;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewAgreement;

  @NonNull
  public final TextView tvPhone;

  /**
   * The constructor is private, so bind is the only caller, and every argument has passed its null
   * check before it is stored.
   */
  private FragmentSupportBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSubmit,
      @NonNull View dividerEmail, @NonNull View dividerFullName, @NonNull View dividerMessage,
      @NonNull View dividerPhone, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etMessage, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMessage, @NonNull TextInputLayout tilName,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmail, @NonNull TextView tvMessage,
      @NonNull TextView tvMinCharacters, @NonNull TextView tvName,
      @NonNull TextView tvNewAgreement, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dividerEmail = dividerEmail;
    this.dividerFullName = dividerFullName;
    this.dividerMessage = dividerMessage;
    this.dividerPhone = dividerPhone;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tilEmail = tilEmail;
    this.tilMessage = tilMessage;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvMessage = tvMessage;
    this.tvMinCharacters = tvMinCharacters;
    this.tvName = tvName;
    this.tvNewAgreement = tvNewAgreement;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent, and
    // still returns the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return at the end of this block is the only way out besides a break, so the statements
    // after it are the failure path.
    missingId: {
      // Ids are split between com.dalvono.masimoradiust.R and com.dalvono.R; moving an id between
      // them needs the matching R here.
      id = com.dalvono.masimoradiust.R.id.btnSubmit;
      // The first missing view ends the search, so if both btnSubmit and tvPhone are absent, only
      // btnSubmit is reported.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dividerEmail;
      View dividerEmail = rootView.findViewById(id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.dividerFullName;
      View dividerFullName = rootView.findViewById(id);
      if (dividerFullName == null) {
        break missingId;
      }

      id = R.id.dividerMessage;
      View dividerMessage = rootView.findViewById(id);
      if (dividerMessage == null) {
        break missingId;
      }

      id = R.id.dividerPhone;
      View dividerPhone = rootView.findViewById(id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.etEmail;
      // The declared type TextInputEditText is checked by a cast at this assignment, so a plain
      // EditText under this id would throw ClassCastException.
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.etMessage;
      TextInputEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tilEmail;
      // The three TextInputLayout lookups cover email, message and name only, matching the three
      // til fields declared above.
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tilMessage;
      TextInputLayout tilMessage = rootView.findViewById(id);
      if (tilMessage == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvMinCharacters;
      TextView tvMinCharacters = rootView.findViewById(id);
      if (tvMinCharacters == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvNewAgreement;
      TextView tvNewAgreement = rootView.findViewById(id);
      if (tvNewAgreement == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast demands a NestedScrollView root; any other root class throws ClassCastException
      // after all nineteen lookups have succeeded.
      return new FragmentSupportBinding((NestedScrollView) rootView, btnSubmit, dividerEmail,
          dividerFullName, dividerMessage, dividerPhone, etEmail, etMessage, etName, etPhone,
          tilEmail, tilMessage, tilName, toolbar, tvEmail, tvMessage, tvMinCharacters, tvName,
          tvNewAgreement, tvPhone);
    }
    // id still holds the failing lookup's value here, and getResourceName expands it to the
    // package:type/entry form, such as one ending in ":id/tvPhone".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at bind time, naming the view, instead of
    // later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
