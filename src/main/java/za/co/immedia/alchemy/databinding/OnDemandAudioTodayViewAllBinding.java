/*
 * Provides typed, non-null handles to the views of the on_demand_audio_today_view_all layout. The
 * inflate overloads create the view tree and pass its root to bind, and bind can equally be given
 * a root inflated by other code. bind resolves eight children by ID and throws as soon as one is
 * missing. Only then does it build an instance through the private constructor. getRoot returns
 * the LinearLayoutCompat root.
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

public final class OnDemandAudioTodayViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  @NonNull
  public final MaterialCardView listItemVideoCardView;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final RelativeLayout rlChildItem;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvShowName;

  @NonNull
  public final AppCompatTextView tvShowNameArtwork;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so the only way to get an instance is bind, which guarantees none of these arguments
   * is null.
   */
  private OnDemandAudioTodayViewAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivAudioThumb, @NonNull MaterialCardView listItemVideoCardView,
      @NonNull ImageView playPauseButton, @NonNull RelativeLayout rlChildItem,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvShowName,
      @NonNull AppCompatTextView tvShowNameArtwork, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAudioThumb = ivAudioThumb;
    this.listItemVideoCardView = listItemVideoCardView;
    this.playPauseButton = playPauseButton;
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
  public static OnDemandAudioTodayViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandAudioTodayViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root. When attachToParent is true the root
    // is then added to the parent by hand, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.on_demand_audio_today_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandAudioTodayViewAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_audio_thumb;
      // findChildViewById is generic, so this assignment casts its result; a view of another class
      // under this ID throws ClassCastException, not the NullPointerException below.
      ShapeableImageView ivAudioThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThumb == null) {
        break missingId;
      }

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

      // The lookup uses R.id.rlChildItem exactly; the layout must declare a view with that ID or
      // bind stops here.
      id = R.id.rlChildItem;
      RelativeLayout rlChildItem = ViewBindings.findChildViewById(rootView, id);
      if (rlChildItem == null) {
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

      // Only reached with all eight views found; the cast throws ClassCastException if the layout
      // root is not a LinearLayoutCompat.
      return new OnDemandAudioTodayViewAllBinding((LinearLayoutCompat) rootView, ivAudioThumb,
          listItemVideoCardView, playPauseButton, rlChildItem, tvDescription, tvShowName,
          tvShowNameArtwork, tvStatus);
    }
    // id still holds the ID set just before the failed lookup, for example R.id.tvDescription if
    // that was the first view not found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
