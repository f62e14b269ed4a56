/*
 * Binds the activity_home layout's views to typed fields so callers can use them without looking
 * each one up. Either inflate method builds the view tree from that layout and passes its root to
 * bind. bind searches for each required child by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names its resource. Only after all 22
 * lookups succeed does bind call the private constructor. So every view field holds a found,
 * non-null view, and rl_search is held as a nested HomeSearchViewBinding rather than as a bare
 * view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import za.co.immedia.alchemy.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the top view
 * through getRoot. The child fields are public and final and are assigned exactly once, in the
 * constructor.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to CoordinatorLayout. It is private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView fabrikLogo;

  @NonNull
  public final TextView fabrikTenantTextView;

  @NonNull
  public final TextView fabrikVersionTextView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NavigationView navigationContainer;

  @NonNull
  public final NavigationView navigationFooter;

  @NonNull
  public final ConstraintLayout navigationFooterLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final CoordinatorLayout playbackContainer;

  @NonNull
  public final FragmentContainerView playbackExpandedContainer;

  @NonNull
  public final TextView poweredBy;

  /**
   * A nested binding built over the view with id rl_search, not the view itself. The search view's
   * own children are reached through this object.
   */
  @NonNull
  public final HomeSearchViewBinding rlSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View webSocketStatusView;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AppBarLayout appbar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull CollapsingToolbarLayout collapsingToolBarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView fabrikLogo, @NonNull TextView fabrikTenantTextView,
      @NonNull TextView fabrikVersionTextView, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView ivFilter, @NonNull CoordinatorLayout mainContent,
      @NonNull NavigationView navigationContainer, @NonNull NavigationView navigationFooter,
      @NonNull ConstraintLayout navigationFooterLayout, @NonNull NavigationView navigationView,
      @NonNull CoordinatorLayout playbackContainer,
      @NonNull FragmentContainerView playbackExpandedContainer, @NonNull TextView poweredBy,
      @NonNull HomeSearchViewBinding rlSearch, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager, @NonNull View webSocketStatusView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.drawerLayout = drawerLayout;
    this.fabrikLogo = fabrikLogo;
    this.fabrikTenantTextView = fabrikTenantTextView;
    this.fabrikVersionTextView = fabrikVersionTextView;
    this.frameContainer = frameContainer;
    this.ivFilter = ivFilter;
    this.mainContent = mainContent;
    this.navigationContainer = navigationContainer;
    this.navigationFooter = navigationFooter;
    this.navigationFooterLayout = navigationFooterLayout;
    this.navigationView = navigationView;
    this.playbackContainer = playbackContainer;
    this.playbackExpandedContainer = playbackExpandedContainer;
    this.poweredBy = poweredBy;
    this.rlSearch = rlSearch;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.webSocketStatusView = webSocketStatusView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object bind received, which is the top of the inflated tree and the view to
    // attach or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no layout params
    // from a parent and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the inflater returns the layout's own
    // root rather than the parent. A non-null parent only supplies layout params here, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment and searches from the layout root, so the same views are
    // found whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the failing one.
    // Example: if ad_container is found but appbar is not, the block exits with id equal to
    // R.id.appbar and none of the later twenty ids is searched.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      CollapsingToolbarLayout collapsingToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fabrik_logo;
      ImageView fabrikLogo = ViewBindings.findChildViewById(rootView, id);
      if (fabrikLogo == null) {
        break missingId;
      }

      id = R.id.fabrik_tenant_text_view;
      TextView fabrikTenantTextView = ViewBindings.findChildViewById(rootView, id);
      if (fabrikTenantTextView == null) {
        break missingId;
      }

      id = R.id.fabrik_version_text_view;
      TextView fabrikVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fabrikVersionTextView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      NavigationView navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.navigation_footer;
      NavigationView navigationFooter = ViewBindings.findChildViewById(rootView, id);
      if (navigationFooter == null) {
        break missingId;
      }

      id = R.id.navigation_footer_layout;
      ConstraintLayout navigationFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationFooterLayout == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.playback_container;
      CoordinatorLayout playbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (playbackContainer == null) {
        break missingId;
      }

      id = R.id.playback_expanded_container;
      FragmentContainerView playbackExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (playbackExpandedContainer == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.rl_search;
      View rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before toolbar is looked up. So
      // it is created even when a later lookup then fails and bind throws.
      HomeSearchViewBinding binding_rlSearch = HomeSearchViewBinding.bind(rlSearch);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_socket_status_view;
      View webSocketStatusView = ViewBindings.findChildViewById(rootView, id);
      if (webSocketStatusView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout. Any other root type
      // fails here with a ClassCastException, after all lookups have passed.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, adContainer, appbar,
          bottomNavigation, collapsingToolBarLayout, drawerLayout, fabrikLogo, fabrikTenantTextView,
          fabrikVersionTextView, frameContainer, ivFilter, mainContent, navigationContainer,
          navigationFooter, navigationFooterLayout, navigationView, playbackContainer,
          playbackExpandedContainer, poweredBy, binding_rlSearch, toolbar, viewPager,
          webSocketStatusView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, so the message for the example above ends in id/appbar rather than showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
