/*
 * View binding for a multistream indicator component with a constraint-layout root and one image
 * view. With just one required child, bind skips the labelled block the other bindings use and
 * checks that view directly. It throws a NullPointerException naming the view's ID when it is
 * absent, and inflate builds the layout and defers to bind.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.R;

public final class ComponentMultistreamIndicatorBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView bottomSheetIndicator;

    private ComponentMultistreamIndicatorBinding(ConstraintLayout rootView,
            ImageView bottomSheetIndicator) {
        this.rootView = rootView;
        this.bottomSheetIndicator = bottomSheetIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentMultistreamIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentMultistreamIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does so only when attachToParent is true.
        View root = inflater.inflate(R.layout.component_multistream_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentMultistreamIndicatorBinding bind(@NonNull View rootView) {
        // The ID is held in a local so the error path can name it.
        int id = R.id.bottom_sheet_indicator;
        ImageView bottomSheetIndicator = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetIndicator == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast unchecked, so a root of another type throws ClassCastException here.
        return new ComponentMultistreamIndicatorBinding((ConstraintLayout) rootView,
                bottomSheetIndicator);
    }
}
