/*
 * Holds typed references into the item_thread_header_stream layout: a header with a title, a
 * playback bar with a play/pause button, a seek bar and a duration label, and a message text view.
 * inflate builds the tree and passes its root to bind. bind checks all seven children in field
 * order and throws naming the first absent one. Only when all seven are found does it build an
 * immutable holder rooted at a LinearLayout.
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

import za.co.immedia.alchemy.R;

public final class ItemThreadHeaderStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header container; its title text view is exposed separately as headerTitleTextView.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final AppCompatSeekBar idAudioRecordingSeekbar;

  @NonNull
  public final TextView listItemChatDuration;

  @NonNull
  public final TextView listItemChatMessageTextView;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * Container of the playback controls; playPauseButton, the seek bar and the duration label are
   * each also exposed directly.
   */
  @NonNull
  public final LinearLayout playbackBar;

  private ItemThreadHeaderStreamBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitleTextView,
      @NonNull AppCompatSeekBar idAudioRecordingSeekbar, @NonNull TextView listItemChatDuration,
      @NonNull TextView listItemChatMessageTextView, @NonNull ImageView playPauseButton,
      @NonNull LinearLayout playbackBar) {
    this.rootView = rootView;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.idAudioRecordingSeekbar = idAudioRecordingSeekbar;
    this.listItemChatDuration = listItemChatDuration;
    this.listItemChatMessageTextView = listItemChatMessageTextView;
    this.playPauseButton = playPauseButton;
    this.playbackBar = playbackBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadHeaderStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadHeaderStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind expects. When
    // attaching is requested, addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thread_header_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreadHeaderStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks begin with header. The order matters only for which id the exception names when
      // several views are missing.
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
      // findChildViewById returns the view as the requested type. A view with this id of some
      // other type fails with ClassCastException rather than take the missing-view path.
      AppCompatSeekBar idAudioRecordingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (idAudioRecordingSeekbar == null) {
        break missingId;
      }

      id = R.id.list_item_chat_duration;
      TextView listItemChatDuration = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatDuration == null) {
        break missingId;
      }

      id = R.id.list_item_chat_message_text_view;
      TextView listItemChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatMessageTextView == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      // Declared as ImageView, so any ImageView subclass in the layout satisfies this lookup.
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playback_bar;
      LinearLayout playbackBar = ViewBindings.findChildViewById(rootView, id);
      if (playbackBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemThreadHeaderStreamBinding((LinearLayout) rootView, header,
          headerTitleTextView, idAudioRecordingSeekbar, listItemChatDuration,
          listItemChatMessageTextView, playPauseButton, playbackBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the seek bar and the playback bar are missing, id holds
    // id_audio_recording_seekbar, because that check comes earlier. The message then ends in
    // id/id_audio_recording_seekbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
