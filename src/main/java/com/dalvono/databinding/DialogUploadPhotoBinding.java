/*
 * Wraps the dialog_upload_photo layout so its four action TextViews are reachable as typed final
 * fields without repeated lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind can also wrap a root that was inflated elsewhere. It looks up each child under
 * that root and constructs the binding only when every lookup succeeds, so a returned instance
 * never holds a null field. Apart from the root and these references the class keeps no state.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvono.R;

public final class DialogUploadPhotoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelAction;

  @NonNull
  public final TextView tvDeleteAction;

  @NonNull
  public final TextView tvGalleryAction;

  @NonNull
  public final TextView tvTakePhotoAction;

  /**
   * Private, so instances come only from bind, which never passes null for any argument.
   */
  private DialogUploadPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelAction, @NonNull TextView tvDeleteAction,
      @NonNull TextView tvGalleryAction, @NonNull TextView tvTakePhotoAction) {
    this.rootView = rootView;
    this.tvCancelAction = tvCancelAction;
    this.tvDeleteAction = tvDeleteAction;
    this.tvGalleryAction = tvGalleryAction;
    this.tvTakePhotoAction = tvTakePhotoAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML are not turned into layout
    // params. Use the other overload when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, because
    // inflating with attach set to true would return the parent instead of the layout root that
    // bind needs. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPhotoBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = com.dalvono.masimoradiust.R.id.tvCancelAction;
      TextView tvCancelAction = rootView.findViewById(id);
      if (tvCancelAction == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvDeleteAction;
      TextView tvDeleteAction = rootView.findViewById(id);
      if (tvDeleteAction == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvGalleryAction;
      TextView tvGalleryAction = rootView.findViewById(id);
      if (tvGalleryAction == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvTakePhotoAction;
      TextView tvTakePhotoAction = rootView.findViewById(id);
      if (tvTakePhotoAction == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. All four are TextViews, so a swapped pair
      // would still compile but wire the wrong action.
      return new DialogUploadPhotoBinding((LinearLayout) rootView, tvCancelAction, tvDeleteAction,
          tvGalleryAction, tvTakePhotoAction);
    }
    // Lookups run in field-name order: if tvDeleteAction and tvGalleryAction are both absent, the
    // search stops at tvDeleteAction, so only that entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
