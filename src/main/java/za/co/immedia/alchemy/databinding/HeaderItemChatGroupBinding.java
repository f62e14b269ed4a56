/*
 * Wraps the header_item_chat_group layout, whose LinearLayout root holds one required TextView,
 * headerChatGroup. inflate builds the view tree and passes it to bind, which finds that TextView
 * or throws naming the missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class HeaderItemChatGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerChatGroup;

  private HeaderItemChatGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerChatGroup) {
    this.rootView = rootView;
    this.headerChatGroup = headerChatGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this root, not the parent, and the parent only
    // supplies layout params. addView attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_item_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemChatGroupBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and falls through to the exception with id still holding
    // header_chat_group.
    missingId: {
      id = R.id.header_chat_group;
      TextView headerChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChatGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HeaderItemChatGroupBinding((LinearLayout) rootView, headerChatGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
