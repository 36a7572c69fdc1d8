/*
 * Wraps the fragment_add_event layout into typed final fields for its buttons, radio controls,
 * cards, text inputs, list, scroll container, toolbar and labels. Either inflate overload builds
 * the layout and hands its root to bind. bind can also wrap a root inflated elsewhere. It looks up
 * every child under that root in one fixed order and constructs the binding only after all lookups
 * succeed, so a returned instance never holds a null field. A missing child stops the search and
 * raises a NullPointerException naming that child's resource entry. Beyond the root and these view
 * references the class keeps no state.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvono.R;
import com.dalvono.ui.views.ExtendedChipGroupView;

public final class FragmentAddEventBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and its type is enforced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor. A binding therefore
   * refers to the same view objects for its whole life, and views from a fresh inflation need a
   * new binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAdd;

  /**
   * Each RadioButton is bound under its own ID alongside the RadioGroup rgTypes, so callers can
   * set or read a single option directly.
   */
  @NonNull
  public final RadioButton btnFoodType;

  @NonNull
  public final RadioButton btnMedicationType;

  @NonNull
  public final RadioButton btnOtherType;

  @NonNull
  public final RadioButton btnShowerType;

  /**
   * Declared as ExtendedChipGroupView, so the view at this ID must be that class or a subclass.
   * Otherwise bind fails with ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final ExtendedChipGroupView chipGroup;

  /**
   * bind only requires the ConstraintLayout and CardView containers to exist and leaves their
   * visibility untouched, so any showing or hiding is up to the caller.
   */
  @NonNull
  public final ConstraintLayout clAddReminder;

  @NonNull
  public final ConstraintLayout clMedicationNote;

  @NonNull
  public final ConstraintLayout clOtherNote;

  @NonNull
  public final CardView cvAddReminder;

  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final CardView cvNote;

  @NonNull
  public final CardView cvTime;

  /**
   * bind sets no text or error state on the inputs, so they start with whatever the layout
   * declares.
   */
  @NonNull
  public final TextInputEditText etDosage;

  @NonNull
  public final TextInputEditText etMedicationName;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final RadioGroup rgTypes;

  /**
   * bind attaches no adapter or layout manager, so these must be supplied after the binding is
   * created.
   */
  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilDosage;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMinCharacters;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvReminderTitle;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Parameters are in alphabetical field order and must match the argument list in bind exactly.
   * Many neighbours share a type, such as the run of TextViews at the end, so a swapped pair would
   * compile and bind the wrong view.
   */
  private FragmentAddEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAdd, @NonNull RadioButton btnFoodType,
      @NonNull RadioButton btnMedicationType, @NonNull RadioButton btnOtherType,
      @NonNull RadioButton btnShowerType, @NonNull ExtendedChipGroupView chipGroup,
      @NonNull ConstraintLayout clAddReminder, @NonNull ConstraintLayout clMedicationNote,
      @NonNull ConstraintLayout clOtherNote, @NonNull CardView cvAddReminder,
      @NonNull CardView cvCategory, @NonNull CardView cvNote, @NonNull CardView cvTime,
      @NonNull TextInputEditText etDosage, @NonNull TextInputEditText etMedicationName,
      @NonNull TextInputEditText etNote, @NonNull RadioGroup rgTypes,
      @NonNull RecyclerView rvReminders, @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout tilDosage, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNote, @NonNull Toolbar toolbar, @NonNull TextView tvMinCharacters,
      @NonNull TextView tvName, @NonNull TextView tvNoteTitle, @NonNull TextView tvReminderTitle,
      @NonNull TextView tvSeeMore, @NonNull TextView tvSelectCategory, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind being the
    // only caller.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAdd = btnAdd;
    this.btnFoodType = btnFoodType;
    this.btnMedicationType = btnMedicationType;
    this.btnOtherType = btnOtherType;
    this.btnShowerType = btnShowerType;
    this.chipGroup = chipGroup;
    this.clAddReminder = clAddReminder;
    this.clMedicationNote = clMedicationNote;
    this.clOtherNote = clOtherNote;
    this.cvAddReminder = cvAddReminder;
    this.cvCategory = cvCategory;
    this.cvNote = cvNote;
    this.cvTime = cvTime;
    this.etDosage = etDosage;
    this.etMedicationName = etMedicationName;
    this.etNote = etNote;
    this.rgTypes = rgTypes;
    this.rvReminders = rvReminders;
    this.scrollView = scrollView;
    this.tilDosage = tilDosage;
    this.tilName = tilName;
    this.tilNote = tilNote;
    this.toolbar = toolbar;
    this.tvMinCharacters = tvMinCharacters;
    this.tvName = tvName;
    this.tvNoteTitle = tvNoteTitle;
    this.tvReminderTitle = tvReminderTitle;
    this.tvSeeMore = tvSeeMore;
    this.tvSelectCategory = tvSelectCategory;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied. Use the
    // three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually, because inflating attached
    // would return the parent rather than the layout root that bind expects. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEventBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // Each step assigns id before its lookup, so after a break, id holds the view that failed. A
    // new lookup added without first setting id would report the previous view's name instead.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and its descendants and returns the type inferred from the
      // local variable. A view with this ID but a different class throws ClassCastException here.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnAdd;
      // Lookups follow alphabetical field order. If btnAdd and etNote are both absent, the
      // exception names btnAdd only, and etNote surfaces on the next run once btnAdd exists.
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnFoodType;
      RadioButton btnFoodType = rootView.findViewById(id);
      if (btnFoodType == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnMedicationType;
      RadioButton btnMedicationType = rootView.findViewById(id);
      if (btnMedicationType == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnOtherType;
      RadioButton btnOtherType = rootView.findViewById(id);
      if (btnOtherType == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnShowerType;
      RadioButton btnShowerType = rootView.findViewById(id);
      if (btnShowerType == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.chipGroup;
      // The assignment checks the view's class, so a plain chip group at this ID would fail here
      // even though the ID is present.
      ExtendedChipGroupView chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.clAddReminder;
      ConstraintLayout clAddReminder = rootView.findViewById(id);
      if (clAddReminder == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.clMedicationNote;
      ConstraintLayout clMedicationNote = rootView.findViewById(id);
      if (clMedicationNote == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.clOtherNote;
      ConstraintLayout clOtherNote = rootView.findViewById(id);
      if (clOtherNote == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.cvAddReminder;
      CardView cvAddReminder = rootView.findViewById(id);
      if (cvAddReminder == null) {
        break missingId;
      }

      id = R.id.cvCategory;
      CardView cvCategory = rootView.findViewById(id);
      if (cvCategory == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.cvNote;
      CardView cvNote = rootView.findViewById(id);
      if (cvNote == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.cvTime;
      CardView cvTime = rootView.findViewById(id);
      if (cvTime == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.etDosage;
      TextInputEditText etDosage = rootView.findViewById(id);
      if (etDosage == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.etMedicationName;
      TextInputEditText etMedicationName = rootView.findViewById(id);
      if (etMedicationName == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.etNote;
      TextInputEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.rgTypes;
      RadioGroup rgTypes = rootView.findViewById(id);
      if (rgTypes == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.rvReminders;
      // Only the view is fetched. Its adapter and items are set by whoever uses the binding.
      RecyclerView rvReminders = rootView.findViewById(id);
      if (rvReminders == null) {
        break missingId;
      }

      id = ru.tinkoff.decoro.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tilDosage;
      TextInputLayout tilDosage = rootView.findViewById(id);
      if (tilDosage == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNote;
      TextInputLayout tilNote = rootView.findViewById(id);
      if (tilNote == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = com.dalvono.masimoradiust.R.id.tvNoteTitle;
      TextView tvNoteTitle = rootView.findViewById(id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvReminderTitle;
      TextView tvReminderTitle = rootView.findViewById(id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSeeMore;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = rootView.findViewById(id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so no constructor argument is
      // null. The argument order must stay aligned with the constructor parameters.
      return new FragmentAddEventBinding((ConstraintLayout) rootView, appBarLayout, btnAdd,
          btnFoodType, btnMedicationType, btnOtherType, btnShowerType, chipGroup, clAddReminder,
          clMedicationNote, clOtherNote, cvAddReminder, cvCategory, cvNote, cvTime, etDosage,
          etMedicationName, etNote, rgTypes, rvReminders, scrollView, tilDosage, tilName, tilNote,
          toolbar, tvMinCharacters, tvName, tvNoteTitle, tvReminderTitle, tvSeeMore,
          tvSelectCategory, tvTime, tvTimeTitle);
    }
    // getResourceName converts the integer ID into a package-qualified entry name, so the message
    // identifies the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
