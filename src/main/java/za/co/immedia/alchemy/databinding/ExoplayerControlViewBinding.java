/*
 * Binds the exoplayer_control_view layout to typed, non-null fields, so callers reach its playback
 * controls, titles, brightness slider and download, share and fullscreen buttons without their own
 * ID lookups. Both inflate overloads create the view tree and pass it to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind resolves twenty-three child views by ID
 * and then calls the private constructor. Nothing is looked up after construction, so each field
 * keeps the view found at bind time for the life of the object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.slider.Slider;

import za.co.immedia.alchemy.R;

/**
 * Implements ViewBinding, so getRoot is the single way to reach the layout's root. The constructor
 * is private, so instances come only from bind, either directly or through inflate.
 */
public final class ExoplayerControlViewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is typed as FrameLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain TextView while most text fields here are AppCompatTextView. bind checks
   * the found view against this declared type, so the view under audio_title only needs to be some
   * TextView.
   */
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
  public final AppCompatTextView downloadButtonText;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final LinearLayout fullscreenButton;

  @NonNull
  public final AppCompatTextView fullscreenButtonText;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  /**
   * This field and llPbControls come from two distinct IDs, llPbControl and ll_pb_controls, and
   * hold different views.
   */
  @NonNull
  public final LinearLayout llPbControl;

  @NonNull
  public final LinearLayout llPbControls;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final AppCompatImageView shareButtonIcon;

  @NonNull
  public final AppCompatTextView shareButtonText;

  @NonNull
  public final AppCompatTextView videoTitle;

  private ExoplayerControlViewBinding(@NonNull FrameLayout rootView, @NonNull TextView audioTitle,
      @NonNull Slider brightnessSlider, @NonNull LinearLayout brightnessView,
      @NonNull LinearLayout downloadButton, @NonNull AppCompatImageView downloadButtonIcon,
      @NonNull AppCompatTextView downloadButtonText, @NonNull AppCompatTextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoNext, @NonNull ImageView exoPlayPause,
      @NonNull AppCompatTextView exoPosition, @NonNull ImageView exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull LinearLayout fullscreenButton, @NonNull AppCompatTextView fullscreenButtonText,
      @NonNull AppCompatImageView ivFullscreen, @NonNull LinearLayout llPbControl,
      @NonNull LinearLayout llPbControls, @NonNull LinearLayout shareButton,
      @NonNull AppCompatImageView shareButtonIcon, @NonNull AppCompatTextView shareButtonText,
      @NonNull AppCompatTextView videoTitle) {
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
    this.fullscreenButtonText = fullscreenButtonText;
    this.ivFullscreen = ivFullscreen;
    this.llPbControl = llPbControl;
    this.llPbControls = llPbControls;
    this.shareButton = shareButton;
    this.shareButtonIcon = shareButtonIcon;
    this.shareButtonText = shareButtonText;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than
    // parent. parent is still passed so the root's LayoutParams are generated for that parent's
    // type, and attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.exoplayer_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ExoplayerControlViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block works as a forward jump: each failed null check breaks out with id still
    // holding the ID just tried, skips the return, and lands on the exception below. For example,
    // if exo_ffwd and exo_rew are both absent, the checks stop at exo_ffwd because it is tried
    // first, so only exo_ffwd is named.
    missingId: {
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
      AppCompatImageView downloadButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonIcon == null) {
        break missingId;
      }

      id = R.id.download_button_text;
      AppCompatTextView downloadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonText == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      AppCompatTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fullscreen_button_text;
      AppCompatTextView fullscreenButtonText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButtonText == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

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
      AppCompatTextView shareButtonText = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonText == null) {
        break missingId;
      }

      id = R.id.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view.
      return new ExoplayerControlViewBinding((FrameLayout) rootView, audioTitle, brightnessSlider,
          brightnessView, downloadButton, downloadButtonIcon, downloadButtonText, exoDuration,
          exoFfwd, exoNext, exoPlayPause, exoPosition, exoPrev, exoProgress, exoRew,
          fullscreenButton, fullscreenButtonText, ivFullscreen, llPbControl, llPbControls,
          shareButton, shareButtonIcon, shareButtonText, videoTitle);
    }
    // getResourceName turns the integer ID into its full resource name, of the form
    // package:id/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that name, such as
    // one ending in id/video_title when only that last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
