/*
 * Gives typed access to the views of the list_item_chat_outbound_reply layout, whose nested reply
 * block is wrapped in IncludeListItemChatReplyBinding. An inflate overload inflates the layout,
 * adds it to a parent only on request, and passes the root to bind. bind can also take a row
 * inflated elsewhere. It checks each required child, then builds the instance through the private
 * constructor, after which no lookup is repeated.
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

public final class ListItemChatOutboundReplyBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as listItemChatLayout, since bind casts the root itself
   * for that field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final LinearLayout listItemChatLayout;

  @NonNull
  public final TextView listItemChatMessageTextView;

  @NonNull
  public final ImageView listItemChatStar;

  @NonNull
  public final TextView listItemChatTimeTextView;

  @NonNull
  public final LinearLayout parentBubble;

  @NonNull
  public final LinearLayout reactionsLayout;

  /**
   * Nested binding for the included reply block. Its inner views are reached through it, not
   * through this class.
   */
  @NonNull
  public final IncludeListItemChatReplyBinding replyMessageLayout;

  /**
   * Private: bind is the only caller, after it has found every argument.
   */
  private ListItemChatOutboundReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull LinearLayout includeReactionsLayout,
      @NonNull ImageView ivResend, @NonNull LinearLayout listItemChatLayout,
      @NonNull TextView listItemChatMessageTextView, @NonNull ImageView listItemChatStar,
      @NonNull TextView listItemChatTimeTextView, @NonNull LinearLayout parentBubble,
      @NonNull LinearLayout reactionsLayout,
      @NonNull IncludeListItemChatReplyBinding replyMessageLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.includeReactionsLayout = includeReactionsLayout;
    this.ivResend = ivResend;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatStar = listItemChatStar;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.parentBubble = parentBubble;
    this.reactionsLayout = reactionsLayout;
    this.replyMessageLayout = replyMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater discards the root's layout_ attributes. Use the
   * three-argument overload to keep them.
   */
  @NonNull
  public static ListItemChatOutboundReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatOutboundReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params and never attaches. addView below attaches
    // when asked, and then parent must not be null or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.list_item_chat_outbound_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatOutboundReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so when a break leaves this labeled block it names the view
    // just missed. With iv_resend and reply_message_layout both absent, iv_resend is named, as it
    // is searched first.
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      id = R.id.iv_resend;
      ImageView ivResend = ViewBindings.findChildViewById(rootView, id);
      if (ivResend == null) {
        break missingId;
      }

      // Taken from the root itself, so id is not touched. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout listItemChatLayout = (LinearLayout) rootView;

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_star;
      ImageView listItemChatStar = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatStar == null) {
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

      id = R.id.reply_message_layout;
      View replyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageLayout == null) {
        break missingId;
      }
      // The plain View found above is converted by IncludeListItemChatReplyBinding.bind into the
      // nested binding passed to the constructor.
      IncludeListItemChatReplyBinding binding_replyMessageLayout = IncludeListItemChatReplyBinding.bind(replyMessageLayout);

      return new ListItemChatOutboundReplyBinding((LinearLayout) rootView, bubbleLayout,
          includeReactionsLayout, ivResend, listItemChatLayout, listItemChatMessageTextView,
          listItemChatStar, listItemChatTimeTextView, parentBubble, reactionsLayout,
          binding_replyMessageLayout);
    }
    // Reached only by a break. The message reads like "Missing required view with ID:
    // <package>:id/parent_bubble", from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
