/*
 * Maps the on_demand_mood_item layout to five typed, non-null view references. Either inflate
 * overload creates the tree and passes its root to bind. bind finds each child by ID, throws on
 * the first one missing, and only then calls the private constructor. getRoot returns the root as
 * a plain LinearLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import za.co.immedia.alchemy.R;

public final class OnDemandMoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  @NonNull
  public final ShapeableImageView ivOverlay;

  @NonNull
  public final RelativeLayout rlAudioChildItem;

  @NonNull
  public final AppCompatTextView tvShowName;

  @NonNull
  public final AppCompatTextView tvShowNameArtwork;

  /**
   * Reached only from bind, after all five lookups succeed.
   */
  private OnDemandMoodItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAudioThumb, @NonNull ShapeableImageView ivOverlay,
      @NonNull RelativeLayout rlAudioChildItem, @NonNull AppCompatTextView tvShowName,
      @NonNull AppCompatTextView tvShowNameArtwork) {
    this.rootView = rootView;
    this.ivAudioThumb = ivAudioThumb;
    this.ivOverlay = ivOverlay;
    this.rlAudioChildItem = rlAudioChildItem;
    this.tvShowName = tvShowName;
    this.tvShowNameArtwork = tvShowNameArtwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandMoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandMoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, not the parent; the addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.on_demand_mood_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandMoodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // The five lookups run in field order, so with several views absent only the earliest is
    // reported.
    missingId: {
      id = R.id.iv_audio_thumb;
      ShapeableImageView ivAudioThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThumb == null) {
        break missingId;
      }

      // Typed ShapeableImageView like ivAudioThumb; a view of any other class under
      // R.id.iv_overlay throws ClassCastException on this assignment.
      id = R.id.iv_overlay;
      ShapeableImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.rl_audio_child_item;
      RelativeLayout rlAudioChildItem = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioChildItem == null) {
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

      // The cast requires the root to be a LinearLayout or a subclass of it; any other root class
      // throws ClassCastException.
      return new OnDemandMoodItemBinding((LinearLayout) rootView, ivAudioThumb, ivOverlay,
          rlAudioChildItem, tvShowName, tvShowNameArtwork);
    }
    // Reached only via a break; for example, with iv_overlay absent, id is R.id.iv_overlay and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
