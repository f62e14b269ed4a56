/*
 * Binds a list layout rooted in a RelativeLayout to twelve child views: two RecyclerListView
 * lists, an empty-state placeholder and its containers, an error text, a status icon, an action
 * button, a loading indicator, and refresh and scroll views. inflate builds the layout without
 * letting the inflater attach it, attaches it by hand if asked, then passes the root to bind. bind
 * looks up every ID in a fixed order and constructs the binding only when all twelve are found.
 * Otherwise it throws, naming the first missing ID, so a returned instance never holds a null
 * view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class FragmentOnDemandAudioVideoListBinding implements ViewBinding {
    /**
     * The top-level view, cast to RelativeLayout in bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is a descendant of rootView found in bind under the R.id of the matching
     * snake_case name, and is never null on a built binding.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final PlaceholderView emptyView;

    @NonNull
    public final FrameLayout emptyViewMember;

    @NonNull
    public final TextView errorTextView;

    /**
     * feedRecyclerView and feedTagRecyclerView share a type, so their positions in the constructor
     * call decide which list each field points at.
     */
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
    public final ImageView statusIconImageView;

    /**
     * Private so only bind, after all lookups succeed, can create instances. Several neighbouring
     * parameters share a type (two RecyclerListView, two FrameLayout, two TextView), so argument
     * order in bind must match this list exactly.
     */
    private FragmentOnDemandAudioVideoListBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull FrameLayout emptyContainer,
            @NonNull PlaceholderView emptyView, @NonNull FrameLayout emptyViewMember,
            @NonNull TextView errorTextView, @NonNull RecyclerListView feedRecyclerView,
            @NonNull RecyclerListView feedTagRecyclerView,
            @NonNull LinearProgressIndicator loadingIndicator,
            @NonNull TextView pullToRefreshTextView, @NonNull TapRefreshView refreshView,
            @NonNull NestedScrollView scrollView, @NonNull ImageView statusIconImageView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.emptyContainer = emptyContainer;
        this.emptyView = emptyView;
        this.emptyViewMember = emptyViewMember;
        this.errorTextView = errorTextView;
        this.feedRecyclerView = feedRecyclerView;
        this.feedTagRecyclerView = feedTagRecyclerView;
        this.loadingIndicator = loadingIndicator;
        this.pullToRefreshTextView = pullToRefreshTextView;
        this.refreshView = refreshView;
        this.scrollView = scrollView;
        this.statusIconImageView = statusIconImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnDemandAudioVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static FragmentOnDemandAudioVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the returned view is the layout root, which bind needs;
        // parent is passed only for layout params.
        View root = inflater.inflate(R.layout.fragment_on_demand_audio_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated views get the same checks as any other root, so a layout edit that drops a
        // required ID surfaces here as an exception.
        return bind(root);
    }

    /**
     * Lookups run in field order, so only the first missing view is reported. Example: if both
     * error_text_view and scroll_view were absent, the first four lookups pass, id becomes
     * R.id.error_text_view, the block breaks there, and scroll_view is never checked.
     */
    @NonNull
    public static FragmentOnDemandAudioVideoListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.action_button;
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
            // PlaceholderView is the app's own class; a view of another type under empty_view
            // makes this assignment throw ClassCastException.
            PlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.empty_view_member;
            FrameLayout emptyViewMember = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewMember == null) {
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
            // Like PlaceholderView, TapRefreshView is an app class, so the view under refresh_view
            // must be an instance of it.
            TapRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.status_icon_image_view;
            ImageView statusIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusIconImageView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast requires the layout root to
            // be a RelativeLayout.
            return new FragmentOnDemandAudioVideoListBinding((RelativeLayout) rootView, actionButton,
                    emptyContainer, emptyView, emptyViewMember, errorTextView, feedRecyclerView,
                    feedTagRecyclerView, loadingIndicator, pullToRefreshTextView, refreshView,
                    scrollView, statusIconImageView);
        }
        // id still holds the ID that failed, because every break happens right after its
        // assignment; getResourceName makes it readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
