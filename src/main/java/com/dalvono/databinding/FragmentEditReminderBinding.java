/*
 * Holds direct references to the views of the edit-reminder screen layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind, and both paths end in bind. bind
 * looks up nineteen required child views by id and stops at the first one missing, throwing with
 * that view's resource name. On success the private constructor stores the root and every child in
 * final fields, so a binding never changes after creation.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvono.R;
import com.dalvono.ui.views.ButtonDataView;
import com.dalvono.ui.views.PickerView;

/**
 * Implements the ViewBinding contract, whose only requirement is getRoot; every other view is
 * reached through the public final fields.
 */
public final class FragmentEditReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the returned type can be the narrower
   * ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The NonNull annotations on these fields are promises kept by bind, which refuses to build a
   * binding if any lookup returned null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwitchCompat btnRecurring;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ButtonDataView btnStartTime;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clMedicationNote;

  @NonNull
  public final CardView cvDelete;

  @NonNull
  public final CardView cvNote;

  @NonNull
  public final CardView cvRecurring;

  @NonNull
  public final CardView cvTime;

  /**
   * durationPickerView and repeatPickerView share the PickerView type, so only the id used in bind
   * tells them apart.
   */
  @NonNull
  public final PickerView durationPickerView;

  @NonNull
  public final TextInputEditText etDosage;

  @NonNull
  public final TextInputEditText etMedicationName;

  @NonNull
  public final PickerView repeatPickerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilDosage;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private so that every instance comes from bind, the only place where each argument's non-null
   * guarantee is checked.
   */
  private FragmentEditReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SwitchCompat btnRecurring,
      @NonNull Button btnSave, @NonNull ButtonDataView btnStartTime,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clMedicationNote,
      @NonNull CardView cvDelete, @NonNull CardView cvNote, @NonNull CardView cvRecurring,
      @NonNull CardView cvTime, @NonNull PickerView durationPickerView,
      @NonNull TextInputEditText etDosage, @NonNull TextInputEditText etMedicationName,
      @NonNull PickerView repeatPickerView, @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout tilDosage, @NonNull TextInputLayout tilName, @NonNull Toolbar toolbar,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnRecurring = btnRecurring;
    this.btnSave = btnSave;
    this.btnStartTime = btnStartTime;
    this.clDelete = clDelete;
    this.clMedicationNote = clMedicationNote;
    this.cvDelete = cvDelete;
    this.cvNote = cvNote;
    this.cvRecurring = cvRecurring;
    this.cvTime = cvTime;
    this.durationPickerView = durationPickerView;
    this.etDosage = etDosage;
    this.etMedicationName = etMedicationName;
    this.repeatPickerView = repeatPickerView;
    this.scrollView = scrollView;
    this.tilDosage = tilDosage;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from the parent's
    // type. Attaching is kept false here because the inflater would otherwise return the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_reminder, parent, false);
    // Attaching is done by hand after inflation; a caller passing true must also pass a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditReminderBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, when a break leaves the labeled block, it still
    // holds the id of the view that was not found.
    int id;
    // The labeled block gives all failures a single exit: each null check breaks out to the error
    // code below instead of repeating it nineteen times.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches the root and its descendants and is generic, so the assignment casts
      // to the declared type; a view with the right id but another class raises ClassCastException
      // rather than the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnRecurring;
      SwitchCompat btnRecurring = rootView.findViewById(R.id.btnRecurring);
      if (btnRecurring == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      ButtonDataView btnStartTime = rootView.findViewById(R.id.btnStartTime);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.clDelete;
      ConstraintLayout clDelete = rootView.findViewById(R.id.clDelete);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.clMedicationNote;
      ConstraintLayout clMedicationNote = rootView.findViewById(R.id.clMedicationNote);
      if (clMedicationNote == null) {
        break missingId;
      }

      id = R.id.cvDelete;
      CardView cvDelete = rootView.findViewById(R.id.cvDelete);
      if (cvDelete == null) {
        break missingId;
      }

      id = R.id.cvNote;
      CardView cvNote = rootView.findViewById(R.id.cvNote);
      if (cvNote == null) {
        break missingId;
      }

      id = R.id.cvRecurring;
      CardView cvRecurring = rootView.findViewById(R.id.cvRecurring);
      if (cvRecurring == null) {
        break missingId;
      }

      id = R.id.cvTime;
      CardView cvTime = rootView.findViewById(R.id.cvTime);
      if (cvTime == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported; for example, appBarLayout would be reported before toolbar.
      id = R.id.durationPickerView;
      PickerView durationPickerView = rootView.findViewById(R.id.durationPickerView);
      if (durationPickerView == null) {
        break missingId;
      }

      id = R.id.etDosage;
      TextInputEditText etDosage = rootView.findViewById(R.id.etDosage);
      if (etDosage == null) {
        break missingId;
      }

      id = R.id.etMedicationName;
      TextInputEditText etMedicationName = rootView.findViewById(R.id.etMedicationName);
      if (etMedicationName == null) {
        break missingId;
      }

      id = R.id.repeatPickerView;
      PickerView repeatPickerView = rootView.findViewById(R.id.repeatPickerView);
      if (repeatPickerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilDosage;
      TextInputLayout tilDosage = rootView.findViewById(R.id.tilDosage);
      if (tilDosage == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(R.id.tilName);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is cast rather than looked up,
      // so a layout whose top element is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentEditReminderBinding((ConstraintLayout) rootView, appBarLayout,
          btnRecurring, btnSave, btnStartTime, clDelete, clMedicationNote, cvDelete, cvNote,
          cvRecurring, cvTime, durationPickerView, etDosage, etMedicationName, repeatPickerView,
          scrollView, tilDosage, tilName, toolbar, tvDelete);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // btnSave yields a message ending in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, which keeps the rule that every field in a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
