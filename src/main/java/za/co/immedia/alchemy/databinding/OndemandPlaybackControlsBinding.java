/*
 * Wraps one inflated playback-controls layout and hands out typed references to its twenty-six
 * named child views plus its root. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both routes end in bind, which looks
 * up every id in a fixed order and builds an instance only when all of them are found. A missing
 * view raises a NullPointerException naming its id, so a binding that exists never holds a null
 * field.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import za.co.immedia.alchemy.R;

public final class OndemandPlaybackControlsBinding implements ViewBinding {
  /**
   * Outermost ConstraintLayout of the layout; it is kept private and reached only through getRoot,
   * while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final Slider brightnessSlider;

  @NonNull
  public final LinearLayout brightnessView;

  @NonNull
  public final LinearLayout downloadButton;

  @NonNull
  public final AppCompatImageView downloadButtonIcon;

  @NonNull
  public final TextView downloadButtonText;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

  @NonNull
  public final SeekBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final LinearLayout fullscreenButton;

  @NonNull
  public final AppCompatImageView fullscreenButtonIcon;

  @NonNull
  public final TextView fullscreenButtonText;

  @NonNull
  public final LinearLayout llPbControl;

  @NonNull
  public final LinearLayout llPbControls;

  @NonNull
  public final CardView playbackCard;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final AppCompatImageView shareButtonIcon;

  @NonNull
  public final TextView shareButtonText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout thumbnailOverlay;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checks.
   */
  private OndemandPlaybackControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioTitle, @NonNull Slider brightnessSlider,
      @NonNull LinearLayout brightnessView, @NonNull LinearLayout downloadButton,
      @NonNull AppCompatImageView downloadButtonIcon, @NonNull TextView downloadButtonText,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageView exoNext,
      @NonNull ImageView exoPlayPause, @NonNull TextView exoPosition, @NonNull ImageView exoPrev,
      @NonNull SeekBar exoProgress, @NonNull ImageView exoRew, @NonNull LinearLayout fullscreenButton,
      @NonNull AppCompatImageView fullscreenButtonIcon, @NonNull TextView fullscreenButtonText,
      @NonNull LinearLayout llPbControl, @NonNull LinearLayout llPbControls,
      @NonNull CardView playbackCard, @NonNull LinearLayout shareButton,
      @NonNull AppCompatImageView shareButtonIcon, @NonNull TextView shareButtonText,
      @NonNull ImageView thumbnail, @NonNull FrameLayout thumbnailOverlay,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.audioTitle = audioTitle;
    this.brightnessSlider = brightnessSlider;
    this.brightnessView = brightnessView;
    this.downloadButton = downloadButton;
    this.downloadButtonIcon = downloadButtonIcon;
    this.downloadButtonText = downloadButtonText;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.fullscreenButton = fullscreenButton;
    this.fullscreenButtonIcon = fullscreenButtonIcon;
    this.fullscreenButtonText = fullscreenButtonText;
    this.llPbControl = llPbControl;
    this.llPbControls = llPbControls;
    this.playbackCard = playbackCard;
    this.shareButton = shareButton;
    this.shareButtonIcon = shareButtonIcon;
    this.shareButtonText = shareButtonText;
    this.thumbnail = thumbnail;
    this.thumbnailOverlay = thumbnailOverlay;
    this.videoTitle = videoTitle;
  }

  /**
   * Returns the same ConstraintLayout that was handed to bind or created by inflate; repeated
   * calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to apply to; use
   * the three-argument form when the view will sit in a known parent.
   */
  @NonNull
  public static OndemandPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static OndemandPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for
    // parent's type while returning the layout's own root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.ondemand_playback_controls, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the root is already inside parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the ids below, whether it was inflated here or
   * elsewhere; rootView must itself be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static OndemandPlaybackControlsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and the first null ends the block; if both exo_ffwd and thumbnail
    // are absent, only exo_ffwd is named in the exception.
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing id, and every
      // path to the code after the block has assigned it.
      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.brightness_slider;
      Slider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.brightness_view;
      LinearLayout brightnessView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessView == null) {
        break missingId;
      }

      id = R.id.download_button;
      LinearLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_button_icon;
      // The lookup is generic; if the view under this id is not an AppCompatImageView, the
      // assignment throws ClassCastException instead of the missing-view exception.
      AppCompatImageView downloadButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonIcon == null) {
        break missingId;
      }

      id = R.id.download_button_text;
      TextView downloadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonText == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      SeekBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      LinearLayout fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_button_icon;
      AppCompatImageView fullscreenButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButtonIcon == null) {
        break missingId;
      }

      id = R.id.fullscreen_button_text;
      TextView fullscreenButtonText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButtonText == null) {
        break missingId;
      }

      // llPbControl and llPbControls come from two distinct ids, llPbControl and ll_pb_controls,
      // and both must be present.
      id = R.id.llPbControl;
      LinearLayout llPbControl = ViewBindings.findChildViewById(rootView, id);
      if (llPbControl == null) {
        break missingId;
      }

      id = R.id.ll_pb_controls;
      LinearLayout llPbControls = ViewBindings.findChildViewById(rootView, id);
      if (llPbControls == null) {
        break missingId;
      }

      id = R.id.playback_card;
      CardView playbackCard = ViewBindings.findChildViewById(rootView, id);
      if (playbackCard == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_button_icon;
      AppCompatImageView shareButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonIcon == null) {
        break missingId;
      }

      id = R.id.share_button_text;
      TextView shareButtonText = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_overlay;
      FrameLayout thumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOverlay == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned views; the cast of rootView is the last
      // check made.
      return new OndemandPlaybackControlsBinding((ConstraintLayout) rootView, audioTitle,
          brightnessSlider, brightnessView, downloadButton, downloadButtonIcon, downloadButtonText,
          exoDuration, exoFfwd, exoNext, exoPlayPause, exoPosition, exoPrev, exoProgress, exoRew,
          fullscreenButton, fullscreenButtonIcon, fullscreenButtonText, llPbControl, llPbControls,
          playbackCard, shareButton, shareButtonIcon, shareButtonText, thumbnail, thumbnailOverlay,
          videoTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing thumbnail shows up as a
    // name ending in :id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object; code that may meet a layout
    // without one of these views has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
