/*
 * Gives typed access to the views of the fragment_edit_event layout, so callers don't have to look
 * them up by ID themselves. Callers either inflate the layout with one of the two inflate methods,
 * both of which end in bind, or pass an already inflated hierarchy to bind directly. bind resolves
 * every required view under the root in a fixed order. It constructs the object only when all of
 * them are found, so every public field holds a view. After construction nothing changes: the
 * object only exposes those views and the root.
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

public final class FragmentEditEventBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout. It has no public field and is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this refers to the view object inside the root's hierarchy
   * itself, so changes made through it show in that hierarchy.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RadioButton btnFoodType;

  @NonNull
  public final RadioButton btnMedicationType;

  @NonNull
  public final RadioButton btnOtherType;

  @NonNull
  public final RadioButton btnShowerType;

  @NonNull
  public final ExtendedChipGroupView chipGroup;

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

  @NonNull
  public final TextInputEditText etDosage;

  @NonNull
  public final TextInputEditText etMedicationName;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final RadioGroup rgTypes;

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
   * Private, so instances come only from bind, which passes every argument only after its lookup
   * has returned a view. The body just stores the arguments in the fields of the same name.
   */
  private FragmentEditEventBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same view object that bind was given; each field was found in its hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout attributes from XML are not turned into parameters here.
   */
  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters suited to that
   * container. Attaching is always false there and is done by hand below, so the returned
   * binding's root is the inflated view rather than the parent. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_event, parent, false);
    // Attaching happens before bind, so a layout with a missing view is already added to parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order, storing the ID being tried in id
   * before each lookup. If every view is found it returns a new binding. Otherwise the labeled
   * block is left, and the ID still in id is turned into its resource name for the exception
   * message.
   */
  @NonNull
  public static FragmentEditEventBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    // id is declared outside the block so that after a break it still holds the failing ID.
    // Example: if appBarLayout and btnAdd are found but btnFoodType is not, id is R.id.btnFoodType
    // when the block is left, and none of the later views are looked up.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById is generic, so this assignment casts the result. A view with this ID but of
      // an unrelated class throws ClassCastException instead of breaking out to the missing-view
      // error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      // findViewById returns null only when neither rootView nor any of its descendants has this
      // ID. The same check guards each of the following lookups.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnFoodType;
      RadioButton btnFoodType = rootView.findViewById(id);
      if (btnFoodType == null) {
        break missingId;
      }

      id = R.id.btnMedicationType;
      RadioButton btnMedicationType = rootView.findViewById(id);
      if (btnMedicationType == null) {
        break missingId;
      }

      id = R.id.btnOtherType;
      RadioButton btnOtherType = rootView.findViewById(id);
      if (btnOtherType == null) {
        break missingId;
      }

      id = R.id.btnShowerType;
      RadioButton btnShowerType = rootView.findViewById(id);
      if (btnShowerType == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ExtendedChipGroupView chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.clAddReminder;
      ConstraintLayout clAddReminder = rootView.findViewById(id);
      if (clAddReminder == null) {
        break missingId;
      }

      id = R.id.clMedicationNote;
      ConstraintLayout clMedicationNote = rootView.findViewById(id);
      if (clMedicationNote == null) {
        break missingId;
      }

      id = R.id.clOtherNote;
      ConstraintLayout clOtherNote = rootView.findViewById(id);
      if (clOtherNote == null) {
        break missingId;
      }

      id = R.id.cvAddReminder;
      CardView cvAddReminder = rootView.findViewById(id);
      if (cvAddReminder == null) {
        break missingId;
      }

      id = R.id.cvCategory;
      CardView cvCategory = rootView.findViewById(id);
      if (cvCategory == null) {
        break missingId;
      }

      id = R.id.cvNote;
      CardView cvNote = rootView.findViewById(id);
      if (cvNote == null) {
        break missingId;
      }

      id = R.id.cvTime;
      CardView cvTime = rootView.findViewById(id);
      if (cvTime == null) {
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

      id = R.id.etNote;
      TextInputEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.rgTypes;
      RadioGroup rgTypes = rootView.findViewById(id);
      if (rgTypes == null) {
        break missingId;
      }

      id = R.id.rvReminders;
      RecyclerView rvReminders = rootView.findViewById(id);
      if (rvReminders == null) {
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

      id = R.id.tilNote;
      TextInputLayout tilNote = rootView.findViewById(id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMinCharacters;
      TextView tvMinCharacters = rootView.findViewById(id);
      if (tvMinCharacters == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextView tvNoteTitle = rootView.findViewById(id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      TextView tvReminderTitle = rootView.findViewById(id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = rootView.findViewById(id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id still holds R.id.tvTimeTitle for the error below.
      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeeded. The root is cast here, after the lookups, so
      // a root that is not a ConstraintLayout fails with ClassCastException only when every view
      // was found.
      return new FragmentEditEventBinding((ConstraintLayout) rootView, appBarLayout, btnAdd,
          btnFoodType, btnMedicationType, btnOtherType, btnShowerType, chipGroup, clAddReminder,
          clMedicationNote, clOtherNote, cvAddReminder, cvCategory, cvNote, cvTime, etDosage,
          etMedicationName, etNote, rgTypes, rvReminders, scrollView, tilDosage, tilName, tilNote,
          toolbar, tvMinCharacters, tvName, tvNoteTitle, tvReminderTitle, tvSeeMore,
          tvSelectCategory, tvTime, tvTimeTitle);
    }
    // getResourceName gives the full name in package:type/entry form, which makes the message
    // point at the missing view more readably than the raw integer ID would.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since later lookups never run. A layout with
    // several missing IDs therefore surfaces them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
