/*
 * Builds a typed holder for a chat list header: a FrameLayout root that contains one TextView
 * found by id. `inflate` creates the layout and calls `bind`, which fails with a
 * NullPointerException naming the id if the text view is missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemChatHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerItemChatTextView;

  private ListItemChatHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerItemChatTextView) {
    this.rootView = rootView;
    this.headerItemChatTextView = headerItemChatTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is a separate step that happens
    // only when `attachToParent` is true.
    View root = inflater.inflate(R.layout.list_item_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatHeaderBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so a direct null check is used instead of a labelled block. The
    // generic lookup casts to TextView at this assignment.
    TextView headerItemChatTextView = ViewBindings.findChildViewById(rootView, R.id.header_item_chat_text_view);
    if (headerItemChatTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.header_item_chat_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ListItemChatHeaderBinding((FrameLayout) rootView, headerItemChatTextView);
  }
}
