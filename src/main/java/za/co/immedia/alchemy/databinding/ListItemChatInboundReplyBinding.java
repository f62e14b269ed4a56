/*
 * Binds the views of the list_item_chat_inbound_reply layout to typed fields, so callers reach
 * each view without repeated ID lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves every child ID once, wraps the two included sub-layouts in their own binding
 * classes, and hands all results to the private constructor, so a returned instance has every
 * field set. If a required child is absent, no instance is created and an exception names the
 * first missing ID.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the views a binding refers to never change after it is built.
 */
public final class ListItemChatInboundReplyBinding implements ViewBinding {
  /**
   * Same object as listItemChatLayout, because bind fills both from the one cast root view;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * Nested binding over the included username header: bind finds the include's root by ID, and
   * IncludeListItemUsernameBinding.bind resolves that layout's own children.
   */
  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  @NonNull
  public final ImageView closeBillboardButton;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  @NonNull
  public final LinearLayout listItemChatLayout;

  @NonNull
  public final TextView listItemChatMessageTextView;

  @NonNull
  public final ImageView listItemChatPin;

  @NonNull
  public final ImageView listItemChatStar;

  @NonNull
  public final TextView listItemChatTimeTextView;

  @NonNull
  public final ConstraintLayout llReply;

  @NonNull
  public final LinearLayout llStarGroup;

  @NonNull
  public final LinearLayout parentBubble;

  @NonNull
  public final LinearLayout reactionsLayout;

  @NonNull
  public final MaterialDivider replyDivider;

  /**
   * Nested binding for the included reply layout, built the same way as chatBubbleUsernameHeader.
   */
  @NonNull
  public final IncludeListItemChatReplyBinding replyMessageLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Only bind calls this, and only after every lookup succeeded. The argument order must match the
   * call in bind: many parameters share a type, so a swapped pair would still compile and bind the
   * wrong views.
   */
  private ListItemChatInboundReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull ImageView closeBillboardButton, @NonNull LinearLayout includeReactionsLayout,
      @NonNull LinearLayout listItemChatLayout, @NonNull TextView listItemChatMessageTextView,
      @NonNull ImageView listItemChatPin, @NonNull ImageView listItemChatStar,
      @NonNull TextView listItemChatTimeTextView, @NonNull ConstraintLayout llReply,
      @NonNull LinearLayout llStarGroup, @NonNull LinearLayout parentBubble,
      @NonNull LinearLayout reactionsLayout, @NonNull MaterialDivider replyDivider,
      @NonNull IncludeListItemChatReplyBinding replyMessageLayout, @NonNull TextView tvDate,
      @NonNull TextView tvGroupName, @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.closeBillboardButton = closeBillboardButton;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatPin = listItemChatPin;
    this.listItemChatStar = listItemChatStar;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.llReply = llReply;
    this.llStarGroup = llStarGroup;
    this.parentBubble = parentBubble;
    this.reactionsLayout = reactionsLayout;
    this.replyDivider = replyDivider;
    this.replyMessageLayout = replyMessageLayout;
    this.tvDate = tvDate;
    this.tvGroupName = tvGroupName;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ListItemChatInboundReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatInboundReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while the parent can still supply layout params. Attaching is done by hand below,
    // and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_chat_inbound_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a child is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemChatInboundReplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // For example, if both llReply and tvDate are missing, llReply is checked first and is the
      // one reported.
      id = R.id.bubble_layout;
      // The typed local fixes the generic return type, so a view of another class under this ID
      // fails with ClassCastException instead of reaching the break.
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.chat_bubble_username_header;
      View chatBubbleUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleUsernameHeader == null) {
        break missingId;
      }
      // Reached only when the include root exists. The nested bind then checks the include's own
      // children and can throw its own missing-view exception.
      IncludeListItemUsernameBinding binding_chatBubbleUsernameHeader = IncludeListItemUsernameBinding.bind(chatBubbleUsernameHeader);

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

      // The root itself fills this field, with no ID lookup. The cast throws ClassCastException if
      // the root is not a LinearLayout, and the constructor call repeats the same cast for
      // rootView.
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

      id = R.id.llReply;
      ConstraintLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.llStarGroup;
      LinearLayout llStarGroup = ViewBindings.findChildViewById(rootView, id);
      if (llStarGroup == null) {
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

      id = R.id.reply_message_layout;
      View replyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageLayout == null) {
        break missingId;
      }
      // As with the username header, the include root is found first and its children are resolved
      // by the nested binding.
      IncludeListItemChatReplyBinding binding_replyMessageLayout = IncludeListItemChatReplyBinding.bind(replyMessageLayout);

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, so every argument passed here is non-null.
      return new ListItemChatInboundReplyBinding((LinearLayout) rootView, bubbleLayout,
          binding_chatBubbleUsernameHeader, closeBillboardButton, includeReactionsLayout,
          listItemChatLayout, listItemChatMessageTextView, listItemChatPin, listItemChatStar,
          listItemChatTimeTextView, llReply, llStarGroup, parentBubble, reactionsLayout,
          replyDivider, binding_replyMessageLayout, tvDate, tvGroupName, tvReplyCount);
    }
    // Reached only through a break. getResourceName turns the int left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
