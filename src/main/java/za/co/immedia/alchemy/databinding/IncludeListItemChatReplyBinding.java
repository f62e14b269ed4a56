/*
 * Gives typed access to the six child views of the include_list_item_chat_reply layout: an
 * EmojiconTextView, a TextView, a CardView, two ImageViews and a plain View, under a LinearLayout
 * root. The inflate overloads build the tree and pass it on; bind resolves each id in turn and
 * produces a binding only when all six exist, so every public field is usable without null checks.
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

import androidx.cardview.widget.CardView;
import io.github.rockerhieu.emojicon.EmojiconTextView;

import za.co.immedia.alchemy.R;

public final class IncludeListItemChatReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses EmojiconTextView from the emojicon library, so the layout must declare that class for
   * this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiconTextView listItemChatReplyUsernameTextView;

  @NonNull
  public final TextView listItemChatReplyMessageTextView;

  /**
   * The card and the thumbnail image view are separate lookups; bind requires both ids to be
   * present under the root.
   */
  @NonNull
  public final CardView listItemChatReplyThumbnailCardView;

  @NonNull
  public final ImageView listItemChatReplyThumbnailImageView;

  @NonNull
  public final ImageView listItemChatReplyIconImageView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View listItemChatReplySpacerView;

  /**
   * Private; instances come only from bind after all six views have been found.
   */
  private IncludeListItemChatReplyBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconTextView listItemChatReplyUsernameTextView,
      @NonNull TextView listItemChatReplyMessageTextView,
      @NonNull CardView listItemChatReplyThumbnailCardView,
      @NonNull ImageView listItemChatReplyThumbnailImageView,
      @NonNull ImageView listItemChatReplyIconImageView,
      @NonNull View listItemChatReplySpacerView) {
    this.rootView = rootView;
    this.listItemChatReplyUsernameTextView = listItemChatReplyUsernameTextView;
    this.listItemChatReplyMessageTextView = listItemChatReplyMessageTextView;
    this.listItemChatReplyThumbnailCardView = listItemChatReplyThumbnailCardView;
    this.listItemChatReplyThumbnailImageView = listItemChatReplyThumbnailImageView;
    this.listItemChatReplyIconImageView = listItemChatReplyIconImageView;
    this.listItemChatReplySpacerView = listItemChatReplySpacerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root, which bind needs;
    // attaching, if asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_list_item_chat_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemChatReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of six checks; the block breaks at the first absent view, so for a layout missing
      // both the username and spacer views the message names the username id.
      id = R.id.list_item_chat_reply_username_text_view;
      EmojiconTextView listItemChatReplyUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatReplyUsernameTextView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_reply_message_text_view;
      TextView listItemChatReplyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatReplyMessageTextView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_reply_thumbnail_card_view;
      CardView listItemChatReplyThumbnailCardView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatReplyThumbnailCardView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_reply_thumbnail_image_view;
      ImageView listItemChatReplyThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatReplyThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_reply_icon_image_view;
      ImageView listItemChatReplyIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatReplyIconImageView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_reply_spacer_view;
      View listItemChatReplySpacerView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatReplySpacerView == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the cast requires a LinearLayout root.
      return new IncludeListItemChatReplyBinding((LinearLayout) rootView, listItemChatReplyUsernameTextView, listItemChatReplyMessageTextView, listItemChatReplyThumbnailCardView, listItemChatReplyThumbnailImageView, listItemChatReplyIconImageView, listItemChatReplySpacerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
