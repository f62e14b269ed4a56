/*
 * Binds the on_demand_audio_child_item layout, whose LinearLayoutCompat root contains eight views
 * looked up by ID. Both inflate methods inflate the layout and hand the root to bind. bind
 * resolves each child in declaration order and throws a NullPointerException naming the first
 * missing ID, so no binding is built with a null field. Once constructed, the object is immutable:
 * every field is final and public fields give callers direct access to the views.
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
 * A view binding class for the layout on_demand_audio_child_item.
 */
public final class OnDemandAudioChildItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the outer LinearLayoutCompat, distinct from rlAudioChildItem, which
   * is a RelativeLayout found among its descendants.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  /**
   * Child with ID list_item_video_card_view, a MaterialCardView; the field name follows that ID as
   * it stands.
   */
  @NonNull
  public final MaterialCardView listItemVideoCardView;

  /**
   * Typed as a plain ImageView, unlike the AppCompat and Material views around it, so only
   * ImageView methods are available without a cast.
   */
  @NonNull
  public final ImageView playPauseButton;

  /**
   * A RelativeLayout found inside the root by ID rl_audio_child_item, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlAudioChildItem;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvShowName;

  @NonNull
  public final AppCompatTextView tvShowNameArtwork;

  /**
   * A plain TextView with ID tv_status; IDs in this layout mix snake_case such as tv_status with
   * camelCase such as tvShowName, and the field names do not always match the ID spelling.
   */
  @NonNull
  public final TextView tvStatus;

  private OnDemandAudioChildItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivAudioThumb,
      @NonNull MaterialCardView listItemVideoCardView, @NonNull ImageView playPauseButton,
      @NonNull RelativeLayout rlAudioChildItem, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvShowName, @NonNull AppCompatTextView tvShowNameArtwork,
      @NonNull TextView tvStatus) {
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
  public static OnDemandAudioChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandAudioChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attachment happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.on_demand_audio_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandAudioChildItemBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants and returns null when the ID is absent;
    // that null is turned into an exception naming the resource, for example one ending in
    // iv_audio_thumb.
    ShapeableImageView ivAudioThumb = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_thumb);
    if (ivAudioThumb == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_audio_thumb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialCardView listItemVideoCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.list_item_video_card_view);
    if (listItemVideoCardView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list_item_video_card_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If this view exists but is not an ImageView, the cast throws ClassCastException before the
    // null check is reached.
    ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.play_pause_button);
    if (playPauseButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.play_pause_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The ID rl_audio_child_item belongs to a nested RelativeLayout; removing it from the layout
    // makes bind fail here even when the other views are present.
    RelativeLayout rlAudioChildItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_audio_child_item);
    if (rlAudioChildItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_audio_child_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // From here the IDs are camelCase, matching the field names exactly, unlike the snake_case IDs
    // above.
    AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
    if (tvDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatTextView tvShowName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvShowName);
    if (tvShowName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvShowName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatTextView tvShowNameArtwork = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvShowNameArtwork);
    if (tvShowNameArtwork == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvShowNameArtwork);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Checked last, so when several IDs are missing the exception names the earliest one in this
    // sequence, not tv_status.
    TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
    if (tvStatus == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_status);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after all eight lookups pass, so a wrong root type shows up as
    // ClassCastException only in a layout that already has every child.
    return new OnDemandAudioChildItemBinding((LinearLayoutCompat) rootView, ivAudioThumb,
        listItemVideoCardView, playPauseButton, rlAudioChildItem, tvDescription, tvShowName,
        tvShowNameArtwork, tvStatus);
  }
}
