/*
 * Binds the item_chat_text layout: a LinearLayout root, an included username header and a message
 * TextView. bind finds the header's root view by id and hands it to
 * IncludeListItemUsernameBinding.bind, so the header's children are reached through a nested
 * binding object rather than through direct fields here. The messageOptionsBottomSheet field is
 * the root itself, not a separate child.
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

public final class ItemChatTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object for the included layout rather than a View.
   */
  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  @NonNull
  public final TextView listItemChatMessageTextView;

  @NonNull
  public final LinearLayout messageOptionsBottomSheet;

  private ItemChatTextBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull TextView listItemChatMessageTextView,
      @NonNull LinearLayout messageOptionsBottomSheet) {
    this.rootView = rootView;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.messageOptionsBottomSheet = messageOptionsBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_bubble_username_header;
      // Typed as a plain View because only its presence is checked here; the typed children come
      // from the nested bind call.
      View chatBubbleUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleUsernameHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the header view was found, so it is never given null. It
      // also runs before the message text view is looked up.
      IncludeListItemUsernameBinding binding_chatBubbleUsernameHeader = IncludeListItemUsernameBinding.bind(chatBubbleUsernameHeader);

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      // No lookup is done: the root is reused, so messageOptionsBottomSheet and getRoot return the
      // same LinearLayout.
      LinearLayout messageOptionsBottomSheet = (LinearLayout) rootView;

      return new ItemChatTextBinding((LinearLayout) rootView, binding_chatBubbleUsernameHeader,
          listItemChatMessageTextView, messageOptionsBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
