/*
 * Holds typed references to the views of the fragment_mixed_content layout, whose root must be a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id, and for the four children that are separate layouts it wraps the found
 * view by calling that layout's own binding bind. The first outer id not found stops binding with
 * a NullPointerException naming it, and an exception from a nested bind passes out of this bind
 * uncaught. Once built, every field is final and non-null.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentMixedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonFilter;

  /**
   * Holds the nested binding built from the view found under fragment_mix_content_empty_view, so
   * that layout's children are reached through this object rather than through fields here.
   */
  @NonNull
  public final IncludeEmptyViewMemberApplicationBinding fragmentMixContentEmptyView;

  @NonNull
  public final IncludeFetchingContentBinding inclFetchingContent;

  @NonNull
  public final IncludeNoContentFoundBinding inclNoContentFound;

  @NonNull
  public final NestedScrollView nsvRelevantFeed;

  @NonNull
  public final RecyclerListView rvHashTag;

  @NonNull
  public final RecyclerListView rvMixContentFeed;

  @NonNull
  public final RecyclerListView rvTrendingComponent;

  @NonNull
  public final SmoothProgressBar smoothProgressBarMixContent;

  @NonNull
  public final SwipeRefreshLayout srlMixContent;

  @NonNull
  public final TextView tvRelevant;

  @NonNull
  public final TextView tvTrendingLabel;

  /**
   * Also a nested binding, built by RowMetaTagBinding.bind from the view found under
   * viewSelectedCategory.
   */
  @NonNull
  public final RowMetaTagBinding viewSelectedCategory;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentMixedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonFilter,
      @NonNull IncludeEmptyViewMemberApplicationBinding fragmentMixContentEmptyView,
      @NonNull IncludeFetchingContentBinding inclFetchingContent,
      @NonNull IncludeNoContentFoundBinding inclNoContentFound,
      @NonNull NestedScrollView nsvRelevantFeed, @NonNull RecyclerListView rvHashTag,
      @NonNull RecyclerListView rvMixContentFeed,
      @NonNull RecyclerListView rvTrendingComponent,
      @NonNull SmoothProgressBar smoothProgressBarMixContent,
      @NonNull SwipeRefreshLayout srlMixContent, @NonNull TextView tvRelevant,
      @NonNull TextView tvTrendingLabel, @NonNull RowMetaTagBinding viewSelectedCategory) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.fragmentMixContentEmptyView = fragmentMixContentEmptyView;
    this.inclFetchingContent = inclFetchingContent;
    this.inclNoContentFound = inclNoContentFound;
    this.nsvRelevantFeed = nsvRelevantFeed;
    this.rvHashTag = rvHashTag;
    this.rvMixContentFeed = rvMixContentFeed;
    this.rvTrendingComponent = rvTrendingComponent;
    this.smoothProgressBarMixContent = smoothProgressBarMixContent;
    this.srlMixContent = srlMixContent;
    this.tvRelevant = tvRelevant;
    this.tvTrendingLabel = tvTrendingLabel;
    this.viewSelectedCategory = viewSelectedCategory;
  }

  /**
   * Typed as ConstraintLayout because bind casts the root to that class before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static FragmentMixedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentMixedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false lets it derive layout params for parent without
    // attaching; attaching then happens only on request.
    View root = inflater.inflate(R.layout.fragment_mixed_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry every id below; a view with
   * a matching id but incompatible class fails with ClassCastException at its typed assignment.
   */
  @NonNull
  public static FragmentMixedContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the missing one. Example: if
    // button_filter is found but fragment_mix_content_empty_view is not, id equals
    // R.id.fragment_mix_content_empty_view and the message names it.
    missingId: {
      id = R.id.button_filter;
      ImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.fragment_mix_content_empty_view;
      // Looked up as a plain View because only the nested bind needs to work with the included
      // layout's concrete structure.
      View fragmentMixContentEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMixContentEmptyView == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup and before the remaining ones, so a failure
      // inside the included layout surfaces before nsv_relevant_feed and later ids are checked.
      IncludeEmptyViewMemberApplicationBinding binding_fragmentMixContentEmptyView = IncludeEmptyViewMemberApplicationBinding.bind(fragmentMixContentEmptyView);

      id = R.id.incl_fetching_content;
      View inclFetchingContent = ViewBindings.findChildViewById(rootView, id);
      if (inclFetchingContent == null) {
        break missingId;
      }
      IncludeFetchingContentBinding binding_inclFetchingContent = IncludeFetchingContentBinding.bind(inclFetchingContent);

      id = R.id.incl_no_content_found;
      View inclNoContentFound = ViewBindings.findChildViewById(rootView, id);
      if (inclNoContentFound == null) {
        break missingId;
      }
      IncludeNoContentFoundBinding binding_inclNoContentFound = IncludeNoContentFoundBinding.bind(inclNoContentFound);

      id = R.id.nsv_relevant_feed;
      NestedScrollView nsvRelevantFeed = ViewBindings.findChildViewById(rootView, id);
      if (nsvRelevantFeed == null) {
        break missingId;
      }

      // Lookups are limited to the descendants of rootView, so rvHashTag can share its id name
      // with views in other layouts without clashing.
      id = R.id.rvHashTag;
      RecyclerListView rvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHashTag == null) {
        break missingId;
      }

      id = R.id.rvMixContentFeed;
      RecyclerListView rvMixContentFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvMixContentFeed == null) {
        break missingId;
      }

      id = R.id.rvTrendingComponent;
      RecyclerListView rvTrendingComponent = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingComponent == null) {
        break missingId;
      }

      id = R.id.smooth_progress_bar_mix_content;
      SmoothProgressBar smoothProgressBarMixContent = ViewBindings.findChildViewById(rootView, id);
      if (smoothProgressBarMixContent == null) {
        break missingId;
      }

      id = R.id.srlMixContent;
      SwipeRefreshLayout srlMixContent = ViewBindings.findChildViewById(rootView, id);
      if (srlMixContent == null) {
        break missingId;
      }

      id = R.id.tvRelevant;
      TextView tvRelevant = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevant == null) {
        break missingId;
      }

      id = R.id.tvTrendingLabel;
      TextView tvTrendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingLabel == null) {
        break missingId;
      }

      id = R.id.viewSelectedCategory;
      View viewSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedCategory == null) {
        break missingId;
      }
      RowMetaTagBinding binding_viewSelectedCategory = RowMetaTagBinding.bind(viewSelectedCategory);

      // Reached only when every lookup and nested bind succeeded; the root cast to
      // ConstraintLayout happens here, after the child checks.
      return new FragmentMixedContentBinding((ConstraintLayout) rootView, buttonFilter,
          binding_fragmentMixContentEmptyView, binding_inclFetchingContent,
          binding_inclNoContentFound, nsvRelevantFeed, rvHashTag, rvMixContentFeed,
          rvTrendingComponent, smoothProgressBarMixContent, srlMixContent, tvRelevant,
          tvTrendingLabel, binding_viewSelectedCategory);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
