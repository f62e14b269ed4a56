/*
 * Binds the on_demand_audio_child_item_view_all layout, a LinearLayoutCompat root holding seven
 * views found by ID. It mirrors the non-view-all audio child item binding but has no play/pause
 * button, and its RelativeLayout is found under ID rlChildItem. The inflate methods delegate to
 * bind, which resolves children in order, stops at the first missing ID with a
 * NullPointerException naming it, and casts the root last.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the layout on_demand_audio_child_item_view_all.
 */
public final class OnDemandAudioChildItemViewAllBinding implements ViewBinding {
  /**
   * Returned by getRoot; rlChildItem is a separate RelativeLayout located among its descendants.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  @NonNull
  public final MaterialCardView listItemVideoCardView;

  /**
   * A nested RelativeLayout with the camelCase ID rlChildItem, whereas the other audio child
   * binding looks its RelativeLayout up as rl_audio_child_item.
   */
  @NonNull
  public final RelativeLayout rlChildItem;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvShowName;

  @NonNull
  public final AppCompatTextView tvShowNameArtwork;

  /**
   * Plain TextView rather than AppCompatTextView, so code that treats all text fields alike must
   * use the common TextView type.
   */
  @NonNull
  public final TextView tvStatus;

  private OnDemandAudioChildItemViewAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivAudioThumb,
      @NonNull MaterialCardView listItemVideoCardView, @NonNull RelativeLayout rlChildItem,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvShowName,
      @NonNull AppCompatTextView tvShowNameArtwork, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAudioThumb = ivAudioThumb;
    this.listItemVideoCardView = listItemVideoCardView;
    this.rlChildItem = rlChildItem;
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
  public static OnDemandAudioChildItemViewAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandAudioChildItemViewAllBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters at inflation; addView attaches the view when the
    // flag is true and throws if parent is null then.
    View root = inflater.inflate(R.layout.on_demand_audio_child_item_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandAudioChildItemViewAllBinding bind(@NonNull View rootView) {
    // Shares the IDs iv_audio_thumb and list_item_video_card_view with the other audio child
    // layout, so both bindings can be filled by the same lookup code if it is written against
    // these IDs.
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
    // Missing here produces an exception naming the rlChildItem resource; a view under that ID of
    // another type throws ClassCastException instead.
    RelativeLayout rlChildItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlChildItem);
    if (rlChildItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rlChildItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The lookups for tvDescription, tvShowName and tvShowNameArtwork use the same IDs as the
    // other audio child binding.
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
    // Last lookup; when more than one ID is absent, the message reports the first one in this
    // order, beginning with iv_audio_thumb.
    TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
    if (tvStatus == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_status);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root comes after all seven lookups, so a non-LinearLayoutCompat root is detected
    // only once every child has been found.
    return new OnDemandAudioChildItemViewAllBinding((LinearLayoutCompat) rootView, ivAudioThumb,
        listItemVideoCardView, rlChildItem, tvDescription, tvShowName, tvShowNameArtwork, tvStatus);
  }
}
