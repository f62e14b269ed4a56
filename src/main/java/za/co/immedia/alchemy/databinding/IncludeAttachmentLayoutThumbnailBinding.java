/*
 * Wraps the attachment-thumbnail layout, a ConstraintLayout holding a RoundedImageView and an
 * overlay ImageView, and exposes them as final fields. Inflation and binding follow one path:
 * inflate creates the view tree and hands it to bind. bind resolves the two children by id and
 * fails with a NullPointerException naming the first one missing. The root doubles as
 * attachmentThumbnailParent, so that field and getRoot() return the same object.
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
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class IncludeAttachmentLayoutThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView attachmentImageView;

  @NonNull
  public final ConstraintLayout attachmentThumbnailParent;

  @NonNull
  public final ImageView attachmentVideoOverlay;

  private IncludeAttachmentLayoutThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView attachmentImageView,
      @NonNull ConstraintLayout attachmentThumbnailParent,
      @NonNull ImageView attachmentVideoOverlay) {
    this.rootView = rootView;
    this.attachmentImageView = attachmentImageView;
    this.attachmentThumbnailParent = attachmentThumbnailParent;
    this.attachmentVideoOverlay = attachmentVideoOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentLayoutThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentLayoutThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent if one is given, but the view is attached only when
    // attachToParent is true. In that case the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.include_attachment_layout_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentLayoutThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // image is checked before the overlay, so if both are missing only the image's id is reported.
    missingId: {
      id = R.id.attachment_image_view;
      RoundedImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      // No lookup is made here. The root is reused, and the cast throws ClassCastException rather
      // than the missing-view error if the root is of another type.
      ConstraintLayout attachmentThumbnailParent = (ConstraintLayout) rootView;

      id = R.id.attachment_video_overlay;
      ImageView attachmentVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideoOverlay == null) {
        break missingId;
      }

      return new IncludeAttachmentLayoutThumbnailBinding((ConstraintLayout) rootView,
          attachmentImageView, attachmentThumbnailParent, attachmentVideoOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
