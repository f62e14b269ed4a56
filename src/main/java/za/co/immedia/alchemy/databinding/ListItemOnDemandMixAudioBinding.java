/*
 * Binds the list_item_on_demand_mix_audio layout to an object that exposes each required child
 * view as a typed final field. inflate builds the tree from that layout, optionally adds it to a
 * parent, and passes the root to bind; bind can also be called on a tree obtained another way.
 * bind looks up each id in a fixed sequence and builds the instance only when every lookup finds a
 * view. Otherwise it throws with the resource name of the first id it missed.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

/**
 * Holds only view references; it keeps no other state and adds no behavior beyond getRoot.
 */
public final class ListItemOnDemandMixAudioBinding implements ViewBinding {
  /**
   * Root of the item tree; getRoot returns it, and bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Declared as plain View, so whatever widget carries the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView downloadIndicator;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * ShapeableImageView comes from Material Components; bind's implicit cast fails if the view
   * under iv_audio_thumb is a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView ivAudioThumb;

  /**
   * LinearLayoutCompat comes from AppCompat; a framework LinearLayout under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat llArtistDuration;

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

  @NonNull
  public final AppCompatTextView tvAudioDownloadDescription;

  @NonNull
  public final TextView tvDuration;

  /**
   * Only bind calls this private constructor, and only after every argument has passed its null
   * check.
   */
  private ListItemOnDemandMixAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull View divider, @NonNull ImageView downloadIndicator,
      @NonNull ConstraintLayout downloadView, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitleTextView, @NonNull ShapeableImageView ivAudioThumb,
      @NonNull LinearLayoutCompat llArtistDuration, @NonNull ImageView optionsButton,
      @NonNull ImageView playPauseButton, @NonNull ImageView premiumTag,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView progressTextView,
      @NonNull TextView retryTextView, @NonNull RelativeLayout rlPlayPause,
      @NonNull RelativeLayout rlTag, @NonNull TextView tvAlbumYear, @NonNull TextView tvArtist,
      @NonNull AppCompatTextView tvAudioDownloadDescription, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.ivAudioThumb = ivAudioThumb;
    this.llArtistDuration = llArtistDuration;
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

  /**
   * Same view that was given to bind; through inflate, that is the root just inflated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params and no attachment; the caller must add the returned
   * root itself if it is to be shown.
   */
  @NonNull
  public static ListItemOnDemandMixAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOnDemandMixAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent is used only for the root's layout params, and attachment
    // happens in the step below.
    View root = inflater.inflate(R.layout.list_item_on_demand_mix_audio, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the root remains in parent.
    return bind(root);
  }

  /**
   * Fails as a whole if any required id is absent; a partially filled binding is never returned.
   */
  @NonNull
  public static ListItemOnDemandMixAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null result breaks out of this labeled block to the error path, leaving id at the failing
    // lookup.
    missingId: {
      // The sequence decides which id is reported when more than one is missing: the earliest one
      // wins.
      id = R.id.cancel_button;
      // A missing view yields null here, while a view of another type under the id throws
      // ClassCastException at the assignment instead.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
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

      id = R.id.llArtistDuration;
      LinearLayoutCompat llArtistDuration = ViewBindings.findChildViewById(rootView, id);
      if (llArtistDuration == null) {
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
      AppCompatTextView tvAudioDownloadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDownloadDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Runs only after all lookups found views; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ListItemOnDemandMixAudioBinding((ConstraintLayout) rootView, cancelButton, divider,
          downloadIndicator, downloadView, header, headerTitleTextView, ivAudioThumb,
          llArtistDuration, optionsButton, playPauseButton, premiumTag, progressIndicator,
          progressTextView, retryTextView, rlPlayPause, rlTag, tvAlbumYear, tvArtist,
          tvAudioDownloadDescription, tvDuration);
    }
    // Example: with every view up to premium_tag present but progress_indicator absent, id holds
    // R.id.progress_indicator and getResourceName supplies its full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the absent id, so a layout edit that drops or renames a required view
    // shows up here when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
