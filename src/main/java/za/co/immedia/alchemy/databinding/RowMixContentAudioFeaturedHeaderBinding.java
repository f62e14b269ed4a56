/*
 * Holds typed references into the row_mix_content_audio_featured_header layout: an icon, a
 * thumbnail image, a title and a nested premium-flag binding. Callers either go through the two
 * inflate overloads, which end in bind, or call bind on a view they already have. bind checks four
 * children in order and stops at the first missing one, raising a NullPointerException with that
 * resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class RowMixContentAudioFeaturedHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivContentIconAudioFeat;

  public final ImageView ivVideoThumbnailAudioFeat;

  public final PremiumFlagItemBinding premiumFlagHeaderVideoAudioFeat;

  public final TextView tvContentTitleAudioFeat;

  private RowMixContentAudioFeaturedHeaderBinding(ConstraintLayout rootView,
      ImageView ivContentIconAudioFeat, ImageView ivVideoThumbnailAudioFeat,
      PremiumFlagItemBinding premiumFlagHeaderVideoAudioFeat, TextView tvContentTitleAudioFeat) {
    this.rootView = rootView;
    this.ivContentIconAudioFeat = ivContentIconAudioFeat;
    this.ivVideoThumbnailAudioFeat = ivVideoThumbnailAudioFeat;
    this.premiumFlagHeaderVideoAudioFeat = premiumFlagHeaderVideoAudioFeat;
    this.tvContentTitleAudioFeat = tvContentTitleAudioFeat;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMixContentAudioFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMixContentAudioFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps root pointing at this layout's root view,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.row_mix_content_audio_featured_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixContentAudioFeaturedHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup share one error path; id is overwritten before
    // each lookup, so it always holds the one that just failed.
    missingId: {
      id = R.id.ivContentIconAudioFeat;
      ImageView ivContentIconAudioFeat = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIconAudioFeat == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnailAudioFeat;
      ImageView ivVideoThumbnailAudioFeat = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnailAudioFeat == null) {
        break missingId;
      }

      id = R.id.premium_flag_header_videoAudioFeat;
      // Only the container's presence is checked here; its children are bound by
      // PremiumFlagItemBinding.bind on the next statement.
      View premiumFlagHeaderVideoAudioFeat = ViewBindings.findChildViewById(rootView, id);
      if (premiumFlagHeaderVideoAudioFeat == null) {
        break missingId;
      }
      PremiumFlagItemBinding binding_premiumFlagHeaderVideoAudioFeat = PremiumFlagItemBinding.bind(premiumFlagHeaderVideoAudioFeat);

      id = R.id.tvContentTitleAudioFeat;
      TextView tvContentTitleAudioFeat = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitleAudioFeat == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point, so every public field of the new instance
      // is non-null.
      return new RowMixContentAudioFeaturedHeaderBinding((ConstraintLayout) rootView,
          ivContentIconAudioFeat, ivVideoThumbnailAudioFeat, binding_premiumFlagHeaderVideoAudioFeat,
          tvContentTitleAudioFeat);
    }
    // getResourceName turns the int id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
