/*
 * Binds the views of the list_item_chat_inbound_thumbnail layout to typed final fields: an inbound
 * chat row that carries an image section alongside the usual text, time, reply and reaction views.
 * inflate builds the view tree and passes its root to bind. bind finds each required child by id
 * in a fixed order and turns the two included sections (username header and image message) into
 * their own bindings. It then either returns a complete instance or throws an exception that names
 * the first id it could not find. Once built, the fields are never reassigned.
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
 * Each instance refers only to views inside the one tree passed to bind.
 */
public final class ListItemChatInboundThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  @NonNull
  public final ImageView closeBillboardButton;

  @NonNull
  public final IncludeListItemChatImageBinding imageMessageLayout;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  @NonNull
  public final LinearLayout listItemChatLayout;

  @NonNull
  public final ImageView listItemChatLock;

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

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * The constructor is private, so instances come only from bind, which has already ensured that
   * none of these arguments is null.
   */
  private ListItemChatInboundThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout,
      @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull ImageView closeBillboardButton,
      @NonNull IncludeListItemChatImageBinding imageMessageLayout,
      @NonNull LinearLayout includeReactionsLayout, @NonNull LinearLayout listItemChatLayout,
      @NonNull ImageView listItemChatLock, @NonNull TextView listItemChatMessageTextView,
      @NonNull ImageView listItemChatPin, @NonNull ImageView listItemChatStar,
      @NonNull TextView listItemChatTimeTextView, @NonNull ConstraintLayout llReply,
      @NonNull LinearLayout llStarGroup, @NonNull LinearLayout parentBubble,
      @NonNull LinearLayout reactionsLayout, @NonNull MaterialDivider replyDivider,
      @NonNull TextView tvDate, @NonNull TextView tvGroupName, @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.closeBillboardButton = closeBillboardButton;
    this.imageMessageLayout = imageMessageLayout;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatLock = listItemChatLock;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatPin = listItemChatPin;
    this.listItemChatStar = listItemChatStar;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.llReply = llReply;
    this.llStarGroup = llStarGroup;
    this.parentBubble = parentBubble;
    this.reactionsLayout = reactionsLayout;
    this.replyDivider = replyDivider;
    this.tvDate = tvDate;
    this.tvGroupName = tvGroupName;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatInboundThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatInboundThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attach stays false, because attaching
    // here would make inflate return the parent instead of the row root that bind requires. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatInboundThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several ids are absent, the earliest one is
    // reported. For example, if image_message_layout and tvReplyCount are both absent, the block
    // exits at image_message_layout and the message names it.
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.chat_bubble_username_header;
      View chatBubbleUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleUsernameHeader == null) {
        break missingId;
      }
      // The header view is wrapped as soon as it is found, before the remaining ids are checked.
      IncludeListItemUsernameBinding binding_chatBubbleUsernameHeader = IncludeListItemUsernameBinding.bind(chatBubbleUsernameHeader);

      id = R.id.close_billboard_button;
      ImageView closeBillboardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBillboardButton == null) {
        break missingId;
      }

      // The image include is looked up after the close button and before the reactions layout;
      // moving it would change which id is reported when several are missing.
      id = R.id.image_message_layout;
      View imageMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageLayout == null) {
        break missingId;
      }
      // Like the header, the image section is converted to its binding immediately, so the
      // constructor receives the binding, not the view.
      IncludeListItemChatImageBinding binding_imageMessageLayout = IncludeListItemChatImageBinding.bind(imageMessageLayout);

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      // The row root itself is this layout, so no id lookup is needed; the cast root is stored,
      // and this field shares its object with rootView.
      LinearLayout listItemChatLayout = (LinearLayout) rootView;

      id = R.id.list_item_chat_lock;
      ImageView listItemChatLock = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatLock == null) {
        break missingId;
      }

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

      return new ListItemChatInboundThumbnailBinding((LinearLayout) rootView, bubbleLayout,
          binding_chatBubbleUsernameHeader, closeBillboardButton, binding_imageMessageLayout,
          includeReactionsLayout, listItemChatLayout, listItemChatLock, listItemChatMessageTextView,
          listItemChatPin, listItemChatStar, listItemChatTimeTextView, llReply, llStarGroup,
          parentBubble, reactionsLayout, replyDivider, tvDate, tvGroupName, tvReplyCount);
    }
    // At this point id holds the id that failed; getResourceName gives its package:id/name form so
    // the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
