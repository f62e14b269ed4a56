/*
 * Gives typed access to the child views of the list_item_thread_inbound_thumbnail layout, so
 * callers reach each view through a field instead of looking it up by id each time. Callers either
 * use one of the two inflate overloads, which create the view tree and pass its root to bind, or
 * pass an already inflated root straight to bind. bind resolves each required child in a fixed
 * order and calls the private constructor only when all of them are found, so a finished instance
 * has no null field. The image message area is held as a nested IncludeListItemChatImageBinding
 * rather than as a plain view.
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
 * Each field is final and set once by the constructor, so one instance describes one inflated view
 * tree for its whole life and can be kept, for example in a list item holder, and reused while
 * that tree is reused.
 */
public final class ListItemThreadInboundThumbnailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView closeBillboardButton;

  /**
   * A binding object, not a View; the views inside the included image layout are reached through
   * its own fields.
   */
  @NonNull
  public final IncludeListItemChatImageBinding imageMessageLayout;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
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
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ListItemThreadInboundThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView closeBillboardButton,
      @NonNull IncludeListItemChatImageBinding imageMessageLayout,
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
    this.imageMessageLayout = imageMessageLayout;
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

  /**
   * Required by ViewBinding; this outermost view is the one a parent or adapter adds to the
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes cannot become layout params until
   * some parent adds the view.
   */
  @NonNull
  public static ListItemThreadInboundThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreadInboundThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the new root, which bind needs; passing
    // true would return the parent instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_thread_inbound_thumbnail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree, such as a recycled row; it throws if the root is
   * not a LinearLayout or if any required id cannot be found.
   */
  @NonNull
  public static ListItemThreadInboundThumbnailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // of the view that was not found.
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
      // Reached only after the null check above, so the nested bind always receives a view.
      IncludeListItemChatImageBinding binding_imageMessageLayout = IncludeListItemChatImageBinding.bind(imageMessageLayout);

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field, and the cast throws
      // ClassCastException if the root is another kind of view.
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

      // Reached only when all lookups succeeded; the root is cast again to fill the private
      // rootView field.
      return new ListItemThreadInboundThumbnailBinding((LinearLayout) rootView, bubbleLayout,
          closeBillboardButton, binding_imageMessageLayout, includeReactionsLayout,
          listItemChatLayout, listItemChatLock, listItemChatMessageTextView, listItemChatPin,
          listItemChatStar, listItemChatTimeTextView, llParent, llReply, llStarGroup, parentBubble,
          reactionsLayout, replyDivider, tvDate, tvGroupName, tvReplyCount);
    }
    // Turns the last assigned id into its full resource name; if tvReplyCount was not found, the
    // name ends in id/tvReplyCount, which makes the message below readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which view is reported: only the first one not found is named, even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
