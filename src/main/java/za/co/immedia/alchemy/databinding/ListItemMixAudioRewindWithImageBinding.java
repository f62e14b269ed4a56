/*
 * Holds typed references to the views of the list_item_mix_audio_rewind_with_image layout so
 * callers can reach them without their own id lookups. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up nineteen child views by id
 * under that root, and only when every one is found does it build the holder through the private
 * constructor. The first id not found stops the search and is reported in a NullPointerException
 * naming that resource, so no partly filled holder is returned.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the layout's top
 * view through getRoot.
 */
public final class ListItemMixAudioRewindWithImageBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and exposed only through getRoot.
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
  public final TextView headerDescriptionTextView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final LinearLayout llTitleDescription;

  @NonNull
  public final MaterialCardView mixContentCardView;

  @NonNull
  public final ImageView mixedImageView;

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
  public final RelativeLayout rlMixedImageView;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null; the constructor stores them without further checks.
   */
  private ListItemMixAudioRewindWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull ImageView downloadIndicator,
      @NonNull ConstraintLayout downloadView, @NonNull ConstraintLayout header,
      @NonNull TextView headerDescriptionTextView, @NonNull TextView headerTitleTextView,
      @NonNull LinearLayout llTitleDescription, @NonNull MaterialCardView mixContentCardView,
      @NonNull ImageView mixedImageView, @NonNull ImageView optionsButton,
      @NonNull ImageView playPauseButton, @NonNull TextView premiumTag,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView progressTextView,
      @NonNull TextView retryTextView, @NonNull RelativeLayout rlMixedImageView,
      @NonNull LinearLayout tagContainer, @NonNull TextView timestampTextView,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.header = header;
    this.headerDescriptionTextView = headerDescriptionTextView;
    this.headerTitleTextView = headerTitleTextView;
    this.llTitleDescription = llTitleDescription;
    this.mixContentCardView = mixContentCardView;
    this.mixedImageView = mixedImageView;
    this.optionsButton = optionsButton;
    this.playPauseButton = playPauseButton;
    this.premiumTag = premiumTag;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.retryTextView = retryTextView;
    this.rlMixedImageView = rlMixedImageView;
    this.tagContainer = tagContainer;
    this.timestampTextView = timestampTextView;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the root passed to the constructor, narrowed to ConstraintLayout from the View type
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container until something adds it to one.
   */
  @NonNull
  public static ListItemMixAudioRewindWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root even when attachToParent is false;
   * attachToParent true requires a non-null parent, because the root is then added to it directly.
   */
  @NonNull
  public static ListItemMixAudioRewindWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the view itself, so it returns the inflated item
    // root rather than the parent, and that root is what bind must search.
    View root = inflater.inflate(R.layout.list_item_mix_audio_rewind_with_image, parent, false);
    if (attachToParent) {
      // Adding only after inflation keeps root pointing at the item view; with a null parent this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds every required id under a ConstraintLayout root, not only
   * one just produced by inflate.
   */
  @NonNull
  public static ListItemMixAudioRewindWithImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.cancel_button;
      // Lookups run in a fixed order and stop at the first miss: if both premium_tag and tv_status
      // were absent, only premium_tag would be reported.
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

      id = R.id.header_description_text_view;
      TextView headerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.header_title_text_view;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.llTitleDescription;
      LinearLayout llTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDescription == null) {
        break missingId;
      }

      id = R.id.mix_content_card_view;
      MaterialCardView mixContentCardView = ViewBindings.findChildViewById(rootView, id);
      if (mixContentCardView == null) {
        break missingId;
      }

      id = R.id.mixed_image_view;
      ImageView mixedImageView = ViewBindings.findChildViewById(rootView, id);
      if (mixedImageView == null) {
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

      id = R.id.rl_mixed_image_view;
      RelativeLayout rlMixedImageView = ViewBindings.findChildViewById(rootView, id);
      if (rlMixedImageView == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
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

      // Reached only when all nineteen lookups succeed; the cast comes after every child check,
      // and it throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemMixAudioRewindWithImageBinding((ConstraintLayout) rootView, cancelButton,
          downloadIndicator, downloadView, header, headerDescriptionTextView, headerTitleTextView,
          llTitleDescription, mixContentCardView, mixedImageView, optionsButton, playPauseButton,
          premiumTag, progressIndicator, progressTextView, retryTextView, rlMixedImageView,
          tagContainer, timestampTextView, tvStatus);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
