/*
 * Exposes the views of the inbound file thread-item layout as typed public fields, including a
 * nested binding for the file preview sub-layout. inflate creates the tree from that layout and
 * passes it to bind; bind finds each required child by ID in a fixed order and feeds the results
 * to the private constructor. Because bind returns only when every lookup succeeds and throws
 * otherwise, the fields of a returned instance are all filled and, being final, do not change.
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

public final class ListItemThreadInboundFileBinding implements ViewBinding {
  /**
   * Private root of the tree, handed out by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView closeBillboardButton;

  /**
   * Nested binding for the file preview sub-layout; use its fields to reach views inside that
   * preview.
   */
  @NonNull
  public final IncludeListItemChatFilePreviewBinding fileMessageLayout;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  /**
   * Not a separate child: bind fills it with the root view itself.
   */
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
  public final LinearLayout llParent;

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
   * Private; reachable only through bind, which supplies views already confirmed to exist.
   */
  private ListItemThreadInboundFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView closeBillboardButton,
      @NonNull IncludeListItemChatFilePreviewBinding fileMessageLayout,
      @NonNull LinearLayout includeReactionsLayout, @NonNull LinearLayout listItemChatLayout,
      @NonNull ImageView listItemChatLock, @NonNull TextView listItemChatMessageTextView,
      @NonNull ImageView listItemChatPin, @NonNull ImageView listItemChatStar,
      @NonNull TextView listItemChatTimeTextView, @NonNull LinearLayout llParent,
      @NonNull ConstraintLayout llReply, @NonNull LinearLayout llStarGroup,
      @NonNull LinearLayout parentBubble, @NonNull LinearLayout reactionsLayout,
      @NonNull MaterialDivider replyDivider, @NonNull TextView tvDate,
      @NonNull TextView tvGroupName, @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.closeBillboardButton = closeBillboardButton;
    this.fileMessageLayout = fileMessageLayout;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatLock = listItemChatLock;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatPin = listItemChatPin;
    this.listItemChatStar = listItemChatStar;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.llParent = llParent;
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

  /**
   * Same as inflating with a null parent and attachToParent false, so the root is returned
   * unattached.
   */
  @NonNull
  public static ListItemThreadInboundFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreadInboundFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so the root gets LayoutParams
    // matching that container. addView below does the attaching, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_thread_inbound_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThreadInboundFileBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that a break leaves it pointing at the ID that could not
    // be found.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and landing on
    // the throw after it.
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

      id = R.id.file_message_layout;
      View fileMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileMessageLayout == null) {
        break missingId;
      }
      // Only runs once the preview's root is known to exist; the nested bind then resolves the
      // views inside it.
      IncludeListItemChatFilePreviewBinding binding_fileMessageLayout = IncludeListItemChatFilePreviewBinding.bind(fileMessageLayout);

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      // The root view is cast rather than searched for, so a non-LinearLayout root fails here with
      // ClassCastException, not the missing-view message.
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

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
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

      // The root cast is repeated for rootView, so rootView and listItemChatLayout hold one
      // object.
      return new ListItemThreadInboundFileBinding((LinearLayout) rootView, bubbleLayout,
          closeBillboardButton, binding_fileMessageLayout, includeReactionsLayout, listItemChatLayout,
          listItemChatLock, listItemChatMessageTextView, listItemChatPin, listItemChatStar,
          listItemChatTimeTextView, llParent, llReply, llStarGroup, parentBubble, reactionsLayout,
          replyDivider, tvDate, tvGroupName, tvReplyCount);
    }
    // Lookups stop at the first absent view, so only that one is reported. Example: if
    // close_billboard_button is absent, id is R.id.close_billboard_button, the file preview and
    // all later lookups never run, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
