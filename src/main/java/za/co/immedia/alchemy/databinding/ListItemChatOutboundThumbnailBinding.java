/*
 * Keeps typed references to the views of the outbound chat thumbnail list item, so callers can
 * fill a row without repeated id lookups. Both inflate overloads expand the layout and pass its
 * root to bind. bind resolves each required child by id, wraps the included image section in a
 * nested binding, and hands every reference to the private constructor. If any lookup returns
 * null, bind throws a NullPointerException that names the missing id, so no instance is ever built
 * with a field left unset. All fields are final and read once at bind time, so later changes to
 * the view tree are not reflected in them.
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

public final class ListItemChatOutboundThumbnailBinding implements ViewBinding {
  /**
   * The top-level LinearLayout returned by getRoot; bind also exposes this same object as
   * listItemChatLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView closeBillboardButton;

  /**
   * Held as a binding for the included image section rather than as a raw View, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final IncludeListItemChatImageBinding imageMessageLayout;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  @NonNull
  public final ImageView ivResend;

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
  public final LinearLayout parentBubble;

  @NonNull
  public final LinearLayout reactionsLayout;

  @NonNull
  public final MaterialDivider replyDivider;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private ListItemChatOutboundThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView closeBillboardButton,
      @NonNull IncludeListItemChatImageBinding imageMessageLayout,
      @NonNull LinearLayout includeReactionsLayout, @NonNull ImageView ivResend,
      @NonNull LinearLayout listItemChatLayout, @NonNull ImageView listItemChatLock,
      @NonNull TextView listItemChatMessageTextView, @NonNull ImageView listItemChatPin,
      @NonNull ImageView listItemChatStar, @NonNull TextView listItemChatTimeTextView,
      @NonNull ConstraintLayout llReply, @NonNull LinearLayout parentBubble,
      @NonNull LinearLayout reactionsLayout, @NonNull MaterialDivider replyDivider,
      @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.closeBillboardButton = closeBillboardButton;
    this.imageMessageLayout = imageMessageLayout;
    this.includeReactionsLayout = includeReactionsLayout;
    this.ivResend = ivResend;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatLock = listItemChatLock;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatPin = listItemChatPin;
    this.listItemChatStar = listItemChatStar;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.llReply = llReply;
    this.parentBubble = parentBubble;
    this.reactionsLayout = reactionsLayout;
    this.replyDivider = replyDivider;
    this.tvReplyCount = tvReplyCount;
  }

  /**
   * Returns the view that was passed to bind; it sits in a hierarchy only if inflate attached it
   * or the caller adds it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatOutboundThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatOutboundThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToParent is false here, so the root's layout_width
    // and layout_height are resolved against it; attaching is then done separately below.
    View root = inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that holds every required id; otherwise this throws a
   * NullPointerException for the first missing id, or a ClassCastException from the root cast.
   */
  @NonNull
  public static ListItemChatOutboundThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the lookup that failed, skips the return,
    // and falls into the throw below; for example, if ivResend is absent, id equals R.id.iv_resend
    // when the block exits.
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.close_billboard_button;
      ImageView closeBillboardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBillboardButton == null) {
        break missingId;
      }

      id = R.id.image_message_layout;
      View imageMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and then turned into its nested binding, so every
      // view inside the image section is bound together with this row.
      IncludeListItemChatImageBinding binding_imageMessageLayout = IncludeListItemChatImageBinding.bind(imageMessageLayout);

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

      // No lookup is done here, because the root itself is this view, so id is left untouched; a
      // root of another type fails with ClassCastException instead of the missing-id message.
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

      // Reached only when every lookup returned non-null; the first argument and
      // listItemChatLayout are the same view.
      return new ListItemChatOutboundThumbnailBinding((LinearLayout) rootView, bubbleLayout,
          closeBillboardButton, binding_imageMessageLayout, includeReactionsLayout, ivResend,
          listItemChatLayout, listItemChatLock, listItemChatMessageTextView, listItemChatPin,
          listItemChatStar, listItemChatTimeTextView, llReply, parentBubble, reactionsLayout,
          replyDivider, tvReplyCount);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
