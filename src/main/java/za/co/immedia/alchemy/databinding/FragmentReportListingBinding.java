/*
 * Binds the report listing layout to typed fields: a progress bar, a swipe-to-refresh container, a
 * list, a list container and two included sub-layouts. The inflate overloads feed into bind, which
 * looks each view up in order and throws with the first missing id's name. Each included layout is
 * wrapped in its own binding class by calling that class's bind on the view found under the
 * include's id. Callers therefore reach the included layouts' inner views through nested binding
 * objects rather than through flat fields here.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class FragmentReportListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmoothProgressBar fragmentReportsListingSmoothProgress;

  @NonNull
  public final SwipeRefreshLayout fragmentReportsSwipeToRefresh;

  @NonNull
  public final RecyclerView idReportsListView;

  /**
   * Holds a binding object rather than the include's view, so the included contents are reached
   * through that object's fields.
   */
  @NonNull
  public final IncludeEmptyViewReportsBinding includeEmptyViewContainer;

  @NonNull
  public final LayoutUserLoginRequestBinding includeUserLoginViewContainer;

  @NonNull
  public final RelativeLayout recentReportsRecyclerViewContainer;

  private FragmentReportListingBinding(@NonNull FrameLayout rootView,
      @NonNull SmoothProgressBar fragmentReportsListingSmoothProgress,
      @NonNull SwipeRefreshLayout fragmentReportsSwipeToRefresh,
      @NonNull RecyclerView idReportsListView,
      @NonNull IncludeEmptyViewReportsBinding includeEmptyViewContainer,
      @NonNull LayoutUserLoginRequestBinding includeUserLoginViewContainer,
      @NonNull RelativeLayout recentReportsRecyclerViewContainer) {
    this.rootView = rootView;
    this.fragmentReportsListingSmoothProgress = fragmentReportsListingSmoothProgress;
    this.fragmentReportsSwipeToRefresh = fragmentReportsSwipeToRefresh;
    this.idReportsListView = idReportsListView;
    this.includeEmptyViewContainer = includeEmptyViewContainer;
    this.includeUserLoginViewContainer = includeUserLoginViewContainer;
    this.recentReportsRecyclerViewContainer = recentReportsRecyclerViewContainer;
  }

  /**
   * Typed as FrameLayout because bind casts the root to it; a layout whose root changes type fails
   * at that cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards, so bind sees the root itself;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentReportListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is the progress bar, the refresh layout, the list, the two includes, then the
   * container. For example, if the login include is absent, the first four ids succeed and the
   * message names include_user_login_view_container.
   */
  @NonNull
  public static FragmentReportListingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.fragment_reports_listing_smooth_progress;
      SmoothProgressBar fragmentReportsListingSmoothProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportsListingSmoothProgress == null) {
        break missingId;
      }

      id = R.id.fragment_reports_swipe_to_refresh;
      SwipeRefreshLayout fragmentReportsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.id_reports_list_view;
      RecyclerView idReportsListView = ViewBindings.findChildViewById(rootView, id);
      if (idReportsListView == null) {
        break missingId;
      }

      id = R.id.include_empty_view_container;
      // Fetched as a plain View, since it serves only as the root handed to the nested binding's
      // bind.
      View includeEmptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyViewContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // before the ids that follow are checked here.
      IncludeEmptyViewReportsBinding binding_includeEmptyViewContainer = IncludeEmptyViewReportsBinding.bind(includeEmptyViewContainer);

      id = R.id.include_user_login_view_container;
      View includeUserLoginViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeUserLoginViewContainer == null) {
        break missingId;
      }
      LayoutUserLoginRequestBinding binding_includeUserLoginViewContainer = LayoutUserLoginRequestBinding.bind(includeUserLoginViewContainer);

      id = R.id.recent_reports_recycler_view_container;
      RelativeLayout recentReportsRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentReportsRecyclerViewContainer == null) {
        break missingId;
      }

      // The nested bindings are stored in place of the include views themselves.
      return new FragmentReportListingBinding((FrameLayout) rootView,
          fragmentReportsListingSmoothProgress, fragmentReportsSwipeToRefresh, idReportsListView,
          binding_includeEmptyViewContainer, binding_includeUserLoginViewContainer,
          recentReportsRecyclerViewContainer);
    }
    // Reached only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
