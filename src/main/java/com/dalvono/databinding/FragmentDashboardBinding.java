/*
 * Holds typed references to the views of the dashboard fragment layout so callers avoid repeated
 * ID lookups. Either inflate overload inflates R.layout.fragment_dashboard and passes the root to
 * bind. bind looks up each view under that root and throws a NullPointerException naming the first
 * required ID it cannot find; otherwise it hands every reference to the private constructor. The
 * resulting object never changes: each reference is a public final field set once, and getRoot
 * returns the same view that was given to bind. Three views may be absent from the layout and are
 * then stored as null.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dalvono.R;
import com.dalvono.ui.views.BodyThermometerView;
import com.dalvono.ui.views.SensorBodyTemperatureView;
import com.dalvono.ui.views.dashboard.DashboardChartView;

/**
 * Implements ViewBinding so generic fragment code can obtain the root through getRoot without
 * knowing this concrete layout type.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Declared as a plain View, so bind stores whatever root it was given without casting it to a
   * layout subtype.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BodyThermometerView bodyThermometerView;

  @NonNull
  public final Button btnViewData;

  @NonNull
  public final DashboardChartView chartTabView;

  /**
   * May hold null because bind looks it up without a check, so callers must null-test it before
   * use; the same holds for flButtonContainer and nestedScrollView.
   */
  @Nullable
  public final Guideline chartTopGuideline;

  @NonNull
  public final ConstraintLayout clUser;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * toggle the group rather than its member views one by one.
   */
  @NonNull
  public final Group connectGroup;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FloatingActionButton fabAddEvent;

  @Nullable
  public final FrameLayout flButtonContainer;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivConnectSensor;

  @NonNull
  public final ImageView ivLowBattery;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSensorSearching;

  @NonNull
  public final ImageView ivSensorSync;

  @Nullable
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar searchingSensorProgress;

  /**
   * Also a Group, so visibility changes on it override the visibility of the views it references.
   */
  @NonNull
  public final Group searchingSensorView;

  @NonNull
  public final SensorBodyTemperatureView sensorView;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TabItem tabChartAll;

  @NonNull
  public final TabItem tabChartHour;

  @NonNull
  public final TabItem tabChartMinute;

  @NonNull
  public final TabLayout tlChart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConnectSensor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLowBattery;

  @NonNull
  public final TextView tvSensorSearchingDescription;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSyncDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private FragmentDashboardBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull BodyThermometerView bodyThermometerView, @NonNull Button btnViewData,
      @NonNull DashboardChartView chartTabView, @Nullable Guideline chartTopGuideline,
      @NonNull ConstraintLayout clUser, @NonNull Group connectGroup,
      @NonNull ConstraintLayout constraintLayout, @NonNull FloatingActionButton fabAddEvent,
      @Nullable FrameLayout flButtonContainer, @NonNull ImageView ivBluetooth,
      @NonNull ImageView ivConnectSensor, @NonNull ImageView ivLowBattery,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSensorSearching,
      @NonNull ImageView ivSensorSync, @Nullable NestedScrollView nestedScrollView,
      @NonNull ProgressBar searchingSensorProgress, @NonNull Group searchingSensorView,
      @NonNull SensorBodyTemperatureView sensorView, @NonNull ProgressBar syncProgress,
      @NonNull TabItem tabChartAll, @NonNull TabItem tabChartHour, @NonNull TabItem tabChartMinute,
      @NonNull TabLayout tlChart, @NonNull Toolbar toolbar, @NonNull TextView tvConnectSensor,
      @NonNull TextView tvDescription, @NonNull TextView tvLowBattery,
      @NonNull TextView tvSensorSearchingDescription, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSyncDescription, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bodyThermometerView = bodyThermometerView;
    this.btnViewData = btnViewData;
    this.chartTabView = chartTabView;
    this.chartTopGuideline = chartTopGuideline;
    this.clUser = clUser;
    this.connectGroup = connectGroup;
    this.constraintLayout = constraintLayout;
    this.fabAddEvent = fabAddEvent;
    this.flButtonContainer = flButtonContainer;
    this.ivBluetooth = ivBluetooth;
    this.ivConnectSensor = ivConnectSensor;
    this.ivLowBattery = ivLowBattery;
    this.ivPhoto = ivPhoto;
    this.ivSensorSearching = ivSensorSearching;
    this.ivSensorSync = ivSensorSync;
    this.nestedScrollView = nestedScrollView;
    this.searchingSensorProgress = searchingSensorProgress;
    this.searchingSensorView = searchingSensorView;
    this.sensorView = sensorView;
    this.syncProgress = syncProgress;
    this.tabChartAll = tabChartAll;
    this.tabChartHour = tabChartHour;
    this.tabChartMinute = tabChartMinute;
    this.tlChart = tlChart;
    this.toolbar = toolbar;
    this.tvConnectSensor = tvConnectSensor;
    this.tvDescription = tvDescription;
    this.tvLowBattery = tvLowBattery;
    this.tvSensorSearchingDescription = tvSensorSearchingDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvSyncDescription = tvSyncDescription;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the exact view passed to bind, which is the view to hand to the host as the fragment's
   * content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no parent to
   * resolve against and yield no LayoutParams.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, is returned, while the
    // parent still supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws only after root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, as long as the required IDs
   * exist somewhere under rootView; findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // chartTopGuideline, flButtonContainer and nestedScrollView are optional and may be null.
    int id;
    // Labeled block: each failed required lookup breaks out to the error path after the block,
    // with id still holding the ID just tried; only full success reaches the return inside it.
    missingId: {
      // id is assigned before each required lookup so the error names that view. Lookups run in
      // field order, so if both appBarLayout and tvTitle are missing, only appBarLayout is
      // reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      // From here most IDs come from the com.dalvono.masimoradiust R class and some from
      // com.dalvono.R; each id assignment must use the same constant as its lookup so the error
      // names the ID actually searched.
      id = com.dalvono.masimoradiust.R.id.bodyThermometerView;
      BodyThermometerView bodyThermometerView = rootView.findViewById(com.dalvono.masimoradiust.R.id.bodyThermometerView);
      if (bodyThermometerView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnViewData;
      Button btnViewData = rootView.findViewById(com.dalvono.masimoradiust.R.id.btnViewData);
      if (btnViewData == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.chartTabView;
      DashboardChartView chartTabView = rootView.findViewById(com.dalvono.masimoradiust.R.id.chartTabView);
      if (chartTabView == null) {
        break missingId;
      }

      // No id assignment precedes this lookup because it never breaks out, so id keeps the
      // previous required ID.
      Guideline chartTopGuideline = rootView.findViewById(R.id.chartTopGuideline);

      id = com.dalvono.masimoradiust.R.id.clUser;
      ConstraintLayout clUser = rootView.findViewById(com.dalvono.masimoradiust.R.id.clUser);
      if (clUser == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.connectGroup;
      Group connectGroup = rootView.findViewById(com.dalvono.masimoradiust.R.id.connectGroup);
      if (connectGroup == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(com.dalvono.masimoradiust.R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.fabAddEvent;
      FloatingActionButton fabAddEvent = rootView.findViewById(com.dalvono.masimoradiust.R.id.fabAddEvent);
      if (fabAddEvent == null) {
        break missingId;
      }

      FrameLayout flButtonContainer = rootView.findViewById(R.id.flButtonContainer);

      id = com.dalvono.masimoradiust.R.id.ivBluetooth;
      ImageView ivBluetooth = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivBluetooth);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivConnectSensor;
      ImageView ivConnectSensor = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivConnectSensor);
      if (ivConnectSensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivLowBattery;
      ImageView ivLowBattery = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivLowBattery);
      if (ivLowBattery == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivPhoto);
      if (ivPhoto == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivSensorSearching;
      ImageView ivSensorSearching = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivSensorSearching);
      if (ivSensorSearching == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivSensorSync;
      ImageView ivSensorSync = rootView.findViewById(com.dalvono.masimoradiust.R.id.ivSensorSync);
      if (ivSensorSync == null) {
        break missingId;
      }

      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);

      // Like appBarLayout and the tab items, this ID comes from com.dalvono.R rather than the
      // other R class.
      id = R.id.searchingSensorProgress;
      ProgressBar searchingSensorProgress = rootView.findViewById(R.id.searchingSensorProgress);
      if (searchingSensorProgress == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.searchingSensorView;
      Group searchingSensorView = rootView.findViewById(com.dalvono.masimoradiust.R.id.searchingSensorView);
      if (searchingSensorView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.sensorView;
      SensorBodyTemperatureView sensorView = rootView.findViewById(com.dalvono.masimoradiust.R.id.sensorView);
      if (sensorView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.syncProgress;
      ProgressBar syncProgress = rootView.findViewById(com.dalvono.masimoradiust.R.id.syncProgress);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.tabChartAll;
      TabItem tabChartAll = rootView.findViewById(R.id.tabChartAll);
      if (tabChartAll == null) {
        break missingId;
      }

      id = R.id.tabChartHour;
      TabItem tabChartHour = rootView.findViewById(R.id.tabChartHour);
      if (tabChartHour == null) {
        break missingId;
      }

      id = R.id.tabChartMinute;
      TabItem tabChartMinute = rootView.findViewById(R.id.tabChartMinute);
      if (tabChartMinute == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tlChart;
      TabLayout tlChart = rootView.findViewById(com.dalvono.masimoradiust.R.id.tlChart);
      if (tlChart == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.dalvono.masimoradiust.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConnectSensor;
      TextView tvConnectSensor = rootView.findViewById(R.id.tvConnectSensor);
      if (tvConnectSensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvLowBattery;
      TextView tvLowBattery = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvLowBattery);
      if (tvLowBattery == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSensorSearchingDescription;
      TextView tvSensorSearchingDescription = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvSensorSearchingDescription);
      if (tvSensorSearchingDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvSubtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvSyncDescription;
      TextView tvSyncDescription = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvSyncDescription);
      if (tvSyncDescription == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.dalvono.masimoradiust.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the three optional references may still
      // be null here.
      return new FragmentDashboardBinding(rootView, appBarLayout,
          bodyThermometerView, btnViewData, chartTabView, chartTopGuideline, clUser, connectGroup,
          constraintLayout, fabAddEvent, flButtonContainer, ivBluetooth, ivConnectSensor,
          ivLowBattery, ivPhoto, ivSensorSearching, ivSensorSync, nestedScrollView,
          searchingSensorProgress, searchingSensorView, sensorView, syncProgress, tabChartAll,
          tabChartHour, tabChartMinute, tlChart, toolbar, tvConnectSensor, tvDescription,
          tvLowBattery, tvSensorSearchingDescription, tvSubtitle, tvSyncDescription, tvTitle, view);
    }
    // Turns the numeric ID into its package:type/name form for the message; getResourceName itself
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no field marked @NonNull can ever hold
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
