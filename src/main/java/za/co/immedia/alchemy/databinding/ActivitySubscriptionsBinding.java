/*
 * Binds the subscriptions screen, whose root is an ExtendedScrollView, to eight typed child
 * references: three text views, two buttons, a container, a progress bar and a
 * SubscriptionCardView. Inflating and binding are separate steps, so a view inflated elsewhere can
 * be passed to bind directly. bind resolves each ID in a fixed order and stops at the first one
 * that is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.subscriptions.ui.components.SubscriptionCardView;
import za.co.immedia.alchemy.ui.components.ExtendedScrollView;

public final class ActivitySubscriptionsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows ViewBinding's View to
   * ExtendedScrollView.
   */
  @NonNull
  private final ExtendedScrollView rootView;

  @NonNull
  public final TextView availableSubscriptions;

  @NonNull
  public final MaterialButton contactUs;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final MaterialButton questions;

  @NonNull
  public final SubscriptionCardView subscriptionCardView;

  private ActivitySubscriptionsBinding(@NonNull ExtendedScrollView rootView,
      @NonNull TextView availableSubscriptions, @NonNull MaterialButton contactUs,
      @NonNull LinearLayout container, @NonNull TextView description, @NonNull TextView header,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull MaterialButton questions,
      @NonNull SubscriptionCardView subscriptionCardView) {
    this.rootView = rootView;
    this.availableSubscriptions = availableSubscriptions;
    this.contactUs = contactUs;
    this.container = container;
    this.description = description;
    this.header = header;
    this.loadingProgressBar = loadingProgressBar;
    this.questions = questions;
    this.subscriptionCardView = subscriptionCardView;
  }

  @Override
  @NonNull
  public ExtendedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must then place getRoot() in a hierarchy itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new ExtendedScrollView.
    // Attaching happens separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If both description and header were missing, only description
    // would be reported, because the block is left at the first null.
    missingId: {
      id = R.id.available_subscriptions;
      TextView availableSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (availableSubscriptions == null) {
        break missingId;
      }

      id = R.id.contact_us;
      MaterialButton contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.questions;
      MaterialButton questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.subscription_card_view;
      SubscriptionCardView subscriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCardView == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null, which is what allows
      // every public field to be declared @NonNull.
      return new ActivitySubscriptionsBinding((ExtendedScrollView) rootView, availableSubscriptions,
          contactUs, container, description, header, loadingProgressBar, questions,
          subscriptionCardView);
    }
    // getResourceName turns the integer id into its package:type/entry form. For example, a
    // missing container yields a name ending in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
