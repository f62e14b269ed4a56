/*
 * Gives typed access to the subscription_card_view layout: a cancel button and five text views for
 * plan, type, price, effective date and renewal date. The inflate overloads feed the root into
 * bind, which resolves all six children in a fixed order before building the binding. The first
 * child it cannot find stops the lookup, and its resource name goes into a NullPointerException,
 * so a layout with several missing ids reports only the earliest in that order.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class SubscriptionCardViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view with id cancel_text_view must be a Button or a subclass for the
   * assignment in bind to succeed.
   */
  public final Button cancelTextView;

  public final TextView currentPlan;

  public final TextView effectiveDateTextView;

  public final TextView priceTextView;

  public final TextView renewalDateTextView;

  public final TextView subscriptionType;

  private SubscriptionCardViewBinding(ConstraintLayout rootView, Button cancelTextView,
      TextView currentPlan, TextView effectiveDateTextView, TextView priceTextView,
      TextView renewalDateTextView, TextView subscriptionType) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.currentPlan = currentPlan;
    this.effectiveDateTextView = effectiveDateTextView;
    this.priceTextView = priceTextView;
    this.renewalDateTextView = renewalDateTextView;
    this.subscriptionType = subscriptionType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the ConstraintLayout root; attaching is done
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.subscription_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCardViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if cancel_text_view and current_plan exist but effective_date_text_view does not,
    // the third break fires with id set to R.id.effective_date_text_view, and the last three
    // lookups never run.
    missingId: {
      id = R.id.cancel_text_view;
      Button cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.current_plan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.effective_date_text_view;
      TextView effectiveDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.renewal_date_text_view;
      TextView renewalDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (renewalDateTextView == null) {
        break missingId;
      }

      id = R.id.subscription_type;
      TextView subscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionType == null) {
        break missingId;
      }

      // Constructor argument order must match the field order declared above, since all parameters
      // but the first are TextView and a swap would not be caught by the compiler.
      return new SubscriptionCardViewBinding((ConstraintLayout) rootView, cancelTextView,
          currentPlan, effectiveDateTextView, priceTextView, renewalDateTextView, subscriptionType);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
