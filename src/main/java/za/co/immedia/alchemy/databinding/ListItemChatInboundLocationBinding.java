/*
 * Holds typed references to the views of an inbound location-message chat item: a map preview, a
 * nested URL preview binding, a nested username header binding, and the usual bubble, reaction,
 * pin, star, lock, reply and time views. inflate builds the tree from
 * list_item_chat_inbound_location and hands it to bind, and bind also accepts a tree built
 * elsewhere. bind looks up nineteen child ids in a fixed sequence and throws NullPointerException
 * with the resource name of the first one missing, so a returned instance has no null fields. The
 * LinearLayout root is shared by getRoot and listItemChatLayout.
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

import com.google.android.gms.maps.MapView;
import com.google.android.material.divider.MaterialDivider;

import za.co.immedia.alchemy.R;

public final class ListItemChatInboundLocationBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the given view to LinearLayout, so a root of another type throws
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * Nested binding over the view found under chat_bubble_username_header; the header's children
   * are reached through it.
   */
  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  @NonNull
  public final ImageView closeBillboardButton;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  /**
   * Same instance as rootView, obtained by casting the root rather than by an id lookup.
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
  public final ConstraintLayout llReply;

  @NonNull
  public final LinearLayout llStarGroup;

  /**
   * A Google Maps MapView located under map_preview_layout; bind only finds it and calls none of
   * its lifecycle methods.
   */
  @NonNull
  public final MapView mapPreviewLayout;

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
   * Nested binding over the view found under url_preview_layout; it is the last id checked, so it
   * is bound only after every other lookup has passed.
   */
  @NonNull
  public final IncludeListItemChatUrlPreviewBinding urlPreviewLayout;

  /**
   * Private; instances exist only through bind, which passes arguments it has already
   * null-checked.
   */
  private ListItemChatInboundLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout,
      @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull ImageView closeBillboardButton, @NonNull LinearLayout includeReactionsLayout,
      @NonNull LinearLayout listItemChatLayout, @NonNull ImageView listItemChatLock,
      @NonNull TextView listItemChatMessageTextView, @NonNull ImageView listItemChatPin,
      @NonNull ImageView listItemChatStar, @NonNull TextView listItemChatTimeTextView,
      @NonNull ConstraintLayout llReply, @NonNull LinearLayout llStarGroup,
      @NonNull MapView mapPreviewLayout, @NonNull LinearLayout parentBubble,
      @NonNull LinearLayout reactionsLayout, @NonNull MaterialDivider replyDivider,
      @NonNull TextView tvDate, @NonNull TextView tvGroupName, @NonNull TextView tvReplyCount,
      @NonNull IncludeListItemChatUrlPreviewBinding urlPreviewLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.closeBillboardButton = closeBillboardButton;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatLock = listItemChatLock;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatPin = listItemChatPin;
    this.listItemChatStar = listItemChatStar;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.llReply = llReply;
    this.llStarGroup = llStarGroup;
    this.mapPreviewLayout = mapPreviewLayout;
    this.parentBubble = parentBubble;
    this.reactionsLayout = reactionsLayout;
    this.replyDivider = replyDivider;
    this.tvDate = tvDate;
    this.tvGroupName = tvGroupName;
    this.tvReplyCount = tvReplyCount;
    this.urlPreviewLayout = urlPreviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until a
   * container supplies them.
   */
  @NonNull
  public static ListItemChatInboundLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching always off and calls addView itself when attachToParent is true.
   * parent is still passed so LayoutParams are built for that container. attachToParent true with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ListItemChatInboundLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_chat_inbound_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing id throws with the view already attached to
    // parent.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each id; when several ids are absent, the first in this sequence
   * is the one reported.
   */
  @NonNull
  public static ListItemChatInboundLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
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
      // The header's nested bind runs at this point, ahead of the later lookups, so an error it
      // throws is raised before those ids are checked.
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

      // The root is reused as the chat layout; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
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

      id = R.id.map_preview_layout;
      // The lookup asks for a MapView here, so a view of another type under map_preview_layout
      // fails with ClassCastException rather than being reported as missing.
      MapView mapPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapPreviewLayout == null) {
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

      id = R.id.url_preview_layout;
      View urlPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewLayout == null) {
        break missingId;
      }
      IncludeListItemChatUrlPreviewBinding binding_urlPreviewLayout = IncludeListItemChatUrlPreviewBinding.bind(urlPreviewLayout);

      // Reached only once all nineteen lookups succeeded; rootView supplies both the root and
      // listItemChatLayout.
      return new ListItemChatInboundLocationBinding((LinearLayout) rootView, bubbleLayout,
          binding_chatBubbleUsernameHeader, closeBillboardButton, includeReactionsLayout,
          listItemChatLayout, listItemChatLock, listItemChatMessageTextView, listItemChatPin,
          listItemChatStar, listItemChatTimeTextView, llReply, llStarGroup, mapPreviewLayout,
          parentBubble, reactionsLayout, replyDivider, tvDate, tvGroupName, tvReplyCount,
          binding_urlPreviewLayout);
    }
    // id holds the value assigned just before the failing check. For example, with both
    // map_preview_layout and url_preview_layout missing, the map check runs first, so the message
    // ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
