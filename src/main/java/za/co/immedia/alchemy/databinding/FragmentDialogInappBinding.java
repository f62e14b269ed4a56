/*
 * Binds the fragment_dialog_inapp layout to typed fields: a ProgressBar with id indeterminateBar
 * and a RecyclerView with id rc_subscriptions_items, under a RelativeLayout root. inflate builds
 * the tree and hands its root to bind. bind looks up both views and returns an instance only when
 * both are present. Otherwise it throws a NullPointerException that names the id it could not
 * find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class FragmentDialogInappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView rcSubscriptionsItems;

  private FragmentDialogInappBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar indeterminateBar, @NonNull RecyclerView rcSubscriptionsItems) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
    this.rcSubscriptionsItems = rcSubscriptionsItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching is done by hand when
    // attachToParent is true, and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_dialog_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInappBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps out with id still set; for example, if rc_subscriptions_items is
    // absent, the check on indeterminateBar has already passed and the message names
    // rc_subscriptions_items.
    missingId: {
      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.rc_subscriptions_items;
      RecyclerView rcSubscriptionsItems = ViewBindings.findChildViewById(rootView, id);
      if (rcSubscriptionsItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentDialogInappBinding((RelativeLayout) rootView, indeterminateBar,
          rcSubscriptionsItems);
    }
    // Turns the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
