/*
 * Binds the 22 required views of the sensor-searching layout, under a FrameLayout root, to typed
 * final fields. A caller either inflates the layout with the inflate methods or passes an existing
 * tree to bind. bind looks up every view in a fixed order and throws on the first one missing, so
 * a returned instance always has every field set. Callers reach the three ConstraintLayout
 * sections, the device list, both toolbars and the text views through these fields, without
 * further lookups.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class FragmentSensorSearchingBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored after bind casts the passed view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  /**
   * clSearchingForSensor, clSensorList and clSensorNotFound are separate ConstraintLayout
   * sections; each must be present in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clSearchingForSensor;

  @NonNull
  public final ConstraintLayout clSensorList;

  @NonNull
  public final ConstraintLayout clSensorNotFound;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final Guideline contentSearchingLeftGuideline;

  @NonNull
  public final Guideline contentSearchingRightGuideline;

  @NonNull
  public final RelativeLayout flVideoView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final VideoView ivVideo;

  /**
   * Two Toolbar fields are bound: pairToolbar from an id in com.dalvono.R and toolbar from an id
   * in com.dalvono.masimoradiust.R. They are looked up independently, and both must exist.
   */
  @NonNull
  public final Toolbar pairToolbar;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * Typed as RelativeLayout, not RecyclerView, despite the rv prefix it shares with rvDeviceList;
   * bind assigns the found view to this type, so the layout element must match.
   */
  @NonNull
  public final RelativeLayout rvDeviceListButtons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvSelectASensor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNoSensor;

  /**
   * Private, so an instance can only come from bind, after all 22 lookups have succeeded.
   */
  private FragmentSensorSearchingBinding(@NonNull FrameLayout rootView, @NonNull Button btnTryAgain,
      @NonNull ConstraintLayout clSearchingForSensor, @NonNull ConstraintLayout clSensorList,
      @NonNull ConstraintLayout clSensorNotFound, @NonNull Guideline contentLeftGuideline,
      @NonNull Guideline contentRightGuideline, @NonNull Guideline contentSearchingLeftGuideline,
      @NonNull Guideline contentSearchingRightGuideline, @NonNull RelativeLayout flVideoView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivPhoto2, @NonNull VideoView ivVideo,
      @NonNull Toolbar pairToolbar, @NonNull ProgressBar pbVideo, @NonNull RecyclerView rvDeviceList,
      @NonNull RelativeLayout rvDeviceListButtons, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvInstructions,
      @NonNull TextView tvSelectASensor, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleNoSensor) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.clSearchingForSensor = clSearchingForSensor;
    this.clSensorList = clSensorList;
    this.clSensorNotFound = clSensorNotFound;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.contentSearchingLeftGuideline = contentSearchingLeftGuideline;
    this.contentSearchingRightGuideline = contentSearchingRightGuideline;
    this.flVideoView = flVideoView;
    this.ivCancel = ivCancel;
    this.ivPhoto2 = ivPhoto2;
    this.ivVideo = ivVideo;
    this.pairToolbar = pairToolbar;
    this.pbVideo = pbVideo;
    this.rvDeviceList = rvDeviceList;
    this.rvDeviceListButtons = rvDeviceListButtons;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvInstructions = tvInstructions;
    this.tvSelectASensor = tvSelectASensor;
    this.tvTitle = tvTitle;
    this.tvTitleNoSensor = tvTitleNoSensor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own FrameLayout and not the
    // parent. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_sensor_searching, parent, false);
    if (attachToParent) {
      // Adding happens only after inflating, and it needs a non-null parent. With attachToParent
      // true and a null parent, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorSearchingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Each id is read from com.dalvono.R or from com.dalvono.masimoradiust.R, and either way it
      // must be found under rootView.
      id = R.id.btnTryAgain;
      // Lookups run in a fixed order, and the first failure decides the message. If both
      // clSensorList and tvTitle are missing, the break at clSensorList reports that id, and
      // tvTitle is never checked.
      Button btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.clSearchingForSensor;
      ConstraintLayout clSearchingForSensor = rootView.findViewById(id);
      if (clSearchingForSensor == null) {
        break missingId;
      }

      id = R.id.clSensorList;
      ConstraintLayout clSensorList = rootView.findViewById(id);
      if (clSensorList == null) {
        break missingId;
      }

      id = R.id.clSensorNotFound;
      ConstraintLayout clSensorNotFound = rootView.findViewById(id);
      if (clSensorNotFound == null) {
        break missingId;
      }

      id = R.id.contentLeftGuideline;
      Guideline contentLeftGuideline = rootView.findViewById(id);
      if (contentLeftGuideline == null) {
        break missingId;
      }

      id = R.id.contentRightGuideline;
      Guideline contentRightGuideline = rootView.findViewById(id);
      if (contentRightGuideline == null) {
        break missingId;
      }

      id = R.id.contentSearchingLeftGuideline;
      Guideline contentSearchingLeftGuideline = rootView.findViewById(id);
      if (contentSearchingLeftGuideline == null) {
        break missingId;
      }

      id = R.id.contentSearchingRightGuideline;
      Guideline contentSearchingRightGuideline = rootView.findViewById(id);
      if (contentSearchingRightGuideline == null) {
        break missingId;
      }

      // Each id read from com.dalvono.masimoradiust.R (flVideoView, ivVideo, pbVideo, toolbar,
      // tvTitle) must still match a view inside this layout's tree; a matching name in another
      // layout does not help.
      id = com.dalvono.masimoradiust.R.id.flVideoView;
      RelativeLayout flVideoView = rootView.findViewById(id);
      if (flVideoView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      ImageView ivPhoto2 = rootView.findViewById(id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivVideo;
      VideoView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.pairToolbar;
      Toolbar pairToolbar = rootView.findViewById(id);
      if (pairToolbar == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.pbVideo;
      ProgressBar pbVideo = rootView.findViewById(id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.rvDeviceList;
      // The generic return type of findViewById lets the result be assigned to RecyclerView here
      // without an explicit cast.
      RecyclerView rvDeviceList = rootView.findViewById(id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.rvDeviceListButtons;
      RelativeLayout rvDeviceListButtons = rootView.findViewById(id);
      if (rvDeviceListButtons == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = rootView.findViewById(id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvSelectASensor;
      TextView tvSelectASensor = rootView.findViewById(id);
      if (tvSelectASensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleNoSensor;
      TextView tvTitleNoSensor = rootView.findViewById(id);
      if (tvTitleNoSensor == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; otherwise ClassCastException is thrown
      // after all lookups pass.
      return new FragmentSensorSearchingBinding((FrameLayout) rootView, btnTryAgain,
          clSearchingForSensor, clSensorList, clSensorNotFound, contentLeftGuideline,
          contentRightGuideline, contentSearchingLeftGuideline, contentSearchingRightGuideline,
          flVideoView, ivCancel, ivPhoto2, ivVideo, pairToolbar, pbVideo, rvDeviceList,
          rvDeviceListButtons, toolbar, tvCancel, tvInstructions, tvSelectASensor, tvTitle,
          tvTitleNoSensor);
    }
    // id holds the value set just before the failing break. If, say, ivCancel is missing, the
    // first nine lookups pass, and the NullPointerException text ends with the ivCancel resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
