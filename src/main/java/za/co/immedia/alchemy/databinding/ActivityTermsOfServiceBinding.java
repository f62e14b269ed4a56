/*
 * Provides typed access to three SimpleRowItemView rows (community, privacy and terms) inside a
 * ConstraintLayout root. The rows share one type, so the ID searched is the only thing that
 * decides which field each row lands in. Both inflate overloads end in bind, which looks up the
 * rows and builds the holder.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.SimpleRowItemView;

public final class ActivityTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from community_row_item_view. Since all three rows are the same class,
   * only their IDs keep them apart.
   */
  @NonNull
  public final SimpleRowItemView communityRowItemView;

  @NonNull
  public final SimpleRowItemView privacyRowItemView;

  @NonNull
  public final SimpleRowItemView termsRowItemView;

  private ActivityTermsOfServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleRowItemView communityRowItemView,
      @NonNull SimpleRowItemView privacyRowItemView,
      @NonNull SimpleRowItemView termsRowItemView) {
    this.rootView = rootView;
    this.communityRowItemView = communityRowItemView;
    this.privacyRowItemView = privacyRowItemView;
    this.termsRowItemView = termsRowItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. The root is
    // attached separately below, so the inflater returns the new root itself.
    View root = inflater.inflate(R.layout.activity_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding bind(@NonNull View rootView) {
    int id;
    // Rows are resolved in the order community, privacy, terms. The first row whose ID is absent
    // ends the block, with id set to that ID.
    missingId: {
      id = R.id.community_row_item_view;
      SimpleRowItemView communityRowItemView = ViewBindings.findChildViewById(rootView, id);
      if (communityRowItemView == null) {
        break missingId;
      }

      id = R.id.privacy_row_item_view;
      SimpleRowItemView privacyRowItemView = ViewBindings.findChildViewById(rootView, id);
      if (privacyRowItemView == null) {
        break missingId;
      }

      id = R.id.terms_row_item_view;
      SimpleRowItemView termsRowItemView = ViewBindings.findChildViewById(rootView, id);
      if (termsRowItemView == null) {
        break missingId;
      }

      // The three rows are passed in the constructor's order. A swap would still compile because
      // the types match.
      return new ActivityTermsOfServiceBinding((ConstraintLayout) rootView, communityRowItemView,
          privacyRowItemView, termsRowItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
