/*
 * Gives typed access to the views of the fragment_chat_groups layout: an ad container, a
 * no-results text and a RecyclerListView under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind finds the three ids in order and throws on the first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentChatGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView noResultsView;

  @NonNull
  public final RecyclerListView recyclerView;

  private FragmentChatGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextView noResultsView,
      @NonNull RecyclerListView recyclerView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.noResultsView = noResultsView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attachToRoot is false; attaching
    // happens by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ad_view_container, no_results_view, recycler_view; whichever is
    // first absent is the one reported.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.no_results_view;
      TextView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found, so a non-RelativeLayout
      // root raises ClassCastException instead of the missing-view message.
      return new FragmentChatGroupsBinding((RelativeLayout) rootView, adViewContainer,
          noResultsView, recyclerView);
    }
    // For example, a layout lacking no_results_view yields a message ending in id/no_results_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
