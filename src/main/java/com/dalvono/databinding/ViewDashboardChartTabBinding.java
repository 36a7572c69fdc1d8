/*
 * Binds the dashboard chart tab layout: a FrameLayout root holding a TimelineChartView and an
 * overlay view. inflate builds the tree and bind finds both children, throwing if either is
 * missing.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;
import com.dalvono.timelinechart.TimelineChartView;

public final class ViewDashboardChartTabBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot narrows the return type of the interface method to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimelineChartView timelineChartView;

  @NonNull
  public final View vOverlay;

  private ViewDashboardChartTabBinding(@NonNull FrameLayout rootView,
      @NonNull TimelineChartView timelineChartView, @NonNull View vOverlay) {
    this.rootView = rootView;
    this.timelineChartView = timelineChartView;
    this.vOverlay = vOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardChartTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardChartTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_dashboard_chart_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardChartTabBinding bind(@NonNull View rootView) {
    // Breaks out on the first required view that is missing.
    int id;
    missingId: {
      id = com.dalvono.masimoradiust.R.id.timelineChartView;
      // A view with this ID that is not a TimelineChartView throws ClassCastException on
      // assignment, because findViewById is generic.
      TimelineChartView timelineChartView = rootView.findViewById(id);
      if (timelineChartView == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      View vOverlay = rootView.findViewById(id);
      if (vOverlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type fails this cast after both lookups pass.
      return new ViewDashboardChartTabBinding((FrameLayout) rootView, timelineChartView, vOverlay);
    }
    // id holds the last ID tried, which after a break is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
