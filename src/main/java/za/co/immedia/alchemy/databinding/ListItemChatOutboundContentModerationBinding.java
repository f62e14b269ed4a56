/*
 * Gives typed access to the views of a smaller outbound row whose body is an included
 * blocked-content layout, alongside bubble, reaction, message text and time views. inflate
 * produces the tree and passes it to bind, which resolves seven views by id plus the root. The
 * private constructor then stores them in final fields. A missing view stops bind with a
 * NullPointerException that names that view, so a caller never gets a binding with null fields.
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

public final class ListItemChatOutboundContentModerationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * Nested binding for the included blocked-content body, created in bind from the view found
   * under chat_bubble_blocked_content_body.
   */
  @NonNull
  public final IncludeListItemBlockedContentBinding chatBubbleBlockedContentBody;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  /**
   * Refers to the same view as the root, because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout listItemChatLayout;

  @NonNull
  public final TextView listItemChatMessageTextView;

  @NonNull
  public final TextView listItemChatTimeTextView;

  @NonNull
  public final LinearLayout parentBubble;

  @NonNull
  public final LinearLayout reactionsLayout;

  /**
   * Called only from bind after all seven lookups return non-null views.
   */
  private ListItemChatOutboundContentModerationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout,
      @NonNull IncludeListItemBlockedContentBinding chatBubbleBlockedContentBody,
      @NonNull LinearLayout includeReactionsLayout, @NonNull LinearLayout listItemChatLayout,
      @NonNull TextView listItemChatMessageTextView, @NonNull TextView listItemChatTimeTextView,
      @NonNull LinearLayout parentBubble, @NonNull LinearLayout reactionsLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.chatBubbleBlockedContentBody = chatBubbleBlockedContentBody;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.parentBubble = parentBubble;
    this.reactionsLayout = reactionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatOutboundContentModerationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatOutboundContentModerationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root of this row is returned; attachment, if asked for,
    // is done separately by addView.
    View root = inflater.inflate(R.layout.list_item_chat_outbound_content_moderation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatOutboundContentModerationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if bubble_layout and chat_bubble_blocked_content_body are found but
    // include_reactions_layout is not, the break leaves id equal to R.id.include_reactions_layout,
    // and the exception below names it.
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.chat_bubble_blocked_content_body;
      View chatBubbleBlockedContentBody = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBlockedContentBody == null) {
        break missingId;
      }
      // The include's root is given to its own binding's bind, which maps the views inside the
      // blocked-content layout.
      IncludeListItemBlockedContentBinding binding_chatBubbleBlockedContentBody = IncludeListItemBlockedContentBinding.bind(chatBubbleBlockedContentBody);

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      // No lookup and no update of id: the root is cast to LinearLayout, so a root of another type
      // throws ClassCastException here.
      LinearLayout listItemChatLayout = (LinearLayout) rootView;

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_time_text_view;
      TextView listItemChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.parent_bubble;
      LinearLayout parentBubble = ViewBindings.findChildViewById(rootView, id);
      if (parentBubble == null) {
        break missingId;
      }

      id = R.id.reactions_layout;
      LinearLayout reactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionsLayout == null) {
        break missingId;
      }

      // Runs only when every check above passed; the root goes in both as rootView and as
      // listItemChatLayout.
      return new ListItemChatOutboundContentModerationBinding((LinearLayout) rootView, bubbleLayout,
          binding_chatBubbleBlockedContentBody, includeReactionsLayout, listItemChatLayout,
          listItemChatMessageTextView, listItemChatTimeTextView, parentBubble, reactionsLayout);
    }
    // Turns the failing numeric id into its package:type/name string so the error shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
