/*
 * Binds a screen layout with a LinearLayout root holding a toolbar, a swipe-to-refresh container,
 * two recycler lists and an included empty view. Both inflate overloads end in bind. bind resolves
 * the ids in order and wraps the included view in its own binding class. It builds this binding
 * only when every lookup succeeds, and otherwise throws, naming the first id it could not find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.immedia.alchemy.R;

public final class ActivityZalleNexVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView archivedList;

  @NonNull
  public final RecyclerView liveList;

  /**
   * A nested binding for an included layout rather than a view; its children are reached through
   * this object's fields.
   */
  @NonNull
  public final IncludeEmptyViewMemberApplicationBinding signInEmptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind; the argument order must match the positional call
   * there, since archivedList and liveList share a type and could be swapped silently.
   */
  private ActivityZalleNexVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView archivedList, @NonNull RecyclerView liveList,
      @NonNull IncludeEmptyViewMemberApplicationBinding signInEmptyView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.archivedList = archivedList;
    this.liveList = liveList;
    this.signInEmptyView = signInEmptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalleNexVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalleNexVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_box_cast_video_list. Passing false means parent only
    // supplies layout parameters, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_box_cast_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalleNexVideoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    // id is updated before each search, so a break leaves it on the first view that was not found;
    // later missing views go unreported.
    missingId: {
      id = R.id.archived_list;
      RecyclerView archivedList = ViewBindings.findChildViewById(rootView, id);
      if (archivedList == null) {
        break missingId;
      }

      id = R.id.live_list;
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.sign_in_empty_view;
      // The included root is found as a plain View and its nested binding is built next; a null
      // result here reports sign_in_empty_view.
      View signInEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (signInEmptyView == null) {
        break missingId;
      }
      IncludeEmptyViewMemberApplicationBinding binding_signInEmptyView = IncludeEmptyViewMemberApplicationBinding.bind(signInEmptyView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityZalleNexVideoListBinding((LinearLayout) rootView, archivedList, liveList,
          binding_signInEmptyView, swipeRefreshLayout, toolbar);
    }
    // The failing id becomes its full resource name in the message, e.g. one ending in
    // id/swipe_refresh_layout when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
