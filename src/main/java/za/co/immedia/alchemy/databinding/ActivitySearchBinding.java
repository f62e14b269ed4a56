/*
 * Exposes the required views of the activity_search layout as typed fields under a
 * CoordinatorLayout root. These are an app bar, a toolbar, a category spinner, a content
 * container, a podcasts RecyclerView, two progress bars of different library types and a nested
 * CoordinatorLayout. inflate builds the view tree and hands it to bind, which looks up the eight
 * ids one after another. bind either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find. The constructor is private, so every instance comes from
 * a successful bind.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activitySearchAppBarLayout;

  @NonNull
  public final AppCompatSpinner activitySearchCategoriesSpinner;

  @NonNull
  public final FrameLayout activitySearchContentContainer;

  /**
   * Typed as SmoothProgressBar, unlike the CircularProgressBar refresh loader, so callers get each
   * library's own API without casting.
   */
  @NonNull
  public final SmoothProgressBar activitySearchPagingLoader;

  /**
   * A second CoordinatorLayout found under the root; it is distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout activitySearchPlaybackContainer;

  @NonNull
  public final RecyclerView activitySearchPodcastsRecyclerView;

  @NonNull
  public final CircularProgressBar activitySearchRefreshLoader;

  @NonNull
  public final Toolbar activitySearchToolbar;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activitySearchAppBarLayout,
      @NonNull AppCompatSpinner activitySearchCategoriesSpinner,
      @NonNull FrameLayout activitySearchContentContainer,
      @NonNull SmoothProgressBar activitySearchPagingLoader,
      @NonNull CoordinatorLayout activitySearchPlaybackContainer,
      @NonNull RecyclerView activitySearchPodcastsRecyclerView,
      @NonNull CircularProgressBar activitySearchRefreshLoader,
      @NonNull Toolbar activitySearchToolbar) {
    this.rootView = rootView;
    this.activitySearchAppBarLayout = activitySearchAppBarLayout;
    this.activitySearchCategoriesSpinner = activitySearchCategoriesSpinner;
    this.activitySearchContentContainer = activitySearchContentContainer;
    this.activitySearchPagingLoader = activitySearchPagingLoader;
    this.activitySearchPlaybackContainer = activitySearchPlaybackContainer;
    this.activitySearchPodcastsRecyclerView = activitySearchPodcastsRecyclerView;
    this.activitySearchRefreshLoader = activitySearchRefreshLoader;
    this.activitySearchToolbar = activitySearchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. addView then attaches it only on request, and attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. For example, if the spinner and toolbar are both missing,
      // the spinner fails first and the message names activity_search_categories_spinner.
      id = R.id.activity_search_app_bar_layout;
      AppBarLayout activitySearchAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_search_categories_spinner;
      AppCompatSpinner activitySearchCategoriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCategoriesSpinner == null) {
        break missingId;
      }

      id = R.id.activity_search_content_container;
      FrameLayout activitySearchContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchContentContainer == null) {
        break missingId;
      }

      id = R.id.activity_search_paging_loader;
      SmoothProgressBar activitySearchPagingLoader = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPagingLoader == null) {
        break missingId;
      }

      id = R.id.activity_search_playback_container;
      CoordinatorLayout activitySearchPlaybackContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPlaybackContainer == null) {
        break missingId;
      }

      id = R.id.activity_search_podcasts_recycler_view;
      RecyclerView activitySearchPodcastsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPodcastsRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_search_refresh_loader;
      CircularProgressBar activitySearchRefreshLoader = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRefreshLoader == null) {
        break missingId;
      }

      id = R.id.activity_search_toolbar;
      Toolbar activitySearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast of rootView assumes the
      // layout's root is a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, activitySearchAppBarLayout,
          activitySearchCategoriesSpinner, activitySearchContentContainer,
          activitySearchPagingLoader, activitySearchPlaybackContainer,
          activitySearchPodcastsRecyclerView, activitySearchRefreshLoader, activitySearchToolbar);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into the full
    // package:type/name form, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
