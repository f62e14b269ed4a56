/*
 * Holds typed references to the starred messages screen's views: a PlaceholderView, a
 * RecyclerListView and a MaterialToolbar under a ConstraintLayout root. inflate creates the layout
 * and hands it to bind, which checks the three IDs in the order empty_view, rvStarMessage,
 * toolbar.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.PlaceholderView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class ActivityStarMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final RecyclerListView rvStarMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityStarMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceholderView emptyView, @NonNull RecyclerListView rvStarMessage,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvStarMessage = rvStarMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_star_messages, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it only
    // after inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a failure reports exactly that ID. For example, a
    // layout that lacks rvStarMessage fails after empty_view succeeds, and the exception reports
    // rvStarMessage's resource name.
    missingId: {
      id = R.id.empty_view;
      PlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvStarMessage;
      RecyclerListView rvStarMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvStarMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A view of another type
      // passed to bind raises ClassCastException here, after every child has been found.
      return new ActivityStarMessagesBinding((ConstraintLayout) rootView, emptyView, rvStarMessage,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
