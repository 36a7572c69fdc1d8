/*
 * Collects typed references to the views of the fragment_view_data layout so callers can reach
 * each one without repeating lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind searches that root for each id in a fixed order and passes the results to the
 * private constructor. A required view that cannot be found stops bind with a NullPointerException
 * naming the first absent id; the three TabItem lookups instead fall back to newly created TabItem
 * objects. Every field is final and set once, so a binding never changes after construction.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalvono.R;

/**
 * Callers get instances only through inflate or bind, because the constructor is private.
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing this
 * layout.
 */
public final class FragmentViewDataBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCreateShareReport;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyTimeline;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivForward;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout layoutTemperatureInfo;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabRange;

  /**
   * This field and the two after it may hold TabItem objects that bind created rather than found
   * in the layout. Such objects sit outside the view hierarchy, so changes to them do not reach
   * the tabs on screen.
   */
  @NonNull
  public final com.google.android.material.tabs.TabItem tabSevenDays;

  @NonNull
  public final com.google.android.material.tabs.TabItem tabTwelveHours;

  @NonNull
  public final com.google.android.material.tabs.TabItem tabTwentyFourHours;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHighTitle;

  @NonNull
  public final TextView tvHighestMeasure;

  @NonNull
  public final TextView tvHighestTitle;

  @NonNull
  public final TextView tvHighestValue;

  @NonNull
  public final TextView tvLowestMeasure;

  @NonNull
  public final TextView tvLowestTitle;

  @NonNull
  public final TextView tvLowestValue;

  @NonNull
  public final TextView tvModerate;

  @NonNull
  public final TextView tvModerateTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataReceived;

  @NonNull
  public final TextView tvNoDataTitle;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvSelectedDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeInRange;

  @NonNull
  public final TextView tvTimeline;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Called only from bind, after every required lookup has returned a view, so no field ends up
   * null. The argument order must match the call in bind: many parameters share the type TextView,
   * and swapping two of them would still compile.
   */
  private FragmentViewDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCreateShareReport,
      @NonNull CardView cardView, @NonNull View divider, @NonNull LinearLayout emptyTimeline,
      @NonNull ImageButton ivBack, @NonNull ImageButton ivForward, @NonNull ImageView ivNoData,
      @NonNull LinearLayout layoutTemperatureInfo, @NonNull PieChart pieChart,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTimeline,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabRange,
      @NonNull com.google.android.material.tabs.TabItem tabSevenDays,
      @NonNull com.google.android.material.tabs.TabItem tabTwelveHours,
      @NonNull com.google.android.material.tabs.TabItem tabTwentyFourHours,
      @NonNull Toolbar toolbar, @NonNull TextView tvDate, @NonNull TextView tvDateRange,
      @NonNull TextView tvEmpty, @NonNull TextView tvHigh, @NonNull TextView tvHighTitle,
      @NonNull TextView tvHighestMeasure, @NonNull TextView tvHighestTitle,
      @NonNull TextView tvHighestValue, @NonNull TextView tvLowestMeasure,
      @NonNull TextView tvLowestTitle, @NonNull TextView tvLowestValue,
      @NonNull TextView tvModerate, @NonNull TextView tvModerateTitle,
      @NonNull TextView tvNoData, @NonNull TextView tvNoDataReceived,
      @NonNull TextView tvNoDataTitle, @NonNull TextView tvNormal,
      @NonNull TextView tvNormalTitle, @NonNull TextView tvSelectedDay,
      @NonNull TextView tvTime, @NonNull TextView tvTimeInRange, @NonNull TextView tvTimeline,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalTitle) {
    // These assignments only copy references; the constructor checks nothing and relies on bind
    // having verified each view.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreateShareReport = btnCreateShareReport;
    this.cardView = cardView;
    this.divider = divider;
    this.emptyTimeline = emptyTimeline;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivNoData = ivNoData;
    this.layoutTemperatureInfo = layoutTemperatureInfo;
    this.pieChart = pieChart;
    this.progressBar = progressBar;
    this.rvTimeline = rvTimeline;
    this.scrollView = scrollView;
    this.tabRange = tabRange;
    this.tabSevenDays = tabSevenDays;
    this.tabTwelveHours = tabTwelveHours;
    this.tabTwentyFourHours = tabTwentyFourHours;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDateRange = tvDateRange;
    this.tvEmpty = tvEmpty;
    this.tvHigh = tvHigh;
    this.tvHighTitle = tvHighTitle;
    this.tvHighestMeasure = tvHighestMeasure;
    this.tvHighestTitle = tvHighestTitle;
    this.tvHighestValue = tvHighestValue;
    this.tvLowestMeasure = tvLowestMeasure;
    this.tvLowestTitle = tvLowestTitle;
    this.tvLowestValue = tvLowestValue;
    this.tvModerate = tvModerate;
    this.tvModerateTitle = tvModerateTitle;
    this.tvNoData = tvNoData;
    this.tvNoDataReceived = tvNoDataReceived;
    this.tvNoDataTitle = tvNoDataTitle;
    this.tvNormal = tvNormal;
    this.tvNormalTitle = tvNormalTitle;
    this.tvSelectedDay = tvSelectedDay;
    this.tvTime = tvTime;
    this.tvTimeInRange = tvTimeInRange;
    this.tvTimeline = tvTimeline;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  /**
   * Returns the exact view passed to bind, whether it came from inflate or from a hierarchy the
   * caller inflated itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent LayoutInflater creates no
   * layout params for the root, so whoever adds the root later must supply them.
   */
  @NonNull
  public static FragmentViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params generated for it;
   * attaching is always refused there and done with addView instead. An inflater that attaches
   * returns the parent, so this keeps the returned root the layout's own root. Passing true with a
   * null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a required view is missing, the root has already been
    // added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Also works on a hierarchy inflated elsewhere. Each findViewById searches rootView and its
   * descendants and returns the first view it finds with that id, so when an id appears twice only
   * one copy is bound.
   */
  @NonNull
  public static FragmentViewDataBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the single throw after it, so the
    // only normal exit is the return at the block's end.
    missingId: {
      // For example, if appBarLayout and btnCreateShareReport are found but cardView is not, id
      // holds R.id.cardView at the break. The message then names that resource, and none of the
      // later ids are searched.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnCreateShareReport;
      // findViewById is generic and takes its type from the variable. A view with this id but of
      // another class therefore throws ClassCastException here instead of reaching the break, and
      // the same holds for every typed lookup in this method.
      Button btnCreateShareReport = rootView.findViewById(com.dalvono.masimoradiust.R.id.btnCreateShareReport);
      if (btnCreateShareReport == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.emptyTimeline;
      LinearLayout emptyTimeline = rootView.findViewById(com.dalvono.masimoradiust.R.id.emptyTimeline);
      if (emptyTimeline == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivBack;
      ImageButton ivBack = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivForward;
      ImageButton ivForward = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivForward);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = rootView.findViewById(R.id.ivNoData);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layoutTemperatureInfo;
      LinearLayout layoutTemperatureInfo = rootView.findViewById(R.id.layoutTemperatureInfo);
      if (layoutTemperatureInfo == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.pieChart;
      PieChart pieChart = rootView.findViewById(com.dalvono.masimoradiust.R.id.pieChart);
      if (pieChart == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(com.dalvono.masimoradiust.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.rvTimeline;
      RecyclerView rvTimeline = rootView.findViewById(com.dalvono.masimoradiust.R.id.rvTimeline);
      if (rvTimeline == null) {
        break missingId;
      }

      id = ru.tinkoff.decoro.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(ru.tinkoff.decoro.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tabRange;
      TabLayout tabRange = rootView.findViewById(com.dalvono.masimoradiust.R.id.tabRange);
      if (tabRange == null) {
        // tabRange itself is required, even though the TabItem lookups that follow may come back
        // empty without failing.
        break missingId;
      }

      // TabLayout consumes TabItem children during inflation, so these lookups may find nothing.
      // In that case an unattached TabItem stands in, and bind does not fail on these ids.
      id = R.id.tabSevenDays;
      com.google.android.material.tabs.TabItem tabSevenDays = rootView.findViewById(R.id.tabSevenDays);
      if (tabSevenDays == null) {
        tabSevenDays = new com.google.android.material.tabs.TabItem(rootView.getContext());
      }

      // Each TabItem fallback is decided on its own. If one is found and another is not, the
      // binding holds a mix of hierarchy views and created objects.
      id = R.id.tabTwelveHours;
      com.google.android.material.tabs.TabItem tabTwelveHours = rootView.findViewById(R.id.tabTwelveHours);
      if (tabTwelveHours == null) {
        tabTwelveHours = new com.google.android.material.tabs.TabItem(rootView.getContext());
      }

      id = R.id.tabTwentyFourHours;
      com.google.android.material.tabs.TabItem tabTwentyFourHours = rootView.findViewById(R.id.tabTwentyFourHours);
      if (tabTwentyFourHours == null) {
        tabTwentyFourHours = new com.google.android.material.tabs.TabItem(rootView.getContext());
      }

      // The ids written for the three TabItem lookups are never reported: no break follows them,
      // and this assignment overwrites id before the next possible failure.
      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.dalvono.masimoradiust.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDate;
      TextView tvDate = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDateRange;
      TextView tvDateRange = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvDateRange);
      if (tvDateRange == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvHigh;
      TextView tvHigh = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvHigh);
      if (tvHigh == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvHighTitle;
      TextView tvHighTitle = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvHighTitle);
      if (tvHighTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvHighestMeasure;
      TextView tvHighestMeasure = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvHighestMeasure);
      if (tvHighestMeasure == null) {
        break missingId;
      }

      id = R.id.tvHighestTitle;
      TextView tvHighestTitle = rootView.findViewById(R.id.tvHighestTitle);
      if (tvHighestTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvHighestValue;
      TextView tvHighestValue = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvHighestValue);
      if (tvHighestValue == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvLowestMeasure;
      TextView tvLowestMeasure = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvLowestMeasure);
      if (tvLowestMeasure == null) {
        break missingId;
      }

      id = R.id.tvLowestTitle;
      TextView tvLowestTitle = rootView.findViewById(R.id.tvLowestTitle);
      if (tvLowestTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvLowestValue;
      TextView tvLowestValue = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvLowestValue);
      if (tvLowestValue == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvModerate;
      TextView tvModerate = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvModerate);
      if (tvModerate == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvModerateTitle;
      TextView tvModerateTitle = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvModerateTitle);
      if (tvModerateTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvNoData);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataReceived;
      TextView tvNoDataReceived = rootView.findViewById(R.id.tvNoDataReceived);
      if (tvNoDataReceived == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvNoDataTitle;
      TextView tvNoDataTitle = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvNoDataTitle);
      if (tvNoDataTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvNormal;
      TextView tvNormal = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvNormal);
      if (tvNormal == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvNormalTitle;
      TextView tvNormalTitle = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvNormalTitle);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSelectedDay;
      TextView tvSelectedDay = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvSelectedDay);
      if (tvSelectedDay == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTime;
      TextView tvTime = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeInRange;
      TextView tvTimeInRange = rootView.findViewById(R.id.tvTimeInRange);
      if (tvTimeInRange == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTimeline;
      TextView tvTimeline = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvTimeline);
      if (tvTimeline == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvTotal);
      if (tvTotal == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTotalTitle;
      TextView tvTotalTitle = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvTotalTitle);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last. A missing view is therefore reported ahead of a
      // wrong root type, and a wrong root type only shows up after all lookups succeed.
      return new FragmentViewDataBinding((ConstraintLayout) rootView, appBarLayout,
          btnCreateShareReport, cardView, divider, emptyTimeline, ivBack, ivForward, ivNoData,
          layoutTemperatureInfo, pieChart, progressBar, rvTimeline, scrollView, tabRange,
          tabSevenDays, tabTwelveHours, tabTwentyFourHours, toolbar, tvDate, tvDateRange, tvEmpty,
          tvHigh, tvHighTitle, tvHighestMeasure, tvHighestTitle, tvHighestValue, tvLowestMeasure,
          tvLowestTitle, tvLowestValue, tvModerate, tvModerateTitle, tvNoData, tvNoDataReceived,
          tvNoDataTitle, tvNormal, tvNormalTitle, tvSelectedDay, tvTime, tvTimeInRange, tvTimeline,
          tvTotal, tvTotalTitle);
    }
    // getResourceName turns the numeric id into the full package:type/entry name for the message.
    // It itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers either get a binding with every field
    // set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
