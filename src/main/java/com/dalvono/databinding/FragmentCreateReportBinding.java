/*
 * Binds the create-report screen's views, covering temperature unit buttons, a date range view, a
 * note switch, a progress bar and a report button, to typed, non-null fields. Callers inflate
 * through one of the two inflate methods or hand an existing root to bind, and both paths end in
 * bind. bind checks twelve IDs in order and builds the object only once all twelve are found, so
 * no field is ever null. getRoot returns the ConstraintLayout supplied to bind.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;
import com.dalvono.ui.views.DateRangeView;

public final class FragmentCreateReportBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCelsius;

  @NonNull
  public final Button btnCreateReport;

  @NonNull
  public final Button btnFahrenheit;

  @NonNull
  public final CardView cvDateRange;

  @NonNull
  public final CardView cvTemperatureType;

  @NonNull
  public final CardView cvWithNote;

  @NonNull
  public final DateRangeView dateRangeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat switchWithNote;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTemperatureType;

  /**
   * Private, so every instance comes from bind after all twelve views have been found.
   */
  private FragmentCreateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCelsius, @NonNull Button btnCreateReport, @NonNull Button btnFahrenheit,
      @NonNull CardView cvDateRange, @NonNull CardView cvTemperatureType,
      @NonNull CardView cvWithNote, @NonNull DateRangeView dateRangeView,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat switchWithNote, @NonNull Toolbar toolbar,
      @NonNull TextView tvTemperatureType) {
    this.rootView = rootView;
    this.btnCelsius = btnCelsius;
    this.btnCreateReport = btnCreateReport;
    this.btnFahrenheit = btnFahrenheit;
    this.cvDateRange = cvDateRange;
    this.cvTemperatureType = cvTemperatureType;
    this.cvWithNote = cvWithNote;
    this.dateRangeView = dateRangeView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.switchWithNote = switchWithNote;
    this.toolbar = toolbar;
    this.tvTemperatureType = tvTemperatureType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params declared on the root element of the layout file are not
   * applied.
   */
  @NonNull
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // a non-null parent still provides layout params for it.
    View root = inflater.inflate(R.layout.fragment_create_report, parent, false);
    // Attaching with a null parent throws, since addView is invoked on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which view is reported when several are absent. If btnCelsius is
    // present but btnCreateReport is missing, the block breaks with id equal to
    // R.id.btnCreateReport, and no later lookup runs.
    missingId: {
      id = R.id.btnCelsius;
      // The generic findViewById casts its result at this assignment. A view with this ID but a
      // different class throws ClassCastException instead of reaching the missing-view path.
      Button btnCelsius = rootView.findViewById(id);
      if (btnCelsius == null) {
        break missingId;
      }

      id = R.id.btnCreateReport;
      Button btnCreateReport = rootView.findViewById(id);
      if (btnCreateReport == null) {
        break missingId;
      }

      id = R.id.btnFahrenheit;
      Button btnFahrenheit = rootView.findViewById(id);
      if (btnFahrenheit == null) {
        break missingId;
      }

      id = R.id.cvDateRange;
      CardView cvDateRange = rootView.findViewById(id);
      if (cvDateRange == null) {
        break missingId;
      }

      id = R.id.cvTemperatureType;
      CardView cvTemperatureType = rootView.findViewById(id);
      if (cvTemperatureType == null) {
        break missingId;
      }

      id = R.id.cvWithNote;
      CardView cvWithNote = rootView.findViewById(id);
      if (cvWithNote == null) {
        break missingId;
      }

      id = R.id.dateRangeView;
      DateRangeView dateRangeView = rootView.findViewById(id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchWithNote;
      SwitchCompat switchWithNote = rootView.findViewById(id);
      if (switchWithNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTemperatureType;
      TextView tvTemperatureType = rootView.findViewById(id);
      if (tvTemperatureType == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the view passed to
      // bind to be a ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentCreateReportBinding((ConstraintLayout) rootView, btnCelsius, btnCreateReport,
          btnFahrenheit, cvDateRange, cvTemperatureType, cvWithNote, dateRangeView, progressBar,
          scrollView, switchWithNote, toolbar, tvTemperatureType);
    }
    // Resolves the failing numeric ID to its package:id/entry name so the exception message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
