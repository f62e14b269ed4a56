/*
 * Wraps the three views of the include_list_item_chat_audio layout, a play/stop ImageView, an
 * AppCompatSeekBar and a duration TextView, under a LinearLayout root. Both inflate methods end in
 * bind. bind looks up the views in that order and stops at the first one missing, reporting it by
 * resource name in a NullPointerException. On success it returns a binding whose fields never
 * change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeListItemChatAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idAudioPlayStopButton;

  @NonNull
  public final AppCompatSeekBar idAudioRecordingSeekbar;

  @NonNull
  public final TextView listItemChatDuration;

  /**
   * Private; instances are built only by bind once every lookup has returned a view.
   */
  private IncludeListItemChatAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idAudioPlayStopButton, @NonNull AppCompatSeekBar idAudioRecordingSeekbar,
      @NonNull TextView listItemChatDuration) {
    this.rootView = rootView;
    this.idAudioPlayStopButton = idAudioPlayStopButton;
    this.idAudioRecordingSeekbar = idAudioRecordingSeekbar;
    this.listItemChatDuration = listItemChatDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater create layout parameters for the root
    // that suit that parent.
    View root = inflater.inflate(R.layout.include_list_item_chat_audio, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemChatAudioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.id_audio_play_stop_button;
      ImageView idAudioPlayStopButton = ViewBindings.findChildViewById(rootView, id);
      if (idAudioPlayStopButton == null) {
        break missingId;
      }

      id = R.id.id_audio_recording_seekbar;
      // The lookup's result is cast to AppCompatSeekBar on assignment, so a view with this id but
      // a different class throws ClassCastException instead of being reported as missing.
      AppCompatSeekBar idAudioRecordingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (idAudioRecordingSeekbar == null) {
        break missingId;
      }

      id = R.id.list_item_chat_duration;
      TextView listItemChatDuration = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatDuration == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a layout with a different root type fails here,
      // after all three children were found.
      return new IncludeListItemChatAudioBinding((LinearLayout) rootView, idAudioPlayStopButton,
          idAudioRecordingSeekbar, listItemChatDuration);
    }
    // Only the id that caused the break reaches this point, so the message names exactly one view,
    // the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
