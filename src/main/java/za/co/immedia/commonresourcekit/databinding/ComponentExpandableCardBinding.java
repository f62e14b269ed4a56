/*
 * View binding for an expandable card component. It holds a root linear layout that also serves as
 * the card, a title, an expand button, the expandable area and its children container, a main
 * layout and a spacer. bind looks up the six child views one by one and throws a
 * NullPointerException naming the first missing ID. Otherwise every field is filled and stays
 * fixed for the binding's life, and both inflate overloads end in bind.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.R;

public final class ComponentExpandableCardBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Same view as rootView, exposed under its own name.
     */
    public final LinearLayout cardView;

    public final TextView categoryTitle;

    public final ImageView expandButton;

    public final ConstraintLayout expandableView;

    public final LinearLayout expandableViewChildren;

    public final ConstraintLayout mainLayout;

    public final View spacer;

    private ComponentExpandableCardBinding(LinearLayout rootView, LinearLayout cardView,
            TextView categoryTitle, ImageView expandButton, ConstraintLayout expandableView,
            LinearLayout expandableViewChildren, ConstraintLayout mainLayout, View spacer) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.categoryTitle = categoryTitle;
        this.expandButton = expandButton;
        this.expandableView = expandableView;
        this.expandableViewChildren = expandableViewChildren;
        this.mainLayout = mainLayout;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentExpandableCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout parameters and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExpandableCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only decides whether addView is called afterwards; the inflater itself
        // never attaches.
        View root = inflater.inflate(R.layout.component_expandable_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentExpandableCardBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup jumps past the return to the error path, carrying the ID that failed
        // in id.
        missingId: {
            // The card is the root itself, cast instead of looked up, so it is never reported
            // missing.
            LinearLayout cardView = (LinearLayout) rootView;

            id = R.id.category_title;
            TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.expand_button;
            ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = R.id.expandable_view;
            ConstraintLayout expandableView = ViewBindings.findChildViewById(rootView, id);
            if (expandableView == null) {
                break missingId;
            }

            id = R.id.expandable_view_children;
            LinearLayout expandableViewChildren = ViewBindings.findChildViewById(rootView, id);
            if (expandableViewChildren == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.spacer;
            // Typed as a plain View, so any view type carrying this ID passes.
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // rootView is cast a second time here for the private field, so cardView and rootView
            // end up the same object.
            return new ComponentExpandableCardBinding((LinearLayout) rootView, cardView,
                    categoryTitle, expandButton, expandableView, expandableViewChildren, mainLayout,
                    spacer);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
