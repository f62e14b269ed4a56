/*
 * View binding for a picture-in-picture example screen. The inflate overloads build the layout and
 * pass it to bind. bind checks each required child and returns a binding holding the enter button,
 * the root layout and the YouTube player view. A missing child stops construction with a
 * NullPointerException naming that view's resource.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import za.co.immedia.commonresourcekit.R;

public final class ActivityPictureInPictureExampleBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button enterPip;

    public final LinearLayout root;

    public final YouTubePlayerView youtubePlayerView;

    private ActivityPictureInPictureExampleBinding(LinearLayout rootView, Button enterPip,
            LinearLayout root, YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.enterPip = enterPip;
        this.root = root;
        this.youtubePlayerView = youtubePlayerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureInPictureExampleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureInPictureExampleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when asked, the view is added to the parent by hand
        // afterwards, so bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.activity_picture_in_picture_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureInPictureExampleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID that was not
        // found, and the code after the block turns that ID into a name for the error.
        missingId: {
            id = R.id.enter_pip;
            Button enterPip = ViewBindings.findChildViewById(rootView, id);
            if (enterPip == null) {
                break missingId;
            }

            // The root field is the root view itself, cast rather than looked up, so it cannot be
            // reported missing.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            return new ActivityPictureInPictureExampleBinding((LinearLayout) rootView, enterPip,
                    root, youtubePlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
