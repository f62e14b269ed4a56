/*
 * Binds the now-playing layout, whose root is a ScrollView, to three child views: two TextViews
 * and a RoundedImageView. inflate builds the layout and passes its root to bind. bind checks each
 * ID in turn and throws, naming the first one absent, so a returned binding always has all three
 * references set.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class FragmentNowPlayingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView headerDescriptionTextView;

    @NonNull
    public final TextView headerTitleTextView;

    @NonNull
    public final RoundedImageView ivPlayBackImage;

    private FragmentNowPlayingBinding(@NonNull ScrollView rootView,
            @NonNull TextView headerDescriptionTextView, @NonNull TextView headerTitleTextView,
            @NonNull RoundedImageView ivPlayBackImage) {
        this.rootView = rootView;
        this.headerDescriptionTextView = headerDescriptionTextView;
        this.headerTitleTextView = headerTitleTextView;
        this.ivPlayBackImage = ivPlayBackImage;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the layout root rather than parent; parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_now_playing, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNowPlayingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.header_description_text_view;
            TextView headerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.header_title_text_view;
            TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTitleTextView == null) {
                break missingId;
            }

            // Example: if only this view is absent, the two earlier lookups succeed, id holds
            // R.id.ivPlayBackImage at the break, and the message names it.
            id = R.id.ivPlayBackImage;
            RoundedImageView ivPlayBackImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayBackImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; any other root throws
            // ClassCastException rather than the missing-view exception.
            return new FragmentNowPlayingBinding((ScrollView) rootView, headerDescriptionTextView,
                    headerTitleTextView, ivPlayBackImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
