/*
 * Holds typed references to the views of the list_item_thread_stream layout: a seek bar, a
 * Material linear progress indicator, several ImageViews, constraint and linear containers, text
 * views, and an included username header. inflate builds the tree from the resource and passes its
 * root to bind. bind checks each required id in turn, wraps the username include in
 * IncludeListItemUsernameBinding, and then calls the private constructor. The root must be a
 * LinearLayout, stored as both rootView and listItemChatLayout. A missing id stops bind with a
 * NullPointerException that names it, so a binding exists only when every view was found.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class ListItemThreadStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView cancelButton;

  /**
   * A nested binding for the included username header; its root is the view with id
   * chat_bubble_username_header, and that header's children are reached through its fields.
   */
  @NonNull
  public final IncludeListItemUsernameBinding chatBubbleUsernameHeader;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * An AppCompatSeekBar reference only: this binding sets no listener, range or progress on it.
   */
  @NonNull
  public final AppCompatSeekBar idAudioRecordingSeekbar;

  @NonNull
  public final LinearLayout includeReactionsLayout;

  @NonNull
  public final TextView listItemChatDuration;

  /**
   * An alias of rootView, because bind stores the cast root here without an id lookup.
   */
  @NonNull
  public final LinearLayout listItemChatLayout;

  @NonNull
  public final TextView listItemChatMessageTextView;

  @NonNull
  public final TextView listItemChatTimeTextView;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final LinearLayout parentBubble;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final LinearLayout playbackBar;

  /**
   * A Material LinearProgressIndicator found under progress_indicator. Like every field, it is
   * final and assigned once in the constructor.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final LinearLayout reactionsLayout;

  @NonNull
  public final TextView retryTextView;

  /**
   * Called only from bind, after each required lookup has returned non-null, so every field is
   * non-null for the binding's lifetime.
   */
  private ListItemThreadStreamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView cancelButton,
      @NonNull IncludeListItemUsernameBinding chatBubbleUsernameHeader,
      @NonNull ConstraintLayout downloadView, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitleTextView, @NonNull AppCompatSeekBar idAudioRecordingSeekbar,
      @NonNull LinearLayout includeReactionsLayout, @NonNull TextView listItemChatDuration,
      @NonNull LinearLayout listItemChatLayout, @NonNull TextView listItemChatMessageTextView,
      @NonNull TextView listItemChatTimeTextView, @NonNull ImageView optionsButton,
      @NonNull LinearLayout parentBubble, @NonNull ImageView playPauseButton,
      @NonNull LinearLayout playbackBar, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView progressTextView, @NonNull LinearLayout reactionsLayout,
      @NonNull TextView retryTextView) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.cancelButton = cancelButton;
    this.chatBubbleUsernameHeader = chatBubbleUsernameHeader;
    this.downloadView = downloadView;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.idAudioRecordingSeekbar = idAudioRecordingSeekbar;
    this.includeReactionsLayout = includeReactionsLayout;
    this.listItemChatDuration = listItemChatDuration;
    this.listItemChatLayout = listItemChatLayout;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.listItemChatTimeTextView = listItemChatTimeTextView;
    this.optionsButton = optionsButton;
    this.parentBubble = parentBubble;
    this.playPauseButton = playPauseButton;
    this.playbackBar = playbackBar;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.reactionsLayout = reactionsLayout;
    this.retryTextView = retryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast, the same object held in listItemChatLayout.
    return rootView;
  }

  @NonNull
  public static ListItemThreadStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment: the root's layout_* attributes are not resolved
    // into LayoutParams until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreadStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, not the parent,
    // which is what bind must receive. A non-null parent is still used to generate LayoutParams.
    View root = inflater.inflate(R.layout.list_item_thread_stream, parent, false);
    // Attaching requires a non-null parent; with a null parent this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThreadStreamBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // reaching the throw with id set to the view that was not found. For example, a layout lacking
    // header leaves id at R.id.header, and no later id is checked.
    missingId: {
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
      // Looked up as a plain View, because its type and children are handled by the include's own
      // binding class.
      View chatBubbleUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleUsernameHeader == null) {
        break missingId;
      }
      // Binding the include happens immediately, so a missing child inside the username header
      // throws from that nested bind before download_view or any later id is checked.
      IncludeListItemUsernameBinding binding_chatBubbleUsernameHeader = IncludeListItemUsernameBinding.bind(chatBubbleUsernameHeader);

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

      // The root is cast instead of looked up; a root that is not a LinearLayout throws
      // ClassCastException here, partway through the checks.
      LinearLayout listItemChatLayout = (LinearLayout) rootView;

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      id = R.id.list_item_chat_time_text_view;
      TextView listItemChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatTimeTextView == null) {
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

      id = R.id.retry_text_view;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the cast root passed as both
      // rootView and listItemChatLayout and the nested username binding in place of its raw View.
      return new ListItemThreadStreamBinding((LinearLayout) rootView, bubbleLayout, cancelButton,
          binding_chatBubbleUsernameHeader, downloadView, header, headerTitleTextView,
          idAudioRecordingSeekbar, includeReactionsLayout, listItemChatDuration, listItemChatLayout,
          listItemChatMessageTextView, listItemChatTimeTextView, optionsButton, parentBubble,
          playPauseButton, playbackBar, progressIndicator, progressTextView, reactionsLayout,
          retryTextView);
    }
    // getResourceName gives a package:type/entry string, so a missing retry view yields a message
    // ending in id/retry_text_view. An id with no resource name would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException from bind or inflate, not as a
    // null return, so callers never hold a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
