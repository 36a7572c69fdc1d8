package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class ItemHourBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references unchanged; bind is its only caller and passes views it has already
   * found.
   */
  private ItemHourBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView rvEvents,
      @NonNull TextView tvEmpty, @NonNull TextView tvHigh, @NonNull TextView tvHighest,
      @NonNull TextView tvLow, @NonNull TextView tvLowest, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.rvEvents = rvEvents;
    this.tvEmpty = tvEmpty;
    this.tvHigh = tvHigh;
    this.tvHighest = tvHighest;
    this.tvLow = tvLow;
    this.tvLowest = tvLowest;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the caller must
    // add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attach false and attached afterwards. Because of this,
    // bind receives the card itself rather than the parent that an inflate with attach true would
    // return.
    View root = inflater.inflate(R.layout.item_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // A break from any check skips the return and falls to the error below; eight views are
    // checked, so eight findViewById calls run on success.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.rvEvents;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvHigh;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvHighest;
      TextView tvHighest = rootView.findViewById(id);
      if (tvHighest == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvLow;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvLowest;
      TextView tvLowest = rootView.findViewById(id);
      if (tvLowest == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. tvHigh, tvHighest, tvLow and
      // tvLowest share one type, so a swap would still compile.
      return new ItemHourBinding((CardView) rootView, constraintLayout, rvEvents, tvEmpty, tvHigh,
          tvHighest, tvLow, tvLowest, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
