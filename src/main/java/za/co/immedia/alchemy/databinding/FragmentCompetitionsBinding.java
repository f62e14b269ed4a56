/*
 * Binds the layout R.layout.fragment_competitions, whose top element is a FrameLayout, to typed
 * references. inflate creates the view tree and passes the root to bind, which finds four required
 * children and throws if one is absent. The empty view is an included layout, so it is exposed as
 * an IncludeEmptyViewBinding, the same type the chat tabs binding uses. The list, progress bar and
 * swipe-to-refresh container are kept as plain view references.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class FragmentCompetitionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding of the included empty layout, built by IncludeEmptyViewBinding.bind from the
   * view found at fragment_competitions_empty_view.
   */
  @NonNull
  public final IncludeEmptyViewBinding fragmentCompetitionsEmptyView;

  @NonNull
  public final RecyclerView fragmentCompetitionsRecyclerView;

  @NonNull
  public final SmoothProgressBar fragmentCompetitionsSmoothProgressBar;

  @NonNull
  public final SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh;

  private FragmentCompetitionsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeEmptyViewBinding fragmentCompetitionsEmptyView,
      @NonNull RecyclerView fragmentCompetitionsRecyclerView,
      @NonNull SmoothProgressBar fragmentCompetitionsSmoothProgressBar,
      @NonNull SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh) {
    this.rootView = rootView;
    this.fragmentCompetitionsEmptyView = fragmentCompetitionsEmptyView;
    this.fragmentCompetitionsRecyclerView = fragmentCompetitionsRecyclerView;
    this.fragmentCompetitionsSmoothProgressBar = fragmentCompetitionsSmoothProgressBar;
    this.fragmentCompetitionsSwipeToRefresh = fragmentCompetitionsSwipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned root is the layout's
    // own FrameLayout and parent only supplies its LayoutParams. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break carries the failing id out of the block. For example,
    // with the recycler view present but the progress bar absent, the message names
    // fragment_competitions_smooth_progress_bar.
    missingId: {
      id = R.id.fragment_competitions_empty_view;
      View fragmentCompetitionsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompetitionsEmptyView == null) {
        break missingId;
      }
      IncludeEmptyViewBinding binding_fragmentCompetitionsEmptyView = IncludeEmptyViewBinding.bind(fragmentCompetitionsEmptyView);

      id = R.id.fragment_competitions_recycler_view;
      RecyclerView fragmentCompetitionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompetitionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_competitions_smooth_progress_bar;
      // The generic lookup result is cast to SmoothProgressBar, so a view of another class under
      // this id fails with ClassCastException here.
      SmoothProgressBar fragmentCompetitionsSmoothProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompetitionsSmoothProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_competitions_swipe_to_refresh;
      SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompetitionsSwipeToRefresh == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children were found.
      return new FragmentCompetitionsBinding((FrameLayout) rootView,
          binding_fragmentCompetitionsEmptyView, fragmentCompetitionsRecyclerView,
          fragmentCompetitionsSmoothProgressBar, fragmentCompetitionsSwipeToRefresh);
    }
    // Runs only on the break path, since the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
