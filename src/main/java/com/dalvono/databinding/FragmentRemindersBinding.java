/*
 * Binds the reminders screen: a layout whose ConstraintLayout root holds an app bar, a toolbar, a
 * name label, an add-reminder area, and a scroll view containing a RecyclerView. inflate builds
 * the tree and passes it to bind. bind resolves the six children in order and either calls the
 * private constructor or throws naming the first id it could not find.
 */
package com.dalvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvono.R;

public final class FragmentRemindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clAddReminder;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind can build an instance, and only after it has confirmed each child
   * exists.
   */
  private FragmentRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clAddReminder,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvReminders,
      @NonNull Toolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAddReminder = clAddReminder;
    this.nestedScrollView = nestedScrollView;
    this.rvReminders = rvReminders;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attaching is
    // done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break below skips the return and lands on the exception code, with id holding the id of
    // the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Ids are split between com.dalvono.masimoradiust.R and com.dalvono.R. Each lookup uses the
      // class it names here.
      id = com.dalvono.masimoradiust.R.id.clAddReminder;
      // The inner add-reminder container is also typed ConstraintLayout, which is the same type as
      // the root but a separate view found by its own id.
      ConstraintLayout clAddReminder = rootView.findViewById(id);
      if (clAddReminder == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.rvReminders;
      // Assigning this result inserts a cast to RecyclerView, so a different view type under this
      // id throws a ClassCastException rather than the missing-view error.
      RecyclerView rvReminders = rootView.findViewById(id);
      if (rvReminders == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.dalvono.masimoradiust.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must itself be a ConstraintLayout, or
      // this cast throws.
      return new FragmentRemindersBinding((ConstraintLayout) rootView, appBarLayout, clAddReminder,
          nestedScrollView, rvReminders, toolbar, tvName);
    }
    // getResourceName gives the package:id/entry form. For example, a layout missing rvReminders
    // fails after three earlier lookups succeed, and the message ends with id/rvReminders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
