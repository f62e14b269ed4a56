/*
 * View binding for the YouTube playback screen. It holds a relative-layout root that doubles as
 * the surface container, a view pager, a tab strip, description and title labels and a YouTube
 * player view. inflate builds the layout and defers to bind, which checks the five children in a
 * fixed order. bind throws a NullPointerException naming the first absent child; otherwise it
 * returns a binding whose fields are set once and never change.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import za.co.immedia.commonresourcekit.R;

public final class ActivityYoutubeVideoPlaybackBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Refers to the same view as rootView.
     */
    public final RelativeLayout fragmentVideoPlaybackSurfaceContainer;

    public final ViewPager2 viewPager;

    public final TabLayout youtubeItemTabs;

    public final TextView youtubeVideoDescription;

    public final YouTubePlayerView youtubeVideoPlayer;

    public final TextView youtubeVideoTitle;

    private ActivityYoutubeVideoPlaybackBinding(RelativeLayout rootView,
            RelativeLayout fragmentVideoPlaybackSurfaceContainer, ViewPager2 viewPager,
            TabLayout youtubeItemTabs, TextView youtubeVideoDescription,
            YouTubePlayerView youtubeVideoPlayer, TextView youtubeVideoTitle) {
        this.rootView = rootView;
        this.fragmentVideoPlaybackSurfaceContainer = fragmentVideoPlaybackSurfaceContainer;
        this.viewPager = viewPager;
        this.youtubeItemTabs = youtubeItemTabs;
        this.youtubeVideoDescription = youtubeVideoDescription;
        this.youtubeVideoPlayer = youtubeVideoPlayer;
        this.youtubeVideoTitle = youtubeVideoTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYoutubeVideoPlaybackBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYoutubeVideoPlaybackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only for layout parameters; attaching, when
        // requested, is done with addView below.
        View root = inflater.inflate(R.layout.activity_youtube_video_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYoutubeVideoPlaybackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This field is taken from the root rather than searched for, so the cast is the only
            // way it can fail, by ClassCastException if the root is another type.
            RelativeLayout fragmentVideoPlaybackSurfaceContainer = (RelativeLayout) rootView;

            // Lookups run in field order, so when several views are missing this order decides
            // which ID is reported.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.youtube_item_tabs;
            TabLayout youtubeItemTabs = ViewBindings.findChildViewById(rootView, id);
            if (youtubeItemTabs == null) {
                break missingId;
            }

            id = R.id.youtube_video_description;
            TextView youtubeVideoDescription = ViewBindings.findChildViewById(rootView, id);
            if (youtubeVideoDescription == null) {
                break missingId;
            }

            id = R.id.youtube_video_player;
            YouTubePlayerView youtubeVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (youtubeVideoPlayer == null) {
                break missingId;
            }

            id = R.id.youtube_video_title;
            TextView youtubeVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (youtubeVideoTitle == null) {
                break missingId;
            }

            return new ActivityYoutubeVideoPlaybackBinding((RelativeLayout) rootView,
                    fragmentVideoPlaybackSurfaceContainer, viewPager, youtubeItemTabs,
                    youtubeVideoDescription, youtubeVideoPlayer, youtubeVideoTitle);
        }
        // id still holds the ID of the failed lookup, since each assignment comes before its
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
