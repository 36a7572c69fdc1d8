/*
 * Binds the bluetooth_view layout, whose ConstraintLayout root holds the ivBluetooth ImageView and
 * the tvConnected TextView. inflate builds the view detached, adds it to the parent only on
 * request, then calls bind, which looks up each child by ID and throws if one is absent. The
 * constraintLayout field and getRoot() both refer to the root view.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class BluetoothViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final TextView tvConnected;

  private BluetoothViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBluetooth,
      @NonNull TextView tvConnected) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivBluetooth = ivBluetooth;
    this.tvConnected = tvConnected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bluetooth_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below; reaching the
    // return means every required child was found.
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in field order, so the first missing child decides the reported ID; with both
      // views absent, the message names ivBluetooth.
      id = com.dalvono.masimoradiust.R.id.ivBluetooth;
      ImageView ivBluetooth = rootView.findViewById(id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvConnected;
      TextView tvConnected = rootView.findViewById(id);
      if (tvConnected == null) {
        break missingId;
      }

      return new BluetoothViewBinding((ConstraintLayout) rootView, constraintLayout, ivBluetooth,
          tvConnected);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
