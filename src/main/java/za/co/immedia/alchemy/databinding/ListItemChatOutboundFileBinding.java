/*
 * Gives typed access to the views of the list_item_chat_outbound_file layout. Either inflate
 * overload inflates that layout, optionally adds it to a parent, and hands the root to bind. bind
 * can also be called on a row view inflated elsewhere. bind finds each required child by id, wraps
 * the nested file preview in its own IncludeListItemChatFilePreviewBinding, and passes everything
 * to the private constructor. After that nothing is looked up again: the fields keep pointing at
 * the views present when bind ran.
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

public final class ListItemChatOutboundFileBinding implements ViewBinding {
  /**
   * Row root returned by getRoot. It is the same object as listItemChatLayout, because bind casts
   * the root instead of searching for a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView closeBillboardButton;

  /**
   * Holds the binding for the included file preview rather than a View, so the preview's children
   * are reached through that object.
   */
  @NonNull
  public final IncludeListItemChatFilePreviewBinding fileMessageLayout;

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
  public final LinearLayout parentBubble;

  @NonNull
  public final LinearLayout reactionsLayout;

  @NonNull
  public final MaterialDivider replyDivider;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ListItemChatOutboundFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView closeBillboardButton,
      @NonNull IncludeListItemChatFilePreviewBinding fileMessageLayout,
      @NonNull LinearLayout includeReactionsLayout, @NonNull LinearLayout listItemChatLayout,
      @NonNull ImageView listItemChatLock, @NonNull TextView listItemChatMessageTextView,
      @NonNull ImageView listItemChatPin, @NonNull ImageView listItemChatStar,
      @NonNull TextView listItemChatTimeTextView, @NonNull ConstraintLayout llReply,
      @NonNull LinearLayout parentBubble, @NonNull LinearLayout reactionsLayout,
      @NonNull MaterialDivider replyDivider, @NonNull TextView tvReplyCount) {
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
   * With a null parent, LayoutInflater drops the root's layout_ attributes from the XML, since
   * there is no parent type to build layout params from.
   */
  @NonNull
  public static ListItemChatOutboundFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatOutboundFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build fitting layout params. Attaching stays
    // false here so the addView below runs only when asked. With attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_chat_outbound_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatOutboundFileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched. Lookups follow field-name order, so if llReply and tvReplyCount are both absent,
    // only llReply is named.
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
      // Taken as a plain View and then handed to IncludeListItemChatFilePreviewBinding.bind to
      // build the nested binding.
      View fileMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileMessageLayout == null) {
        break missingId;
      }
      IncludeListItemChatFilePreviewBinding binding_fileMessageLayout = IncludeListItemChatFilePreviewBinding.bind(fileMessageLayout);

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      // No lookup and no id update: the root itself is used, so a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view message.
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

      // Reached only when every lookup succeeded, so the constructor receives no null argument.
      return new ListItemChatOutboundFileBinding((LinearLayout) rootView, bubbleLayout,
          closeBillboardButton, binding_fileMessageLayout, includeReactionsLayout,
          listItemChatLayout, listItemChatLock, listItemChatMessageTextView, listItemChatPin,
          listItemChatStar, listItemChatTimeTextView, llReply, parentBubble, reactionsLayout,
          replyDivider, tvReplyCount);
    }
    // Reached only through a break. getResourceName gives package:type/entry, so a missing
    // replyDivider reads "Missing required view with ID: <package>:id/replyDivider". bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
