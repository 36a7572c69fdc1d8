/*
 * Binds the views of the fragment_users layout to typed final fields, so callers reach them
 * without repeated lookups. An instance comes from either inflate overload, which inflates the
 * layout and passes its root to bind, or from bind called on a root inflated elsewhere. bind looks
 * up each child view by ID in a fixed order and throws on the first one that is absent. As a
 * result, every instance it returns holds all views non-null. The root is a CoordinatorLayout,
 * reachable both through getRoot and the coordinatorLayout field.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;
import com.dalvono.ui.views.ButtonDataView;

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonDataView btnAbout;

  @NonNull
  public final ButtonDataView btnBuySensor;

  @NonNull
  public final ButtonDataView btnExportDb;

  @NonNull
  public final ButtonDataView btnImportDb;

  @NonNull
  public final ButtonDataView btnPrivacyPolicy;

  @NonNull
  public final ButtonDataView btnSensorAlerts;

  @NonNull
  public final ButtonDataView btnSupport;

  @NonNull
  public final ButtonDataView btnTutorial;

  /**
   * Not a separate child view: bind fills it by casting the root, so it always refers to the same
   * instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CardView cvDebugMenu;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvBuild;

  @NonNull
  public final TextView tvDebugMenu;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvSensor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsers;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only path that builds an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentUsersBinding(@NonNull CoordinatorLayout rootView, @NonNull ButtonDataView btnAbout,
      @NonNull ButtonDataView btnBuySensor, @NonNull ButtonDataView btnExportDb,
      @NonNull ButtonDataView btnImportDb, @NonNull ButtonDataView btnPrivacyPolicy,
      @NonNull ButtonDataView btnSensorAlerts, @NonNull ButtonDataView btnSupport,
      @NonNull ButtonDataView btnTutorial, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CardView cvDebugMenu, @NonNull ImageView ivClose, @NonNull RecyclerView rvUsers,
      @NonNull TextView tvBuild, @NonNull TextView tvDebugMenu, @NonNull TextView tvInformation,
      @NonNull TextView tvSensor, @NonNull TextView tvTitle, @NonNull TextView tvUsers,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnBuySensor = btnBuySensor;
    this.btnExportDb = btnExportDb;
    this.btnImportDb = btnImportDb;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSensorAlerts = btnSensorAlerts;
    this.btnSupport = btnSupport;
    this.btnTutorial = btnTutorial;
    this.coordinatorLayout = coordinatorLayout;
    this.cvDebugMenu = cvDebugMenu;
    this.ivClose = ivClose;
    this.rvUsers = rvUsers;
    this.tvBuild = tvBuild;
    this.tvDebugMenu = tvDebugMenu;
    this.tvInformation = tvInformation;
    this.tvSensor = tvSensor;
    this.tvTitle = tvTitle;
    this.tvUsers = tvUsers;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because bind needs the inflated root
    // itself rather than the parent that inflate would return if attaching.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      // Attaching here, after inflation, gives the same placement as letting the inflater attach,
      // while root stays the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up. If the block exits early, it still names the
    // missing view for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = com.dalvono.masimoradiust.R.id.btnAbout;
      ButtonDataView btnAbout = rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnBuySensor;
      ButtonDataView btnBuySensor = rootView.findViewById(id);
      if (btnBuySensor == null) {
        break missingId;
      }

      id = R.id.btnExportDb;
      ButtonDataView btnExportDb = rootView.findViewById(id);
      if (btnExportDb == null) {
        break missingId;
      }

      id = R.id.btnImportDb;
      ButtonDataView btnImportDb = rootView.findViewById(id);
      if (btnImportDb == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnPrivacyPolicy;
      ButtonDataView btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnSensorAlerts;
      ButtonDataView btnSensorAlerts = rootView.findViewById(id);
      if (btnSensorAlerts == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.btnSupport;
      ButtonDataView btnSupport = rootView.findViewById(id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      ButtonDataView btnTutorial = rootView.findViewById(id);
      if (btnTutorial == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws a ClassCastException. That
      // happens after the eight button lookups have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cvDebugMenu;
      CardView cvDebugMenu = rootView.findViewById(id);
      if (cvDebugMenu == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.rvUsers;
      RecyclerView rvUsers = rootView.findViewById(id);
      if (rvUsers == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvBuild;
      TextView tvBuild = rootView.findViewById(id);
      if (tvBuild == null) {
        break missingId;
      }

      id = R.id.tvDebugMenu;
      TextView tvDebugMenu = rootView.findViewById(id);
      if (tvDebugMenu == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvSensor;
      TextView tvSensor = rootView.findViewById(id);
      if (tvSensor == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsers;
      TextView tvUsers = rootView.findViewById(id);
      if (tvUsers == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter. Both casts yield the same object
      // that coordinatorLayout holds.
      return new FragmentUsersBinding((CoordinatorLayout) rootView, btnAbout, btnBuySensor,
          btnExportDb, btnImportDb, btnPrivacyPolicy, btnSensorAlerts, btnSupport, btnTutorial,
          coordinatorLayout, cvDebugMenu, ivClose, rvUsers, tvBuild, tvDebugMenu, tvInformation,
          tvSensor, tvTitle, tvUsers, tvVersion);
    }
    // Reached only through a break, when the view for id was not found, so the message names the
    // first view that was missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never hold a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
