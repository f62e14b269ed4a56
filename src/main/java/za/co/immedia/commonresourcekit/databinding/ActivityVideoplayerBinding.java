/*
 * View binding for the video player screen, holding the root constraint layout, a player view, a
 * progress bar and an advert label. inflate builds the layout and defers to bind, which looks up
 * the three children in that order and fails on the first one that is absent.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import za.co.immedia.commonresourcekit.R;

public final class ActivityVideoplayerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final PlayerView exoplayerView;

    public final ProgressBar progressBar;

    public final TextView tvAdvert;

    private ActivityVideoplayerBinding(ConstraintLayout rootView, PlayerView exoplayerView,
            ProgressBar progressBar, TextView tvAdvert) {
        this.rootView = rootView;
        this.exoplayerView = exoplayerView;
        this.progressBar = progressBar;
        this.tvAdvert = tvAdvert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout gets no parent layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation through addView rather than by the inflater.
        View root = inflater.inflate(R.layout.activity_videoplayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoplayerBinding bind(@NonNull View rootView) {
        int id;
        // On a missing child, control leaves this block with id set to that child's ID; the method
        // returns normally only when all three are found.
        missingId: {
            id = R.id.exoplayerView;
            PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
            if (exoplayerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvAdvert;
            TextView tvAdvert = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvert == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another type throws
            // ClassCastException.
            return new ActivityVideoplayerBinding((ConstraintLayout) rootView, exoplayerView,
                    progressBar, tvAdvert);
        }
        // The ID's full resource name goes into the message so the failing view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
