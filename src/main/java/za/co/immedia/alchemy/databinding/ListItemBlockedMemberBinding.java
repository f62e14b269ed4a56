/*
 * Builds a typed holder for the blocked-member row. `inflate` creates the views from the layout
 * resource and hands the root to `bind`, which finds the username text and the unblock button by
 * id and stores them beside the root. `bind` can also be called directly on a view already
 * inflated from the same layout.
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

import za.co.immedia.alchemy.R;

public final class ListItemBlockedMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockedMemberUsername;

  @NonNull
  public final TextView unblockMemberButton;

  private ListItemBlockedMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockedMemberUsername, @NonNull TextView unblockMemberButton) {
    this.rootView = rootView;
    this.blockedMemberUsername = blockedMemberUsername;
    this.unblockMemberButton = unblockMemberButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlockedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBlockedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the view; the view is added on the next line only when the caller
    // asks.
    View root = inflater.inflate(R.layout.list_item_blocked_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBlockedMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in a fixed order, and the first null ends the block. `id` then still holds that
    // view's id, so only the first missing view is named, even when later ones are missing too.
    missingId: {
      id = R.id.blocked_member_username;
      TextView blockedMemberUsername = ViewBindings.findChildViewById(rootView, id);
      if (blockedMemberUsername == null) {
        break missingId;
      }

      id = R.id.unblock_member_button;
      TextView unblockMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockMemberButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new ListItemBlockedMemberBinding((ConstraintLayout) rootView, blockedMemberUsername,
          unblockMemberButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
