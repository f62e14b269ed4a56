/*
 * Gives typed access to the views of the layout inflated as fragment_box_cast_video_list_list,
 * rooted at a SwipeRefreshLayout. The layout holds two RecyclerViews with their titles and an
 * included empty-state layout. inflate passes the root to bind. bind checks each required id in a
 * fixed order and either returns a binding or throws naming the first missing id. The included
 * layout is wrapped in its own IncludeEmptyViewMemberApplicationBinding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class FragmentZalleNexVideoListListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView archivedList;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final TextView recyclerView1Title;

  @NonNull
  public final TextView recyclerView2Title;

  /**
   * A nested binding for the included layout, not a View; its own children are reached through it.
   */
  @NonNull
  public final IncludeEmptyViewMemberApplicationBinding signInEmptyView;

  /**
   * The root itself, cast rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentZalleNexVideoListListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView archivedList, @NonNull RecyclerView liveList,
      @NonNull TextView recyclerView1Title, @NonNull TextView recyclerView2Title,
      @NonNull IncludeEmptyViewMemberApplicationBinding signInEmptyView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.archivedList = archivedList;
    this.liveList = liveList;
    this.recyclerView1Title = recyclerView1Title;
    this.recyclerView2Title = recyclerView2Title;
    this.signInEmptyView = signInEmptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalleNexVideoListListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalleNexVideoListListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource is the layout this binding's fields are checked against; attachToRoot stays
    // false so bind receives the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_box_cast_video_list_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalleNexVideoListListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks: archived_list, live_list, the two titles, then sign_in_empty_view; a break
    // leaves id at the first one not found.
    missingId: {
      id = R.id.archived_list;
      // Looked up as a RecyclerView; a view of another type under this id fails on assignment with
      // ClassCastException rather than returning null.
      RecyclerView archivedList = ViewBindings.findChildViewById(rootView, id);
      if (archivedList == null) {
        break missingId;
      }

      id = R.id.live_list;
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.recycler_view_1_title;
      TextView recyclerView1Title = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1Title == null) {
        break missingId;
      }

      id = R.id.recycler_view_2_title;
      TextView recyclerView2Title = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2Title == null) {
        break missingId;
      }

      id = R.id.sign_in_empty_view;
      // Found as a plain View because it is the root of an included layout, and only its presence
      // is checked here.
      View signInEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (signInEmptyView == null) {
        break missingId;
      }
      // Binding of the included layout's own children is left to that layout's bind.
      IncludeEmptyViewMemberApplicationBinding binding_signInEmptyView = IncludeEmptyViewMemberApplicationBinding.bind(signInEmptyView);

      // Reached only after all five children are found, so a root of the wrong type is reported as
      // ClassCastException, not as a missing view.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // rootView and swipeRefreshLayout receive the same root object, so the binding's root and
      // its swipeRefreshLayout field are identical.
      return new FragmentZalleNexVideoListListBinding((SwipeRefreshLayout) rootView, archivedList,
          liveList, recyclerView1Title, recyclerView2Title, binding_signInEmptyView,
          swipeRefreshLayout);
    }
    // For example, if live_list is absent, archived_list has already been found, and the message
    // ends in id/live_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
