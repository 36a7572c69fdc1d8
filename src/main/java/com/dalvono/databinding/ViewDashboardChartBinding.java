/*
 * Binds the dashboard chart layout: a ConstraintLayout root holding two image views and a
 * LineChart from the charting library. inflate creates the tree and bind resolves the three
 * children in field order. bind throws on the first child it cannot find.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.dalvono.R;

public final class ViewDashboardChartBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields are children found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fabScrollChart;

  @NonNull
  public final ImageView ivChartGlow;

  @NonNull
  public final LineChart lineChart;

  private ViewDashboardChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fabScrollChart, @NonNull ImageView ivChartGlow,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.fabScrollChart = fabScrollChart;
    this.ivChartGlow = ivChartGlow;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView attaches, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.view_dashboard_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardChartBinding bind(@NonNull View rootView) {
    // Breaks out on the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the exception below can name whichever lookup failed.
      id = R.id.fabScrollChart;
      ImageView fabScrollChart = rootView.findViewById(id);
      if (fabScrollChart == null) {
        break missingId;
      }

      id = R.id.ivChartGlow;
      ImageView ivChartGlow = rootView.findViewById(id);
      if (ivChartGlow == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // findViewById is generic, so if the view with this ID is not a LineChart, the assignment
      // throws ClassCastException instead of reaching the null check.
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // The root is cast last, after all three children are found.
      return new ViewDashboardChartBinding((ConstraintLayout) rootView, fabScrollChart, ivChartGlow,
          lineChart);
    }
    // Reached only by a break, with id holding the failed child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
