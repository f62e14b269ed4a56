/*
 * Binds R.layout.list_item_thread_audio, a LinearLayout root with fifteen referenced views. Two of
 * those references are themselves bindings for included sub-layouts. inflate creates the root and
 * calls bind, which walks the ids in a fixed order. For each include, it first finds the include's
 * root view and then immediately calls that sub-binding's own bind on it. A missing top-level view
 * exits the labelled block and throws with its resource name. A failure inside a sub-binding's
 * bind propagates straight out, so later ids here are never checked.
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

public final class ListItemThreadAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sub-binding for the included audio layout. Its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final IncludeListItemChatAudioBinding audioMessageLayout;

  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * Sub-binding for the included username header, built by IncludeListItemUsernameBinding.bind on
   * the include's root.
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
   * Same object as rootView, set by casting the root in bind.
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

  private ListItemThreadAudioBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListItemChatAudioBinding audioMessageLayout,
      @NonNull LinearLayout bubbleLayout,
      @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull ImageView closeBillboardButton, @NonNull FrameLayout flThread,
      @NonNull LinearLayout includeReactionsLayout, @NonNull LinearLayout listItemChatLayout,
      @NonNull TextView listItemChatMessageTextView, @NonNull ImageView listItemChatPin,
      @NonNull TextView listItemChatTimeTextView, @NonNull ConstraintLayout llReply,
      @NonNull LinearLayout parentBubble, @NonNull LinearLayout reactionsLayout,
      @NonNull MaterialDivider replyDivider, @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.audioMessageLayout = audioMessageLayout;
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
  public static ListItemThreadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so LayoutInflater ignores the layout params declared on the root in
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this row's LinearLayout, which bind then casts.
    // A non-null parent is required when attachToParent is true, because of the addView call.
    View root = inflater.inflate(R.layout.list_item_thread_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThreadAudioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    // Ids are checked in this order. The first null result breaks out with id naming it, so at
    // most one missing view is reported per call.
    missingId: {
      id = R.id.audio_message_layout;
      // Typed as View because only the include's root is needed here. Its own children are
      // resolved by the sub-binding.
      View audioMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioMessageLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the sub-binding always gets a non-null view. If it
      // finds its own children missing, its exception leaves this method directly and every lookup
      // below is skipped.
      IncludeListItemChatAudioBinding binding_audioMessageLayout = IncludeListItemChatAudioBinding.bind(audioMessageLayout);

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
      // Bound immediately, before close_billboard_button is looked up. An error inside the
      // header's layout is therefore reported ahead of any later missing id here.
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

      // Taken by cast rather than lookup, so it never sets id and cannot be the view reported as
      // missing.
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
      // MaterialDivider comes from the Material Components library. The generic lookup's result is
      // cast to it on assignment, so a view of another type under this id fails with
      // ClassCastException.
      MaterialDivider replyDivider = ViewBindings.findChildViewById(rootView, id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // Passes the two sub-binding objects, not the raw include views, into the constructor.
      return new ListItemThreadAudioBinding((LinearLayout) rootView, binding_audioMessageLayout,
          bubbleLayout, binding_chatBubbleUsernameHeader, closeBillboardButton, flThread,
          includeReactionsLayout, listItemChatLayout, listItemChatMessageTextView, listItemChatPin,
          listItemChatTimeTextView, llReply, parentBubble, reactionsLayout, replyDivider,
          tvReplyCount);
    }
    // Reached only through a break, never by a sub-binding failure. The resource name has the
    // package:id/name form, for example ending in id/tvReplyCount when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
