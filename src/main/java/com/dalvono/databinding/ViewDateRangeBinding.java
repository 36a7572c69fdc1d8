/*
 * Binds the date range layout: a ConstraintLayout root holding a calendar view, an inner
 * ConstraintLayout, three linear layouts and five text views. inflate builds the view tree and
 * passes it to bind. bind looks up all ten children in field order and throws at the first one
 * missing. Only after every lookup succeeds does bind cast the root and build the binding, so
 * callers never see a binding with a null field.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.dalvono.R;

public final class ViewDateRangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; all ten public fields are resolved under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final LinearLayout layoutStartDate;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check.
   */
  private ViewDateRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout layoutEndDate, @NonNull LinearLayout layoutPicker,
      @NonNull LinearLayout layoutStartDate, @NonNull TextView tvDateRange,
      @NonNull TextView tvEndDateTime, @NonNull TextView tvStartDateTime, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.constraintLayout = constraintLayout;
    this.layoutEndDate = layoutEndDate;
    this.layoutPicker = layoutPicker;
    this.layoutStartDate = layoutStartDate;
    this.tvDateRange = tvDateRange;
    this.tvEndDateTime = tvEndDateTime;
    this.tvStartDateTime = tvStartDateTime;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateRangeBinding bind(@NonNull View rootView) {
    // Breaks out on the first required view that is missing.
    int id;
    // Ten lookups follow, each setting id first; the first null breaks out of the block with id
    // naming that view.
    missingId: {
      // A view with this ID of another type throws ClassCastException on assignment, because
      // findViewById is generic.
      id = com.dalvono.masimoradiust.R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      LinearLayout layoutEndDate = rootView.findViewById(id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.layoutPicker;
      LinearLayout layoutPicker = rootView.findViewById(id);
      if (layoutPicker == null) {
        break missingId;
      }

      // Checked after layoutPicker; if both layoutPicker and layoutStartDate are absent, the
      // message names layoutPicker.
      id = R.id.layoutStartDate;
      LinearLayout layoutStartDate = rootView.findViewById(id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDateRange;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvEndDateTime;
      TextView tvEndDateTime = rootView.findViewById(id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvStartDateTime;
      TextView tvStartDateTime = rootView.findViewById(id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast is done last, so a wrong root type is reported only after all ten children
      // are found.
      return new ViewDateRangeBinding((ConstraintLayout) rootView, calendarView, constraintLayout,
          layoutEndDate, layoutPicker, layoutStartDate, tvDateRange, tvEndDateTime, tvStartDateTime,
          tvTitle, tvValue);
    }
    // Reached only through a break, so id holds the resource ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
