/*
 * Binds a list item layout with a ConstraintLayout root and twenty child views: text views, image
 * controls, tag views and nested containers, each exposed as a public final field. inflate builds
 * the tree from the layout resource and passes the root to bind. bind looks up the children one by
 * one in a fixed order and constructs the binding only if all twenty are found. On the first miss
 * it stops, resolves the missing id to its resource name and throws a NullPointerException, so a
 * binding never exists with a null field.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class ListItemAudioRewindFeaturedImageBinding implements ViewBinding {
  /**
   * Returned through getRoot; no public field refers to the root, since every field below comes
   * from an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Declared as ImageButton while the other clickable images are plain ImageViews, so the view
   * with id like_button must be an ImageButton or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton likeButton;

  /**
   * Typed as a Material Components card, so the view under this id must be a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView mixContentCardView;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView premiumTag;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final TextView sponsoredTag;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView topTimestampTextView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private and called only from bind, with arguments in the same order as the fields. Adding or
   * removing a view means changing this list, the field list and bind together.
   */
  private ListItemAudioRewindFeaturedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView downloadIndicator, @NonNull ConstraintLayout downloadView,
      @NonNull ConstraintLayout header, @NonNull ImageButton likeButton,
      @NonNull MaterialCardView mixContentCardView, @NonNull ImageView optionsButton,
      @NonNull ImageView playPauseButton, @NonNull TextView premiumTag,
      @NonNull TextView progressTextView, @NonNull TextView retryTextView,
      @NonNull TextView sponsoredTag, @NonNull LinearLayout tagContainer,
      @NonNull ConstraintLayout textContainer, @NonNull ImageView thumbnailImageView,
      @NonNull TextView timestampTextView, @NonNull TextView titleTextView,
      @NonNull TextView topTimestampTextView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.header = header;
    this.likeButton = likeButton;
    this.mixContentCardView = mixContentCardView;
    this.optionsButton = optionsButton;
    this.playPauseButton = playPauseButton;
    this.premiumTag = premiumTag;
    this.progressTextView = progressTextView;
    this.retryTextView = retryTextView;
    this.sponsoredTag = sponsoredTag;
    this.tagContainer = tagContainer;
    this.textContainer = textContainer;
    this.thumbnailImageView = thumbnailImageView;
    this.timestampTextView = timestampTextView;
    this.titleTextView = titleTextView;
    this.topTimestampTextView = topTimestampTextView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAudioRewindFeaturedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAudioRewindFeaturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters during inflation only; attaching is done below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_audio_rewind_featured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing all twenty ids; nothing here is
   * tied to a particular inflater or parent.
   */
  @NonNull
  public static ListItemAudioRewindFeaturedImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that a break leaves it naming the missing view. Lookups
    // follow the field order: with cancel_button present and description_text_view missing, the
    // message names description_text_view and none of the remaining eighteen lookups run.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camelCase, R.id.downloadIndicator, and the lookup uses it
      // exactly as written.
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

      id = R.id.like_button;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException rather than taking the
      // missing-id path.
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.mix_content_card_view;
      MaterialCardView mixContentCardView = ViewBindings.findChildViewById(rootView, id);
      if (mixContentCardView == null) {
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

      id = R.id.thumbnail_image_view;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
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

      id = R.id.top_timestamp_text_view;
      TextView topTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTimestampTextView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ListItemAudioRewindFeaturedImageBinding((ConstraintLayout) rootView, cancelButton,
          descriptionTextView, downloadIndicator, downloadView, header, likeButton,
          mixContentCardView, optionsButton, playPauseButton, premiumTag, progressTextView,
          retryTextView, sponsoredTag, tagContainer, textContainer, thumbnailImageView,
          timestampTextView, titleTextView, topTimestampTextView, tvStatus);
    }
    // Resolves the int id left by the break into its resource name, so the message identifies
    // which of the twenty views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
