/*
 * Binds the view-all list layout, rooted in a LinearLayoutCompat, to five child views: a search
 * chip, an empty-state container and placeholder, a RecyclerView and a toolbar. inflate creates
 * the layout, optionally attaches it to a parent by hand, and passes the root to bind. bind checks
 * each ID in a fixed order and builds the binding only when all five are found. Otherwise it
 * throws with the resource name of the first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.PlaceholderView;

public final class FragmentOnDemandAudioViewAllListBinding implements ViewBinding {
    /**
     * The top-level view, cast to LinearLayoutCompat in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Chip chipSearchText;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final PlaceholderView emptyView;

    /**
     * A plain RecyclerView here, so any RecyclerView subclass under this ID is accepted.
     */
    @NonNull
    public final RecyclerView rvSBCParent;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentOnDemandAudioViewAllListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Chip chipSearchText, @NonNull FrameLayout emptyContainer,
            @NonNull PlaceholderView emptyView, @NonNull RecyclerView rvSBCParent,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.chipSearchText = chipSearchText;
        this.emptyContainer = emptyContainer;
        this.emptyView = emptyView;
        this.rvSBCParent = rvSBCParent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnDemandAudioViewAllListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnDemandAudioViewAllListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the layout root; a true attachToParent
        // then requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_on_demand_audio_view_all_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if only rvSBCParent were missing, chip_search_text, empty_container and empty_view
     * pass, id holds R.id.rvSBCParent at the break, and the message names it, leaving toolbar
     * unchecked.
     */
    @NonNull
    public static FragmentOnDemandAudioViewAllListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.chip_search_text;
            Chip chipSearchText = ViewBindings.findChildViewById(rootView, id);
            if (chipSearchText == null) {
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

            id = R.id.rvSBCParent;
            RecyclerView rvSBCParent = ViewBindings.findChildViewById(rootView, id);
            if (rvSBCParent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat; any other root throws
            // ClassCastException.
            return new FragmentOnDemandAudioViewAllListBinding((LinearLayoutCompat) rootView,
                    chipSearchText, emptyContainer, emptyView, rvSBCParent, toolbar);
        }
        // Reached only by a break, so id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
