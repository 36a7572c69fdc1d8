package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class ItemReminderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clReminder;

  /**
   * The same object as rootView; bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final CardView cvReminder;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMedication;

  @NonNull
  public final TextView tvNextReminder;

  private ItemReminderBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clReminder,
      @NonNull CardView cvReminder, @NonNull ImageView imageView6, @NonNull ImageView ivDelete,
      @NonNull TextView tvDuration, @NonNull TextView tvMedication,
      @NonNull TextView tvNextReminder) {
    this.rootView = rootView;
    this.clReminder = clReminder;
    this.cvReminder = cvReminder;
    this.imageView6 = imageView6;
    this.ivDelete = ivDelete;
    this.tvDuration = tvDuration;
    this.tvMedication = tvMedication;
    this.tvNextReminder = tvNextReminder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    missingId: {
      id = com.dalvono.masimoradiust.R.id.clReminder;
      ConstraintLayout clReminder = rootView.findViewById(id);
      if (clReminder == null) {
        break missingId;
      }

      // Placed between lookups in field order. It reads no id, so a failure here is a
      // ClassCastException rather than the missing-view error.
      CardView cvReminder = (CardView) rootView;

      // This id comes from the com.dalvono R class, unlike the others, which come from
      // com.dalvono.masimoradiust.R.
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvMedication;
      TextView tvMedication = rootView.findViewById(id);
      if (tvMedication == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvNextReminder;
      TextView tvNextReminder = rootView.findViewById(id);
      if (tvNextReminder == null) {
        break missingId;
      }

      // ivDelete and the other views are only handed over; click listeners and text are left to
      // whoever holds the binding.
      return new ItemReminderBinding((CardView) rootView, clReminder, cvReminder, imageView6,
          ivDelete, tvDuration, tvMedication, tvNextReminder);
    }
    // If, for example, tvDuration is the first absent view, id still holds its id here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
