/*
 * Keeps typed references to the views of the outbound chat list item that carries a URL preview.
 * The inflate overloads expand the layout and pass its root to bind. bind looks up each required
 * child in a fixed order, builds a nested binding for the included preview section, and then
 * constructs the instance. If the first lookup returns null, bind stops and reports that id in a
 * NullPointerException, so a returned binding always has every field set. Apart from the included
 * section, the set of views matches the thumbnail variant, so adapters can reach the shared
 * bubble, reply, and reaction views through the same field names.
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

public final class ListItemChatOutboundUrlpreviewBinding implements ViewBinding {
  /**
   * The LinearLayout root handed to bind; it is stored again as listItemChatLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView closeBillboardButton;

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
   * The nested binding for the included preview section, built at the end of bind once every other
   * view has been found.
   */
  @NonNull
  public final IncludeListItemChatUrlPreviewBinding urlPreviewLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ListItemChatOutboundUrlpreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView closeBillboardButton,
      @NonNull LinearLayout includeReactionsLayout, @NonNull ImageView ivResend,
      @NonNull LinearLayout listItemChatLayout, @NonNull ImageView listItemChatLock,
      @NonNull TextView listItemChatMessageTextView, @NonNull ImageView listItemChatPin,
      @NonNull ImageView listItemChatStar, @NonNull TextView listItemChatTimeTextView,
      @NonNull ConstraintLayout llReply, @NonNull LinearLayout parentBubble,
      @NonNull LinearLayout reactionsLayout, @NonNull MaterialDivider replyDivider,
      @NonNull TextView tvReplyCount,
      @NonNull IncludeListItemChatUrlPreviewBinding urlPreviewLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.closeBillboardButton = closeBillboardButton;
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
    this.urlPreviewLayout = urlPreviewLayout;
  }

  /**
   * Gives back the root LinearLayout that adapters place in the list; this class never attaches it
   * on its own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatOutboundUrlpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatOutboundUrlpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes be resolved
    // from that parent; attachToParent alone decides whether addView follows.
    View root = inflater.inflate(R.layout.list_item_chat_outbound_urlpreview, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root that contains every id below; the first one that is absent ends the
   * sequence, and the exception names it.
   */
  @NonNull
  public static ListItemChatOutboundUrlpreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw, carrying in id the value of the last lookup
    // tried; if replyDivider is missing, for instance, the message names R.id.replyDivider.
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

      // The root is reused as this field instead of being searched for, so the id variable is not
      // changed; a root that is not a LinearLayout raises ClassCastException here.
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

      id = R.id.url_preview_layout;
      // This lookup comes last, so a missing preview include is reported only after all earlier
      // views have been found.
      View urlPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewLayout == null) {
        break missingId;
      }
      // The preview include is wrapped into its own binding here, so its inner views come along
      // with this row.
      IncludeListItemChatUrlPreviewBinding binding_urlPreviewLayout = IncludeListItemChatUrlPreviewBinding.bind(urlPreviewLayout);

      // Reached only when nothing above broke out; the root cast and listItemChatLayout refer to
      // one object.
      return new ListItemChatOutboundUrlpreviewBinding((LinearLayout) rootView, bubbleLayout,
          closeBillboardButton, includeReactionsLayout, ivResend, listItemChatLayout, listItemChatLock,
          listItemChatMessageTextView, listItemChatPin, listItemChatStar, listItemChatTimeTextView,
          llReply, parentBubble, reactionsLayout, replyDivider, tvReplyCount,
          binding_urlPreviewLayout);
    }
    // Converts the failed int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
