/*
 * Binds the add-reminder screen's views to typed, non-null fields so calling code can reach them
 * without repeated lookups. Both inflate methods end in bind, and bind also accepts a root that
 * was inflated elsewhere. bind looks up all sixteen child views by ID in a fixed order and
 * constructs the object only after every lookup succeeds, so a built instance never holds a null
 * field. getRoot returns the ConstraintLayout that was passed to bind.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

public final class FragmentAddReminderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose covariant return type lets callers use the
   * root as a ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwitchCompat btnRecurring;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ButtonDataView btnStartTime;

  @NonNull
  public final ConstraintLayout clMedicationNote;

  @NonNull
  public final CardView cvNote;

  @NonNull
  public final CardView cvRecurring;

  @NonNull
  public final CardView cvTime;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout before any field is assigned.
   */
  private FragmentAddReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SwitchCompat btnRecurring,
      @NonNull Button btnSave, @NonNull ButtonDataView btnStartTime,
      @NonNull ConstraintLayout clMedicationNote, @NonNull CardView cvNote,
      @NonNull CardView cvRecurring, @NonNull CardView cvTime,
      @NonNull PickerView durationPickerView, @NonNull TextInputEditText etDosage,
      @NonNull TextInputEditText etMedicationName, @NonNull PickerView repeatPickerView,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilDosage,
      @NonNull TextInputLayout tilName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnRecurring = btnRecurring;
    this.btnSave = btnSave;
    this.btnStartTime = btnStartTime;
    this.clMedicationNote = clMedicationNote;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so layout attributes set
   * on the root element of the layout file are not applied.
   */
  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_add_reminder, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives freshly inflated and pre-inflated roots the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentAddReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the labeled block and skips the constructor call. Because id
    // holds the ID of the most recent lookup, after a break it names the view that was missing.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById is generic, so this assignment casts its result. A view with this ID but a
      // different class throws ClassCastException here instead of being reported as missing.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnRecurring;
      SwitchCompat btnRecurring = rootView.findViewById(id);
      if (btnRecurring == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      ButtonDataView btnStartTime = rootView.findViewById(id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.clMedicationNote;
      ConstraintLayout clMedicationNote = rootView.findViewById(id);
      if (clMedicationNote == null) {
        break missingId;
      }

      id = R.id.cvNote;
      CardView cvNote = rootView.findViewById(id);
      if (cvNote == null) {
        break missingId;
      }

      id = R.id.cvRecurring;
      CardView cvRecurring = rootView.findViewById(id);
      if (cvRecurring == null) {
        break missingId;
      }

      id = R.id.cvTime;
      CardView cvTime = rootView.findViewById(id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.durationPickerView;
      PickerView durationPickerView = rootView.findViewById(id);
      if (durationPickerView == null) {
        break missingId;
      }

      id = R.id.etDosage;
      TextInputEditText etDosage = rootView.findViewById(id);
      if (etDosage == null) {
        break missingId;
      }

      id = R.id.etMedicationName;
      TextInputEditText etMedicationName = rootView.findViewById(id);
      if (etMedicationName == null) {
        break missingId;
      }

      id = R.id.repeatPickerView;
      PickerView repeatPickerView = rootView.findViewById(id);
      if (repeatPickerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilDosage;
      TextInputLayout tilDosage = rootView.findViewById(id);
      if (tilDosage == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the view passed
      // to bind to be a ConstraintLayout itself; any other root type fails here with
      // ClassCastException.
      return new FragmentAddReminderBinding((ConstraintLayout) rootView, appBarLayout,
          btnRecurring, btnSave, btnStartTime, clMedicationNote, cvNote, cvRecurring, cvTime,
          durationPickerView, etDosage, etMedicationName, repeatPickerView, scrollView, tilDosage,
          tilName, toolbar);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the absent view. Only the first missing view in lookup order is reported, so
    // for example a layout lacking both btnSave and toolbar reports btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
