/*
 * Binds the playback queue layout, a RelativeLayout root with four required children, into typed
 * fields. Both inflate methods build the layout and pass its root to bind. bind looks up each
 * child by id and returns a full binding or throws naming the first missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.PlaceholderView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentPlaybackQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final ExtendedFloatingActionButton extendedFAB;

  @NonNull
  public final RecyclerListView feedRecyclerView;

  /**
   * Reached only from bind once all four lookups succeed, so every field is non-null for the
   * binding's lifetime.
   */
  private FragmentPlaybackQueueBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull PlaceholderView emptyView,
      @NonNull ExtendedFloatingActionButton extendedFAB,
      @NonNull RecyclerListView feedRecyclerView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyView = emptyView;
    this.extendedFAB = extendedFAB;
    this.feedRecyclerView = feedRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the root is added afterwards when asked. That
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playback_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackQueueBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a null result leaves it naming that view. Lookups run
    // in alphabetical field order, and the views after a missing one are skipped.
    missingId: {
      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      PlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.extendedFAB;
      ExtendedFloatingActionButton extendedFAB = ViewBindings.findChildViewById(rootView, id);
      if (extendedFAB == null) {
        break missingId;
      }

      id = R.id.feed_recycler_view;
      RecyclerListView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentPlaybackQueueBinding((RelativeLayout) rootView, emptyContainer, emptyView,
          extendedFAB, feedRecyclerView);
    }
    // Example: if empty_container and empty_view exist but extendedFAB does not, id holds
    // R.id.extendedFAB. The message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
