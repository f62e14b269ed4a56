/*
 * Holds typed references to the list_item_mix_audio layout: a ConstraintLayout root and twenty-two
 * named children, including a card view, a text container and several text views. The two inflate
 * methods create the layout and hand its root to bind, and bind can also take a tree built
 * elsewhere. bind searches for each child id in a fixed order, stops at the first one it cannot
 * find, and builds an instance only when all twenty-two were found. Every instance therefore has
 * all its fields filled for as long as it exists.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

/**
 * Fields are final references into the bound tree itself, so writes through them change the
 * displayed item directly. Implementing ViewBinding gives interface-only callers the root.
 */
public final class ListItemMixAudioBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, which keeps its ConstraintLayout type.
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

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final ImageButton likeButton;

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
  public final ImageView readMoreView;

  @NonNull
  public final TextView retryTextView;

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

  @NonNull
  public final TextView topTimestampTextView;

  @NonNull
  public final TextView tvStatus;

  private ListItemMixAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView downloadIndicator, @NonNull ConstraintLayout downloadView,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitleTextView,
      @NonNull ImageButton likeButton, @NonNull MaterialCardView listItemVideoCardView,
      @NonNull ImageView optionsButton, @NonNull ImageView playPauseButton,
      @NonNull TextView premiumTag, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView progressTextView, @NonNull ImageView readMoreView,
      @NonNull TextView retryTextView, @NonNull TextView sponsoredTag,
      @NonNull LinearLayout tagContainer, @NonNull ConstraintLayout textContainer,
      @NonNull TextView timestampTextView, @NonNull TextView titleTextView,
      @NonNull TextView topTimestampTextView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.likeButton = likeButton;
    this.listItemVideoCardView = listItemVideoCardView;
    this.optionsButton = optionsButton;
    this.playPauseButton = playPauseButton;
    this.premiumTag = premiumTag;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.readMoreView = readMoreView;
    this.retryTextView = retryTextView;
    this.sponsoredTag = sponsoredTag;
    this.tagContainer = tagContainer;
    this.textContainer = textContainer;
    this.timestampTextView = timestampTextView;
    this.titleTextView = titleTextView;
    this.topTimestampTextView = topTimestampTextView;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the root handed to bind, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater creates no LayoutParams for the root, so the root's layout_*
   * attributes from XML are not applied.
   */
  @NonNull
  public static ListItemMixAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call, so the inflater returns the item root that bind expects
    // rather than the parent. A non-null parent still provides the root's LayoutParams.
    View root = inflater.inflate(R.layout.list_item_mix_audio, parent, false);
    // The manual addView means attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so the missing-view check covers newly inflated layouts as
    // well.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants hold all twenty-two ids. The method only
   * looks views up; it does not create, detach or move any of them.
   */
  @NonNull
  public static ListItemMixAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A break from any lookup skips the return below and lands on the error code after this block.
    // That code is reached only when a view is absent.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById returns null when no descendant has the id. The generic result is cast
      // to the declared type at this assignment, so a view with the right id but another class
      // throws ClassCastException rather than the missing-view error.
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

      id = R.id.list_item_video_card_view;
      // The layout must contain a MaterialCardView under this id; a plain view with the same id
      // fails the cast at this assignment.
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

      id = R.id.top_timestamp_text_view;
      TextView topTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTimestampTextView == null) {
        break missingId;
      }

      // Final lookup of twenty-two; getting past it is the only way to reach the constructor.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root of another type
      // throws ClassCastException at this point.
      return new ListItemMixAudioBinding((ConstraintLayout) rootView, cancelButton,
          descriptionTextView, downloadIndicator, downloadView, header, headerTitleTextView,
          likeButton, listItemVideoCardView, optionsButton, playPauseButton, premiumTag,
          progressIndicator, progressTextView, readMoreView, retryTextView, sponsoredTag,
          tagContainer, textContainer, timestampTextView, titleTextView, topTimestampTextView,
          tvStatus);
    }
    // id holds the value of the lookup that failed, so the message names that view. For example, a
    // missing tv_status gives a name ending in :id/tv_status, and only the first missing view in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind without returning anything, so the caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
