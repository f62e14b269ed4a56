/*
 * Binds the layout R.layout.fragment_cosmos_news_list, with a ConstraintLayout on top, to seven
 * typed references. inflate builds the tree, and bind finds each child by id, throwing with the
 * first id that is missing. The login_view child is an included layout and is wrapped in
 * NewsDetailWidgetNoAccessBinding, the same type FragmentChatTabsGroupsBinding uses for its login
 * view. The other children are stored as views.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.PlaceholderView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentCosmosNewsListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipSearchText;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * In the chat tabs binding empty_view is an included layout, but here the id resolves to a
   * PlaceholderView and is stored as that view directly.
   */
  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final RecyclerListView feedRecyclerView;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  /**
   * Nested binding of the included login_view layout rather than its raw View.
   */
  @NonNull
  public final NewsDetailWidgetNoAccessBinding loginView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCosmosNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipSearchText, @NonNull FrameLayout emptyContainer,
      @NonNull PlaceholderView emptyView, @NonNull RecyclerListView feedRecyclerView,
      @NonNull ContentLoadingProgressBar loadingIndicator,
      @NonNull NewsDetailWidgetNoAccessBinding loginView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.chipSearchText = chipSearchText;
    this.emptyContainer = emptyContainer;
    this.emptyView = emptyView;
    this.feedRecyclerView = feedRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.loginView = loginView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCosmosNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosmosNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes the inflater return the ConstraintLayout root itself, with parent
    // only lending LayoutParams. A true attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.fragment_cosmos_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCosmosNewsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id of each lookup is stored before the search, so breaking out leaves id naming the
    // failing view. For example, with chip_search_text and empty_container found but no
    // empty_view, the message names empty_view.
    missingId: {
      id = R.id.chip_search_text;
      Chip chipSearchText = ViewBindings.findChildViewById(rootView, id);
      if (chipSearchText == null) {
        break missingId;
      }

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

      id = R.id.feed_recycler_view;
      RecyclerListView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The nested binding is built as soon as login_view is found, before swipe_refresh is
      // checked.
      NewsDetailWidgetNoAccessBinding binding_loginView = NewsDetailWidgetNoAccessBinding.bind(loginView);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all seven children were found, so the ConstraintLayout cast of rootView
      // happens after the child checks.
      return new FragmentCosmosNewsListBinding((ConstraintLayout) rootView, chipSearchText,
          emptyContainer, emptyView, feedRecyclerView, loadingIndicator, binding_loginView,
          swipeRefresh);
    }
    // Only the break path gets here. getResourceName yields the readable package:type/name form of
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
