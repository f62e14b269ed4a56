/*
 * Builds a typed holder for the book list row: its ConstraintLayout root and nineteen named child
 * views, among them the thumbnail, play/pause and options buttons, the download area with its
 * progress indicator, and the header. `inflate` creates the views and calls `bind`. `bind` finds
 * each child by id in a fixed order and fails on the first one it cannot find. The root and each
 * field are set once, in the private constructor, so a built instance never holds a null view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class ListItemBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView downloadIndicator;

  /**
   * A ConstraintLayout nested inside the root; its own children are also bound as separate fields.
   */
  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView premiumTag;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final RelativeLayout rlPlayPause;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvAlbumYear;

  @NonNull
  public final TextView tvArtist;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvAudioDownloadDescription;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so instances only come from `bind`, after every lookup has returned a non-null view.
   */
  private ListItemBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelButton,
      @NonNull View divider, @NonNull ImageView downloadIndicator,
      @NonNull ConstraintLayout downloadView, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitleTextView, @NonNull ShapeableImageView ivAudioThumb,
      @NonNull ImageView optionsButton, @NonNull ImageView playPauseButton,
      @NonNull ImageView premiumTag, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView progressTextView, @NonNull TextView retryTextView,
      @NonNull RelativeLayout rlPlayPause, @NonNull RelativeLayout rlTag,
      @NonNull TextView tvAlbumYear, @NonNull TextView tvArtist,
      @NonNull AppCompatTextView tvAudioDownloadDescription, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.ivAudioThumb = ivAudioThumb;
    this.optionsButton = optionsButton;
    this.playPauseButton = playPauseButton;
    this.premiumTag = premiumTag;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.retryTextView = retryTextView;
    this.rlPlayPause = rlPlayPause;
    this.rlTag = rlTag;
    this.tvAlbumYear = tvAlbumYear;
    this.tvArtist = tvArtist;
    this.tvAudioDownloadDescription = tvAudioDownloadDescription;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent and is not
   * added to any view group.
   */
  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.list_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each lookup sets `id` before searching, and a null result breaks out of the block. For
    // example, if `premium_tag` is absent, the nine earlier lookups succeed, the block exits with
    // `id` equal to `R.id.premium_tag`, and the exception names that id. Only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.cancel_button;
      // `findChildViewById` is generic, so the cast to the declared type happens at this
      // assignment. A view of the wrong class under this id throws ClassCastException here instead
      // of breaking to the report.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downloadIndicator;
      ImageView downloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (downloadIndicator == null) {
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

      id = R.id.iv_audio_thumb;
      ShapeableImageView ivAudioThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThumb == null) {
        break missingId;
      }

      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      ImageView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The Material LinearProgressIndicator class is required here; an ordinary ProgressBar with
      // this id would fail the cast.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.retry_text_view;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      id = R.id.rl_play_pause;
      RelativeLayout rlPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayPause == null) {
        break missingId;
      }

      id = R.id.rlTag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tv_album_year;
      TextView tvAlbumYear = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumYear == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvAudioDownloadDescription;
      // A plain TextView with this id would fail here, because the field expects
      // AppCompatTextView.
      AppCompatTextView tvAudioDownloadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDownloadDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type
      // (several ImageViews and TextViews), so swapping two would still compile but bind the wrong
      // views. The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemBookBinding((ConstraintLayout) rootView, cancelButton, divider,
          downloadIndicator, downloadView, header, headerTitleTextView, ivAudioThumb, optionsButton,
          playPauseButton, premiumTag, progressIndicator, progressTextView, retryTextView,
          rlPlayPause, rlTag, tvAlbumYear, tvArtist, tvAudioDownloadDescription, tvDuration);
    }
    // `getResourceName` turns the numeric id into its package-qualified resource name, ending in
    // `id/` plus the entry name, so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
