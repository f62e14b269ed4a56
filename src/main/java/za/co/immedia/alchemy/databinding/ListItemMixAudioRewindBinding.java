/*
 * Binds the list_item_mix_audio_rewind layout to fifteen typed view fields plus the root. inflate
 * builds the view tree and hands its root to bind. bind looks up each child by ID in a fixed order
 * and calls the private constructor only after every lookup returns a view, so each field of an
 * instance is set. Next to the featured binding above, this set adds progressIndicator, a
 * LinearProgressIndicator, and slantImageView, and lacks several views such as
 * descriptionTextView, likeButton and thumbnailImageView.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class ListItemMixAudioRewindBinding implements ViewBinding {
  /**
   * Private root, returned only by getRoot. It holds the same object bind received, after the cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView downloadIndicator;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final MaterialCardView listItemVideoCardView;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView premiumTag;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final ImageView slantImageView;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Performs no checks of its own. Only bind calls it, after confirming every view is non-null.
   */
  private ListItemMixAudioRewindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull ImageView downloadIndicator,
      @NonNull ConstraintLayout downloadView, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitleTextView, @NonNull MaterialCardView listItemVideoCardView,
      @NonNull ImageView optionsButton, @NonNull ImageView playPauseButton,
      @NonNull TextView premiumTag, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView progressTextView, @NonNull TextView retryTextView,
      @NonNull ImageView slantImageView, @NonNull TextView timestampTextView,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.listItemVideoCardView = listItemVideoCardView;
    this.optionsButton = optionsButton;
    this.playPauseButton = playPauseButton;
    this.premiumTag = premiumTag;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.retryTextView = retryTextView;
    this.slantImageView = slantImageView;
    this.timestampTextView = timestampTextView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMixAudioRewindBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixAudioRewindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That keeps the returned object the layout's top
    // view, which bind casts and stores, rather than the parent.
    View root = inflater.inflate(R.layout.list_item_mix_audio_rewind, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMixAudioRewindBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can name the view that was missing.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. Lookups happen in
    // declaration order, and the first missing one ends the search.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.list_item_video_card_view;
      MaterialCardView listItemVideoCardView = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoCardView == null) {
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
      TextView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // A view found under this ID that is not a LinearProgressIndicator fails at this assignment
      // with a ClassCastException, not at the null check below.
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

      id = R.id.slant_image_view;
      ImageView slantImageView = ViewBindings.findChildViewById(rootView, id);
      if (slantImageView == null) {
        break missingId;
      }

      id = R.id.timestamp_text_view;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast.
      return new ListItemMixAudioRewindBinding((ConstraintLayout) rootView, cancelButton,
          downloadIndicator, downloadView, header, headerTitleTextView, listItemVideoCardView,
          optionsButton, playPauseButton, premiumTag, progressIndicator, progressTextView,
          retryTextView, slantImageView, timestampTextView, tvStatus);
    }
    // Example: if the first nine views are found but progress_indicator is not, id equals
    // R.id.progress_indicator. The message then ends with that ID's full resource name, in the
    // form package:id/progress_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it propagates out of inflate as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
