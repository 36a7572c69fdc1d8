/*
 * Binds the dialog_alert_medication_reminder layout: two Buttons, two divider Views and reminder
 * title and description TextViews inside a ConstraintLayout root. inflate creates the views
 * without attaching them, adds them to parent only when attachToParent is true, then calls bind.
 * bind looks up the six children in declaration order; the first one findViewById cannot find ends
 * the labeled block, and its ID is turned into a resource name for the NullPointerException. Only
 * a fully resolved set of children reaches the private constructor, which stores each in a public
 * final field.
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

import com.dalvono.R;

public final class DialogAlertMedicationReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNote;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final View dividerDescription;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView tvReminderDescription;

  @NonNull
  public final TextView tvReminderTitle;

  private DialogAlertMedicationReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddNote, @NonNull Button btnDismiss, @NonNull View dividerDescription,
      @NonNull View dividerTitle, @NonNull TextView tvReminderDescription,
      @NonNull TextView tvReminderTitle) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnDismiss = btnDismiss;
    this.dividerDescription = dividerDescription;
    this.dividerTitle = dividerTitle;
    this.tvReminderDescription = tvReminderDescription;
    this.tvReminderTitle = tvReminderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and false, so the root is neither attached nor
   * given layout parameters from a parent.
   */
  @NonNull
  public static DialogAlertMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert_medication_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertMedicationReminderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // Up to five lookups can succeed before a failure; if tvReminderTitle alone is missing, the
      // message names it after the other five were found.
      id = com.dalvono.masimoradiust.R.id.btnAddNote;
      Button btnAddNote = rootView.findViewById(id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnDismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The two divider IDs come from com.dalvono.R while the buttons and texts use masimoradiust
      // R; all must resolve in the inflated layout.
      id = R.id.dividerDescription;
      View dividerDescription = rootView.findViewById(id);
      if (dividerDescription == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvReminderDescription;
      TextView tvReminderDescription = rootView.findViewById(id);
      if (tvReminderDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvReminderTitle;
      TextView tvReminderTitle = rootView.findViewById(id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order; swapping the two Views or the two
      // TextViews would still compile but bind the wrong widgets.
      return new DialogAlertMedicationReminderBinding((ConstraintLayout) rootView, btnAddNote,
          btnDismiss, dividerDescription, dividerTitle, tvReminderDescription, tvReminderTitle);
    }
    // getResourceName throws Resources.NotFoundException if the root's resources do not know the
    // ID, in which case that exception is thrown instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
