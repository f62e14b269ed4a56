/*
 * Builds the typed view holder for the text-only thread list item. inflate creates the view tree
 * from the layout and hands it to bind. bind finds each required view by id, wraps the included
 * username header in its own binding, and passes everything to the private constructor. If any
 * required view is absent, no holder is built and bind throws an exception that names the missing
 * resource. Callers then read the public final fields instead of searching the tree again.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * One holder belongs to exactly one view tree. Every field is final and set once by the
 * constructor, so rebinding a different root means calling bind again and getting a new holder.
 */
public final class ListItemThreadTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * This is a nested binding, not a raw view. Reach the header's children through its fields.
   */
  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  @NonNull
  public final ImageView closeBillboardButton;

  @NonNull
  public final FrameLayout flThread;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  /**
   * Not a separate child view. bind stores the root itself here, so this field and getRoot return
   * the same LinearLayout.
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
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ListItemThreadTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull ImageView closeBillboardButton, @NonNull FrameLayout flThread,
      @NonNull LinearLayout includeReactionsLayout, @NonNull LinearLayout listItemChatLayout,
      @NonNull TextView listItemChatMessageTextView, @NonNull ImageView listItemChatPin,
      @NonNull TextView listItemChatTimeTextView, @NonNull ConstraintLayout llReply,
      @NonNull LinearLayout parentBubble, @NonNull LinearLayout reactionsLayout,
      @NonNull MaterialDivider replyDivider, @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.closeBillboardButton = closeBillboardButton;
    this.flThread = flThread;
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

  @NonNull
  public static ListItemThreadTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater creates no layout params for the root's layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. That way the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_thread_text, parent, false);
    // A true flag needs a non-null parent. The view is added before bind runs, so bind sees the
    // same tree whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root whose children contain every id listed below. It does not depend
   * on inflate, so any already-built tree of this layout can be bound.
   */
  @NonNull
  public static ListItemThreadTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If bubble_layout and fl_thread are both absent, the
      // exception names bubble_layout.
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.chat_bubble_username_header;
      // Fetched as a plain View because only the include's root is needed here. The nested bind
      // resolves the header's own children.
      View chatBubbleUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleUsernameHeader == null) {
        break missingId;
      }
      IncludeListItemUsernameBinding binding_chatBubbleUsernameHeader = IncludeListItemUsernameBinding.bind(chatBubbleUsernameHeader);

      id = R.id.close_billboard_button;
      ImageView closeBillboardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBillboardButton == null) {
        break missingId;
      }

      id = R.id.fl_thread;
      FrameLayout flThread = ViewBindings.findChildViewById(rootView, id);
      if (flThread == null) {
        break missingId;
      }

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      // The root doubles as the chat layout, so there is no lookup and no id to report. If the
      // root is another type, this cast throws ClassCastException rather than the missing-view
      // exception.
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

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and listItemChatLayout end up as the same object.
      return new ListItemThreadTextBinding((LinearLayout) rootView, bubbleLayout,
          binding_chatBubbleUsernameHeader, closeBillboardButton, flThread,
          includeReactionsLayout, listItemChatLayout, listItemChatMessageTextView,
          listItemChatPin, listItemChatTimeTextView, llReply, parentBubble, reactionsLayout,
          replyDivider, tvReplyCount);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
