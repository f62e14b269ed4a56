/*
 * Binds the views of the list_item_chat_inbound_stream layout to typed public fields, resolving
 * each child ID once instead of on every access. Both inflate overloads create the view hierarchy
 * and then call bind; bind can also be called directly on a root inflated elsewhere. bind finds
 * each child view by ID in a fixed order, wraps the included username header in its own binding,
 * and passes the results to the private constructor, so any instance it returns has every field
 * set. The first required view that cannot be found aborts the whole bind with an exception naming
 * that ID.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

/**
 * Holds only final view references set at construction, so a binding carries no state beyond the
 * views it was built with. Its only constructor is private and reached through bind.
 */
public final class ListItemChatInboundStreamBinding implements ViewBinding {
  /**
   * Same view as listItemChatLayout, since bind fills both from one cast of the root. getRoot
   * exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Nested binding for the included username header. Its children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  @NonNull
  public final ImageView closeBillboardButton;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * Declared as AppCompatSeekBar, so the view under this ID must be that class or a subclass, or
   * the cast inside bind fails.
   */
  @NonNull
  public final AppCompatSeekBar idAudioRecordingSeekbar;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  @NonNull
  public final TextView listItemChatDuration;

  /**
   * Not a separate child view: it is the root itself, held under a second name.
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

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final LinearLayout parentBubble;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final LinearLayout playbackBar;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final LinearLayout reactionsLayout;

  @NonNull
  public final MaterialDivider replyDivider;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Private, so only bind, after all its lookups succeeded, can create an instance. Many
   * parameters share a type, such as the ImageViews and TextViews, so the argument order in bind
   * must match this list exactly; a swap would compile and silently bind the wrong views.
   */
  private ListItemChatInboundStreamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView cancelButton,
      @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull ImageView closeBillboardButton, @NonNull ConstraintLayout downloadView,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitleTextView,
      @NonNull AppCompatSeekBar idAudioRecordingSeekbar,
      @NonNull LinearLayout includeReactionsLayout, @NonNull TextView listItemChatDuration,
      @NonNull LinearLayout listItemChatLayout, @NonNull ImageView listItemChatLock,
      @NonNull TextView listItemChatMessageTextView, @NonNull ImageView listItemChatPin,
      @NonNull ImageView listItemChatStar, @NonNull TextView listItemChatTimeTextView,
      @NonNull ConstraintLayout llReply, @NonNull LinearLayout llStarGroup,
      @NonNull ImageView optionsButton, @NonNull LinearLayout parentBubble,
      @NonNull ImageView playPauseButton, @NonNull LinearLayout playbackBar,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView progressTextView,
      @NonNull LinearLayout reactionsLayout, @NonNull MaterialDivider replyDivider,
      @NonNull TextView retryTextView, @NonNull TextView tvDate, @NonNull TextView tvGroupName,
      @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.cancelButton = cancelButton;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.closeBillboardButton = closeBillboardButton;
    this.downloadView = downloadView;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.idAudioRecordingSeekbar = idAudioRecordingSeekbar;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatDuration = listItemChatDuration;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatLock = listItemChatLock;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatPin = listItemChatPin;
    this.listItemChatStar = listItemChatStar;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.llReply = llReply;
    this.llStarGroup = llStarGroup;
    this.optionsButton = optionsButton;
    this.parentBubble = parentBubble;
    this.playPauseButton = playPauseButton;
    this.playbackBar = playbackBar;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.reactionsLayout = reactionsLayout;
    this.replyDivider = replyDivider;
    this.retryTextView = retryTextView;
    this.tvDate = tvDate;
    this.tvGroupName = tvGroupName;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // ViewBinding contract: returns the root LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ListItemChatInboundStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatInboundStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root rather than the parent,
    // while a non-null parent still supplies layout params. The manual addView below needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_chat_inbound_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemChatInboundStreamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported below.
    int id;
    missingId: {
      // id is set just before each lookup, so after a break it holds the failing ID. The order of
      // these blocks decides which ID is reported: if cancel_button and tvDate are both absent,
      // cancel_button is checked first and is the one named.
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chat_bubble_username_header;
      View chatBubbleUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleUsernameHeader == null) {
        break missingId;
      }
      // Runs only once the include root is found. IncludeListItemUsernameBinding.bind then checks
      // that layout's own children and can throw its own missing-view exception before the lookups
      // below run.
      IncludeListItemUsernameBinding binding_chatBubbleUsernameHeader = IncludeListItemUsernameBinding.bind(chatBubbleUsernameHeader);

      id = R.id.close_billboard_button;
      ImageView closeBillboardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBillboardButton == null) {
        break missingId;
      }

      id = R.id.download_view;
      ConstraintLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title_text_view;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.id_audio_recording_seekbar;
      // The generic lookup returns whatever type the local declares, so a view of another class
      // under this ID throws ClassCastException at this assignment instead of reaching the null
      // check.
      AppCompatSeekBar idAudioRecordingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (idAudioRecordingSeekbar == null) {
        break missingId;
      }

      id = R.id.include_reactions_layout;
      LinearLayout includeReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReactionsLayout == null) {
        break missingId;
      }

      id = R.id.list_item_chat_duration;
      TextView listItemChatDuration = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatDuration == null) {
        break missingId;
      }

      // Taken from the root without an ID lookup. The cast throws ClassCastException if the root
      // is not a LinearLayout, and the constructor call casts rootView the same way.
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

      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.parent_bubble;
      LinearLayout parentBubble = ViewBindings.findChildViewById(rootView, id);
      if (parentBubble == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playback_bar;
      LinearLayout playbackBar = ViewBindings.findChildViewById(rootView, id);
      if (playbackBar == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // Same typed-lookup rule: the view under progress_indicator must be a
      // LinearProgressIndicator or a subclass of it.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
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

      id = R.id.retry_text_view;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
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
      // Last lookup; once it passes, every required view has been found.
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so each argument is non-null. The order mirrors the
      // constructor's parameter list one to one.
      return new ListItemChatInboundStreamBinding((LinearLayout) rootView, bubbleLayout, cancelButton,
          binding_chatBubbleUsernameHeader, closeBillboardButton, downloadView, header,
          headerTitleTextView, idAudioRecordingSeekbar, includeReactionsLayout,
          listItemChatDuration, listItemChatLayout, listItemChatLock, listItemChatMessageTextView,
          listItemChatPin, listItemChatStar, listItemChatTimeTextView, llReply, llStarGroup,
          optionsButton, parentBubble, playPauseButton, playbackBar, progressIndicator,
          progressTextView, reactionsLayout, replyDivider, retryTextView, tvDate, tvGroupName,
          tvReplyCount);
    }
    // Reached only through a break. getResourceName converts the int left in id to its resource
    // name for the message, and the NullPointerException ends bind with no binding created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
