/*
 * Gives callers typed, non-null references to the views of the on_demand_audio_featured_child_item
 * layout. Both inflate overloads build the view tree and pass its root to bind, and a caller
 * holding an already inflated root can call bind directly. bind looks up eight children by ID in a
 * fixed order and throws on the first one it cannot find. Only after that does it run the private
 * constructor, so no instance ever holds a null view. getRoot hands back the LinearLayoutCompat
 * root.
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

public final class OnDemandAudioFeaturedChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  @NonNull
  public final MaterialCardView listItemVideoCardView;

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

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private OnDemandAudioFeaturedChildItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivAudioThumb, @NonNull MaterialCardView listItemVideoCardView,
      @NonNull ImageView playPauseButton, @NonNull RelativeLayout rlAudioChildItem,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvShowName,
      @NonNull AppCompatTextView tvShowNameArtwork, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAudioThumb = ivAudioThumb;
    this.listItemVideoCardView = listItemVideoCardView;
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
  public static OnDemandAudioFeaturedChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandAudioFeaturedChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root, which bind needs, rather than the parent; the parent still supplies layout params.
    // When attachToParent is true the parent must be non-null, as addView is then called on it.
    View root = inflater.inflate(R.layout.on_demand_audio_featured_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandAudioFeaturedChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_audio_thumb;
      // The generic lookup is cast to ShapeableImageView on assignment, so a view found under this
      // ID but of another class throws ClassCastException rather than taking the missing-view
      // path.
      ShapeableImageView ivAudioThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThumb == null) {
        break missingId;
      }

      // Setting id before each lookup means a break leaves it naming the view that failed; if this
      // card view is absent, id stays R.id.list_item_video_card_view.
      id = R.id.list_item_video_card_view;
      MaterialCardView listItemVideoCardView = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoCardView == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the cast assumes the layout root is a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new OnDemandAudioFeaturedChildItemBinding((LinearLayoutCompat) rootView, ivAudioThumb,
          listItemVideoCardView, playPauseButton, rlAudioChildItem, tvDescription, tvShowName,
          tvShowNameArtwork, tvStatus);
    }
    // Reached only through a break; the resource name, not the raw integer ID, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
