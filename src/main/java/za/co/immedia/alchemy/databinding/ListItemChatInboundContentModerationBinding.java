/*
 * Holds typed references to the views of one inbound chat list item whose message body is a nested
 * blocked-content binding. An instance comes either from inflate, which builds the view tree from
 * list_item_chat_inbound_content_moderation and hands it to bind, or from bind called directly on
 * a tree built elsewhere. bind resolves every required child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so any returned instance has every
 * field set. The LinearLayout root is both what getRoot returns and the listItemChatLayout field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import za.co.immedia.alchemy.R;

public final class ListItemChatInboundContentModerationBinding implements ViewBinding {
  /**
   * Root of the item's view tree; bind casts the view it is given to LinearLayout, so a root of
   * any other type fails with ClassCastException instead of a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * Wraps the sub-layout found under chat_bubble_blocked_content_body; that sub-layout's own
   * children are reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final IncludeListItemBlockedContentBinding chatBubbleBlockedContentBody;

  @NonNull
  public final ImageView closeBillboardButton;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  /**
   * Same object as rootView and getRoot(); bind assigns it by casting the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout listItemChatLayout;

  @NonNull
  public final TextView listItemChatMessageTextView;

  @NonNull
  public final ImageView listItemChatPin;

  @NonNull
  public final TextView listItemChatTimeTextView;

  @NonNull
  public final ConstraintLayout llReply;

  @NonNull
  public final LinearLayout parentBubble;

  @NonNull
  public final LinearLayout reactionsLayout;

  @NonNull
  public final MaterialDivider replyDivider;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListItemChatInboundContentModerationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout,
      @NonNull IncludeListItemBlockedContentBinding chatBubbleBlockedContentBody,
      @NonNull ImageView closeBillboardButton, @NonNull LinearLayout includeReactionsLayout,
      @NonNull LinearLayout listItemChatLayout, @NonNull TextView listItemChatMessageTextView,
      @NonNull ImageView listItemChatPin, @NonNull TextView listItemChatTimeTextView,
      @NonNull ConstraintLayout llReply, @NonNull LinearLayout parentBubble,
      @NonNull LinearLayout reactionsLayout, @NonNull MaterialDivider replyDivider,
      @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.chatBubbleBlockedContentBody = chatBubbleBlockedContentBody;
    this.closeBillboardButton = closeBillboardButton;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatPin = listItemChatPin;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.llReply = llReply;
    this.parentBubble = parentBubble;
    this.reactionsLayout = reactionsLayout;
    this.replyDivider = replyDivider;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams; the
   * caller must supply those when it adds the view.
   */
  @NonNull
  public static ListItemChatInboundContentModerationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, but still passes parent
   * so the root's LayoutParams match that container; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ListItemChatInboundContentModerationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_chat_inbound_content_moderation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id throws while the view is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Children are searched beneath rootView, and rootView itself becomes listItemChatLayout.
   */
  @NonNull
  public static ListItemChatInboundContentModerationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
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
      // The nested bind runs before the later lookups here, so any failure it raises surfaces
      // ahead of checks on close_billboard_button and the ids after it.
      IncludeListItemBlockedContentBinding binding_chatBubbleBlockedContentBody = IncludeListItemBlockedContentBinding.bind(chatBubbleBlockedContentBody);

      id = R.id.close_billboard_button;
      ImageView closeBillboardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBillboardButton == null) {
        break missingId;
      }

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout listItemChatLayout = (LinearLayout) rootView;

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_pin;
      ImageView listItemChatPin = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatPin == null) {
        break missingId;
      }

      id = R.id.list_item_chat_time_text_view;
      TextView listItemChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.llReply;
      ConstraintLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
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

      id = R.id.replyDivider;
      MaterialDivider replyDivider = ViewBindings.findChildViewById(rootView, id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups succeeded; rootView goes in twice, once as the
      // root and once as listItemChatLayout.
      return new ListItemChatInboundContentModerationBinding((LinearLayout) rootView, bubbleLayout,
          binding_chatBubbleBlockedContentBody, closeBillboardButton, includeReactionsLayout,
          listItemChatLayout, listItemChatMessageTextView, listItemChatPin,
          listItemChatTimeTextView, llReply, parentBubble, reactionsLayout, replyDivider,
          tvReplyCount);
    }
    // id still holds the last value assigned before the break, so the message names the failing
    // view. For example, if parent_bubble and tvReplyCount are both absent, parent_bubble is
    // checked first and its resource name, in package:type/entry form, ends the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
