/*
 * Binds the audio playback view, exposing an ExoPlayer PlayerControlView and a play-button
 * ImageView under a ConstraintLayout root. bind checks the controller first and the button second,
 * and returns an instance only when both exist.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;

import za.co.immedia.smartbillboards.R;

public final class ViewAudioPlaybackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as the ExoPlayer UI control view, so callers can use its player-control methods without
   * casting.
   */
  public final PlayerControlView audioExoController;

  public final ImageView audioPlayButton;

  private ViewAudioPlaybackBinding(ConstraintLayout rootView, PlayerControlView audioExoController,
      ImageView audioPlayButton) {
    this.rootView = rootView;
    this.audioExoController = audioExoController;
    this.audioPlayButton = audioPlayButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewAudioPlaybackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAudioPlaybackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_audio_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the layout's root view itself, not its parent, because the children are searched for
   * beneath it.
   */
  public static ViewAudioPlaybackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.audio_exo_controller;
      PlayerControlView audioExoController = ViewBindings.findChildViewById(rootView, id);
      if (audioExoController == null) {
        break missingId;
      }

      id = R.id.audio_play_button;
      ImageView audioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButton == null) {
        break missingId;
      }

      return new ViewAudioPlaybackBinding((ConstraintLayout) rootView, audioExoController,
          audioPlayButton);
    }
    // Turns the numeric id of the absent view into its resource name for the exception message.
    // For example, it names the play button's id when only the controller was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
