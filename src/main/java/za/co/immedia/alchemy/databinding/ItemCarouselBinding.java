/*
 * Binds the item_carousel layout, whose root is a LinearLayoutCompat, to nine required children: a
 * ShapeableImageView, a MaterialCardView, a nested LinearLayoutCompat, an ImageView, a
 * RelativeLayout, three AppCompatTextViews and one TextView. inflate builds the tree from the
 * layout and passes its root to bind. bind finds each child by id one after another and returns a
 * holder only when all nine are present. The fields are final and set once in the private
 * constructor, so a caller binds a different view by calling bind again rather than by changing
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import za.co.immedia.alchemy.R;

/**
 * Each field type must match the widget class declared in the layout. findChildViewById is
 * generic, so a mismatched type would show up as a ClassCastException at the assignment in bind.
 */
public final class ItemCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  @NonNull
  public final MaterialCardView listItemVideoCardView;

  /**
   * llContent is a child container of the same class as the root; it is found by id and is not the
   * root itself.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final RelativeLayout rlAudioChildItem;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvShowName;

  @NonNull
  public final AppCompatTextView tvShowNameArtwork;

  @NonNull
  public final TextView tvStatus;

  private ItemCarouselBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivAudioThumb, @NonNull MaterialCardView listItemVideoCardView,
      @NonNull LinearLayoutCompat llContent, @NonNull ImageView playPauseButton,
      @NonNull RelativeLayout rlAudioChildItem, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvShowName, @NonNull AppCompatTextView tvShowNameArtwork,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAudioThumb = ivAudioThumb;
    this.listItemVideoCardView = listItemVideoCardView;
    this.llContent = llContent;
    this.playPauseButton = playPauseButton;
    this.rlAudioChildItem = rlAudioChildItem;
    this.tvDescription = tvDescription;
    this.tvShowName = tvShowName;
    this.tvShowNameArtwork = tvShowNameArtwork;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built with no parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching is requested, so the inflater returns the
    // inflated root. Passing true would make it return parent instead.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups follow in field order. The first null breaks to the throw at the end, leaving
    // id set to that view's id.
    missingId: {
      id = R.id.iv_audio_thumb;
      ShapeableImageView ivAudioThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThumb == null) {
        break missingId;
      }

      id = R.id.list_item_video_card_view;
      MaterialCardView listItemVideoCardView = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoCardView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.rl_audio_child_item;
      RelativeLayout rlAudioChildItem = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioChildItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      AppCompatTextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvShowNameArtwork;
      AppCompatTextView tvShowNameArtwork = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNameArtwork == null) {
        break missingId;
      }

      // This is the last required view; if only it is missing, the message ends with id/tv_status.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is cast because the layout's root
      // is a LinearLayoutCompat.
      return new ItemCarouselBinding((LinearLayoutCompat) rootView, ivAudioThumb,
          listItemVideoCardView, llContent, playPauseButton, rlAudioChildItem, tvDescription,
          tvShowName, tvShowNameArtwork, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
