/*
 * Binds the row_mix_content_video_header layout, giving typed access to a play button image, a
 * video thumbnail and a nested premium-flag binding, with no title text. inflate always hands the
 * inflated root to bind. bind resolves the three children in order and reports the first missing
 * one by resource name through a NullPointerException.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class RowMixContentVideoHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnPlay;

  public final ImageView ivVideoThumbnail;

  public final PremiumFlagItemBinding premiumFlagHeaderVideo;

  private RowMixContentVideoHeaderBinding(ConstraintLayout rootView, ImageView btnPlay,
      ImageView ivVideoThumbnail, PremiumFlagItemBinding premiumFlagHeaderVideo) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.premiumFlagHeaderVideo = premiumFlagHeaderVideo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMixContentVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMixContentVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_mix_content_video_header, parent, false);
    // Attaching happens after inflation so that the returned binding's root is this layout's root
    // view, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixContentVideoHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any check below skips the return and falls through to the error code after the
    // block.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.premium_flag_header_video;
      View premiumFlagHeaderVideo = ViewBindings.findChildViewById(rootView, id);
      if (premiumFlagHeaderVideo == null) {
        break missingId;
      }
      // Wrapping runs only after the container is known to be non-null, so the nested bind never
      // receives null from here.
      PremiumFlagItemBinding binding_premiumFlagHeaderVideo = PremiumFlagItemBinding.bind(premiumFlagHeaderVideo);

      return new RowMixContentVideoHeaderBinding((ConstraintLayout) rootView, btnPlay, ivVideoThumbnail,
          binding_premiumFlagHeaderVideo);
    }
    // id is definitely assigned here: it is set before each lookup, and the only way out of the
    // block without returning is a break after a failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
