/*
 * Binds the layout R.layout.fragment_chat_tabs_groups to typed references. inflate builds the view
 * tree and hands its root to bind, which looks up twelve child ids and throws if any of them is
 * absent. Three of those children are included layouts: the two empty views and the login view.
 * bind wraps each of these in its own binding class instead of storing a raw View. Once built, the
 * object holds only final references, so callers read the views through its public fields and
 * reach the top ConstraintLayout through getRoot.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.CustomEditTextWithBackPressEvent;
import za.co.immedia.alchemy.ui.components.PlaceholderView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentChatTabsGroupsBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it. bind casts the view passed in to ConstraintLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included empty layout rather than the include's View, so its inner
   * views are reached as fields of emptyView.
   */
  @NonNull
  public final IncludeEmptyViewBinding emptyView;

  @NonNull
  public final IncludeEmptyViewMemberApplicationBinding emptyViewMember;

  @NonNull
  public final CustomEditTextWithBackPressEvent etSearchOndemand;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final PlaceholderView listSearchEmptyView;

  @NonNull
  public final LinearLayoutCompat llSearch;

  /**
   * Binding of the included layout at login_view. FragmentCosmosNewsListBinding uses the same
   * NewsDetailWidgetNoAccessBinding type for its login view.
   */
  @NonNull
  public final NewsDetailWidgetNoAccessBinding loginView;

  @NonNull
  public final RecyclerListView rvSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentChatTabsGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeEmptyViewBinding emptyView,
      @NonNull IncludeEmptyViewMemberApplicationBinding emptyViewMember,
      @NonNull CustomEditTextWithBackPressEvent etSearchOndemand,
      @NonNull AppCompatImageView ivClearSearch, @NonNull AppCompatImageView ivFilter,
      @NonNull PlaceholderView listSearchEmptyView, @NonNull LinearLayoutCompat llSearch,
      @NonNull NewsDetailWidgetNoAccessBinding loginView, @NonNull RecyclerListView rvSearch,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewMember = emptyViewMember;
    this.etSearchOndemand = etSearchOndemand;
    this.ivClearSearch = ivClearSearch;
    this.ivFilter = ivFilter;
    this.listSearchEmptyView = listSearchEmptyView;
    this.llSearch = llSearch;
    this.loginView = loginView;
    this.rvSearch = rvSearch;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatTabsGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // so callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatTabsGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching. The inflater then uses parent only to
    // build the root's LayoutParams and returns the layout's own root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_chat_tabs_groups, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and returns a binding only when all
   * twelve are found. rootView may come from inflate or from a view the caller inflated itself.
   */
  @NonNull
  public static FragmentChatTabsGroupsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, with empty_view found but empty_view_member absent, the exception
    // names empty_view_member. Only the first missing view is ever reported.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      IncludeEmptyViewBinding binding_emptyView = IncludeEmptyViewBinding.bind(emptyView);

      id = R.id.empty_view_member;
      View emptyViewMember = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMember == null) {
        break missingId;
      }
      IncludeEmptyViewMemberApplicationBinding binding_emptyViewMember = IncludeEmptyViewMemberApplicationBinding.bind(emptyViewMember);

      id = R.id.et_search_ondemand;
      // findChildViewById returns a generic result that is cast to the declared type on
      // assignment. A view of another class under this id would therefore throw ClassCastException
      // here rather than the missing-view error.
      CustomEditTextWithBackPressEvent etSearchOndemand = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOndemand == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.listSearchEmptyView;
      PlaceholderView listSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      NewsDetailWidgetNoAccessBinding binding_loginView = NewsDetailWidgetNoAccessBinding.bind(loginView);

      id = R.id.rvSearch;
      RecyclerListView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new FragmentChatTabsGroupsBinding((ConstraintLayout) rootView, binding_emptyView,
          binding_emptyViewMember, etSearchOndemand, ivClearSearch, ivFilter, listSearchEmptyView,
          llSearch, binding_loginView, rvSearch, swipeRefresh, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
