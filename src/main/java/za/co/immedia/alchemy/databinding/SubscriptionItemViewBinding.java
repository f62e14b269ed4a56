/*
 * Wraps the card inflated from subscription_item_view so callers reach its container and its
 * description, price and title text views through typed fields instead of repeated id lookups.
 * Both inflate overloads end in bind, which resolves each child once and keeps them in final
 * fields for the life of the binding. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class SubscriptionItemViewBinding implements ViewBinding {
  /**
   * The card that getRoot returns. bind casts the given view to MaterialCardView only after all
   * four children have been found, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  private SubscriptionItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView descriptionTextView,
      @NonNull TextView priceTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionTextView = descriptionTextView;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters. The view
   * is then added by hand when attachToParent is true. Passing true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static SubscriptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order container, description, price, title. If several are missing,
   * only the first in that order is named.
   */
  @NonNull
  public static SubscriptionItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SubscriptionItemViewBinding((MaterialCardView) rootView, container,
          descriptionTextView, priceTextView, titleTextView);
    }
    // getResourceName turns the recorded int id into its package:type/name form. For example, a
    // missing container gives a message ending in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
