/*
 * Binds the list_item_mix_ebook layout: inflate turns the layout resource into a view tree and
 * passes its root to bind. bind fetches thirteen children by id and builds the holder only if all
 * are present. The holder exposes the root twice, through getRoot and as the public field
 * rootMixNews, and both refer to the same ConstraintLayout object. A missing child ends the
 * lookups at that point and raises a NullPointerException naming the resource, while a root of
 * another type raises ClassCastException partway through.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import za.co.immedia.alchemy.R;

public final class ListItemMixEbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView downloadIndicator;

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
  public final RelativeLayout rlPlayPause;

  @NonNull
  public final RelativeLayout rlTag;

  /**
   * Same object as rootView, set from the root itself in bind rather than from a child lookup; it
   * is not a separate view.
   */
  @NonNull
  public final ConstraintLayout rootMixNews;

  @NonNull
  public final TextView tvAlbumYear;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private; reached only from bind, with every argument already checked for null.
   */
  private ListItemMixEbookBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView downloadIndicator, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitleTextView, @NonNull ShapeableImageView ivAudioThumb,
      @NonNull ImageView optionsButton, @NonNull ImageView playPauseButton,
      @NonNull ImageView premiumTag, @NonNull RelativeLayout rlPlayPause,
      @NonNull RelativeLayout rlTag, @NonNull ConstraintLayout rootMixNews,
      @NonNull TextView tvAlbumYear, @NonNull TextView tvArtist, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.divider = divider;
    this.downloadIndicator = downloadIndicator;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.ivAudioThumb = ivAudioThumb;
    this.optionsButton = optionsButton;
    this.playPauseButton = playPauseButton;
    this.premiumTag = premiumTag;
    this.rlPlayPause = rlPlayPause;
    this.rlTag = rlTag;
    this.rootMixNews = rootMixNews;
    this.tvAlbumYear = tvAlbumYear;
    this.tvArtist = tvArtist;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMixEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_mix_ebook, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMixEbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The block is left by break on the first miss, so later ids are not looked up and id names
    // the one that failed.
    missingId: {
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

      // The root is cast here, between rlTag and tv_album_year, so a root that is not a
      // ConstraintLayout throws ClassCastException before the last three children are checked.
      ConstraintLayout rootMixNews = (ConstraintLayout) rootView;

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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView and rootMixNews are passed as the same object, cast twice.
      return new ListItemMixEbookBinding((ConstraintLayout) rootView, divider, downloadIndicator,
          header, headerTitleTextView, ivAudioThumb, optionsButton, playPauseButton, premiumTag,
          rlPlayPause, rlTag, rootMixNews, tvAlbumYear, tvArtist, tvDuration);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
