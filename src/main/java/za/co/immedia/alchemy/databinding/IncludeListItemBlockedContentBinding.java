/*
 * Wraps the three views of the include_list_item_blocked_content layout, whose root is a
 * LinearLayout, in typed final fields. Both inflate methods end in bind. bind finds
 * listItemChatPin, txtBlockedBody and txtBlockedTitle in that order, throws a NullPointerException
 * that names the first one missing, and otherwise builds an immutable binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeListItemBlockedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemChatPin;

  @NonNull
  public final TextView txtBlockedBody;

  @NonNull
  public final TextView txtBlockedTitle;

  /**
   * Private, so the only path to an instance is bind after all three lookups succeed.
   */
  private IncludeListItemBlockedContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemChatPin, @NonNull TextView txtBlockedBody,
      @NonNull TextView txtBlockedTitle) {
    this.rootView = rootView;
    this.listItemChatPin = listItemChatPin;
    this.txtBlockedBody = txtBlockedBody;
    this.txtBlockedTitle = txtBlockedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemBlockedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemBlockedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.include_list_item_blocked_content, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemBlockedContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.list_item_chat_pin;
      ImageView listItemChatPin = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatPin == null) {
        break missingId;
      }

      id = R.id.txt_blocked_body;
      TextView txtBlockedBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockedBody == null) {
        break missingId;
      }

      id = R.id.txt_blocked_Title;
      TextView txtBlockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockedTitle == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new IncludeListItemBlockedContentBinding((LinearLayout) rootView, listItemChatPin,
          txtBlockedBody, txtBlockedTitle);
    }
    // The resource name, such as za.co.immedia.alchemy:id/txt_blocked_body, makes the failure
    // readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
