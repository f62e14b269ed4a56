/*
 * Wraps the list_item_chat_unread_floater layout, whose FrameLayout root is the only view it
 * holds; bind looks up no children.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemChatUnreadFloaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListItemChatUnreadFloaterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatUnreadFloaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatUnreadFloaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attachment, if
    // requested, uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_unread_floater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatUnreadFloaterBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming rootView; a root that is not a FrameLayout
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListItemChatUnreadFloaterBinding((FrameLayout) rootView);
  }
}
