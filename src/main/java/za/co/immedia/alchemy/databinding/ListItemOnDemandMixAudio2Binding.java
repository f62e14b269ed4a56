/*
 * Binds the list_item_on_demand_mix_audio_2 layout to an object that holds a typed, non-null
 * reference to each required child view, so callers reach views as fields instead of looking up
 * ids again. Either inflate overload builds the view tree from that layout and passes the root to
 * bind. bind can also be called directly on a tree inflated elsewhere. bind resolves each id in a
 * fixed order and creates the instance only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class ListItemOnDemandMixAudio2Binding implements ViewBinding {
  /**
   * Top-level view of the item, returned by getRoot; bind requires it to be a ConstraintLayout and
   * fails with a ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor, from a lookup that
   * bind has already checked against null.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView downloadIndicator;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * Typed as the Material Components LinearProgressIndicator, so a view of any other class under
   * progress_indicator fails the implicit cast inside bind.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final ImageView readMoreView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final RelativeLayout rlPlayPause;

  @NonNull
  public final TextView sponsoredTag;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Both tvAudioDownload fields are AppCompatTextView, a TextView subclass, so a plain TextView
   * under either id would make bind throw at the cast.
   */
  @NonNull
  public final AppCompatTextView tvAudioDownloadDescription;

  @NonNull
  public final AppCompatTextView tvAudioDownloadShowNameArtwork;

  /**
   * Private, so bind is the only way to build an instance; bind passes each view only after its
   * null check, which keeps the NonNull annotations true.
   */
  private ListItemOnDemandMixAudio2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView downloadIndicator, @NonNull ConstraintLayout downloadView,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitleTextView,
      @NonNull ImageButton likeButton, @NonNull ImageView optionsButton,
      @NonNull ImageView playPauseButton, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView progressTextView, @NonNull ImageView readMoreView,
      @NonNull TextView retryTextView, @NonNull RelativeLayout rlPlayPause,
      @NonNull TextView sponsoredTag, @NonNull LinearLayout tagContainer,
      @NonNull ConstraintLayout textContainer, @NonNull TextView timestampTextView,
      @NonNull TextView titleTextView, @NonNull AppCompatTextView tvAudioDownloadDescription,
      @NonNull AppCompatTextView tvAudioDownloadShowNameArtwork) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.likeButton = likeButton;
    this.optionsButton = optionsButton;
    this.playPauseButton = playPauseButton;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.readMoreView = readMoreView;
    this.retryTextView = retryTextView;
    this.rlPlayPause = rlPlayPause;
    this.sponsoredTag = sponsoredTag;
    this.tagContainer = tagContainer;
    this.textContainer = textContainer;
    this.timestampTextView = timestampTextView;
    this.titleTextView = titleTextView;
    this.tvAudioDownloadDescription = tvAudioDownloadDescription;
    this.tvAudioDownloadShowNameArtwork = tvAudioDownloadShowNameArtwork;
  }

  /**
   * Returns the view passed to bind, so for the inflate overloads it is the freshly inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds it where needed.
   */
  @NonNull
  public static ListItemOnDemandMixAudio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOnDemandMixAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params for the
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_on_demand_mix_audio_2, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the layout lacks a required id; with attachToParent true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding every required id; if any one
   * is absent the whole call fails rather than returning a partial binding.
   */
  @NonNull
  public static ListItemOnDemandMixAudio2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any check below that finds null breaks out of this block, skipping the constructor call and
    // falling through to the throw while id still holds the id that failed.
    missingId: {
      // Ids are checked in this order, so when several are missing only the first in the sequence
      // is reported.
      id = R.id.cancel_button;
      // findChildViewById returns null when no view with the id is found under rootView; because
      // its return type is generic, the assignment casts to the declared type and throws
      // ClassCastException on a mismatch.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      id = R.id.like_button;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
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

      id = R.id.read_more_view;
      ImageView readMoreView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreView == null) {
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

      id = R.id.sponsored_tag;
      TextView sponsoredTag = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTag == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.timestamp_text_view;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvAudioDownloadDescription;
      AppCompatTextView tvAudioDownloadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDownloadDescription == null) {
        break missingId;
      }

      id = R.id.tvAudioDownloadShowNameArtwork;
      AppCompatTextView tvAudioDownloadShowNameArtwork = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDownloadShowNameArtwork == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListItemOnDemandMixAudio2Binding((ConstraintLayout) rootView, cancelButton,
          descriptionTextView, downloadIndicator, downloadView, header, headerTitleTextView,
          likeButton, optionsButton, playPauseButton, progressIndicator, progressTextView,
          readMoreView, retryTextView, rlPlayPause, sponsoredTag, tagContainer, textContainer,
          timestampTextView, titleTextView, tvAudioDownloadDescription,
          tvAudioDownloadShowNameArtwork);
    }
    // Example: if cancel_button is found but description_text_view is not, id still holds
    // R.id.description_text_view and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
