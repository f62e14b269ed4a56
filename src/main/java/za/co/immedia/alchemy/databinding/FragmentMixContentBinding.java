/*
 * Holds typed references to the views of the fragment_mix_content layout, whose root must be a
 * FrameLayout. Callers either inflate the layout with one of the inflate overloads, which pass the
 * new root to bind, or call bind directly on a root they already have. bind looks up fifteen
 * required child views by id in a fixed order. It throws a NullPointerException naming the first
 * id it cannot find, and only when all are found does it build the instance through the private
 * constructor. Every public field is final and non-null once an instance exists, so callers need
 * no null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.PlaceholderView;
import za.co.immedia.alchemy.ui.components.TapRefreshView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentMixContentBinding implements ViewBinding {
  /**
   * The inflated or bound root itself; unlike the child fields it is private and is read through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the descendant of rootView found under the id of the matching
   * name; bind checks every one before construction, so none can be null.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerListView feedRecyclerView;

  @NonNull
  public final RecyclerListView feedTagRecyclerView;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final TextView pullToRefreshTextView;

  @NonNull
  public final TapRefreshView refreshView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout signInEmptyView;

  @NonNull
  public final ImageView statusIconImageView;
  @NonNull
  public final RecyclerListView trendTagRecyclerView;

  @NonNull
  public final TextView trendingHeader;

  @NonNull
  public final RecyclerListView trendingRecyclerView;

  /**
   * Private, so bind is the only path to an instance and its all-present check cannot be bypassed.
   */
  private FragmentMixContentBinding(@NonNull FrameLayout rootView,
                                    @NonNull MaterialButton actionButton, @NonNull FrameLayout emptyContainer,
                                    @NonNull PlaceholderView emptyView, @NonNull TextView errorTextView,
                                    @NonNull RecyclerListView feedRecyclerView,
                                    @NonNull RecyclerListView feedTagRecyclerView,
                                    @NonNull LinearProgressIndicator loadingIndicator,
                                    @NonNull TextView pullToRefreshTextView, @NonNull TapRefreshView refreshView,
                                    @NonNull NestedScrollView scrollView,
                                    @NonNull FrameLayout signInEmptyView,
                                    @NonNull ImageView statusIconImageView,
                                    @NonNull RecyclerListView trendTagRecyclerView, @NonNull TextView trendingHeader,
                                    @NonNull RecyclerListView trendingRecyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emptyContainer = emptyContainer;
    this.emptyView = emptyView;
    this.errorTextView = errorTextView;
    this.feedRecyclerView = feedRecyclerView;
    this.feedTagRecyclerView = feedTagRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.pullToRefreshTextView = pullToRefreshTextView;
    this.refreshView = refreshView;
    this.scrollView = scrollView;
    this.signInEmptyView = signInEmptyView;
    this.statusIconImageView = statusIconImageView;
    this.trendTagRecyclerView = trendTagRecyclerView;
    this.trendingHeader = trendingHeader;
    this.trendingRecyclerView = trendingRecyclerView;
  }

  /**
   * Typed as FrameLayout rather than View because bind casts the root to FrameLayout before
   * construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not applied and the root is
   * not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMixContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentMixContentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent from
    // the root's XML attributes without attaching; attaching is then done by hand only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_mix_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root possibly already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout whose descendants carry every id below; a descendant
   * with the right id but an incompatible class fails at the typed assignment with
   * ClassCastException.
   */
  @NonNull
  public static FragmentMixContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a null result breaks out of this block with id still
    // holding the missing id. Example: if action_button is found but empty_container is not, the
    // break happens with id equal to R.id.empty_container and the error message names that view.
    missingId:
    {
      id = R.id.action_button;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root's own id never satisfies a lookup.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.feed_recycler_view;
      RecyclerListView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.feed_tag_recycler_view;
      RecyclerListView feedTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedTagRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text_view;
      TextView pullToRefreshTextView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshTextView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      TapRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_empty_view;
      FrameLayout signInEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (signInEmptyView == null) {
        break missingId;
      }

      id = R.id.status_icon_image_view;
      ImageView statusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconImageView == null) {
        break missingId;
      }

      id = R.id.trend_tag_recycler_view;
      RecyclerListView trendTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendTagRecyclerView == null) {
        break missingId;
      }

      id = R.id.trending_header;
      TextView trendingHeader = ViewBindings.findChildViewById(rootView, id);
      if (trendingHeader == null) {
        break missingId;
      }

      id = R.id.trending_recycler_view;
      RecyclerListView trendingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingRecyclerView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the FrameLayout cast comes after the
      // child checks, so a wrong root type surfaces as ClassCastException only once every child is
      // present.
      return new FragmentMixContentBinding((FrameLayout) rootView, actionButton, emptyContainer,
          emptyView, errorTextView, feedRecyclerView, feedTagRecyclerView, loadingIndicator,
          pullToRefreshTextView, refreshView, scrollView,  signInEmptyView, statusIconImageView, trendTagRecyclerView, trendingHeader,
          trendingRecyclerView);
    }
    // Converts the numeric id left by the failed lookup into its resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
