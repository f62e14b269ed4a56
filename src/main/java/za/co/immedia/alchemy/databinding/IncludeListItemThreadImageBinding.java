/*
 * Holds typed references to the thumbnail, video play icon and more icon of a thread image item,
 * whose root RelativeLayout also serves as the thumbnail parent. inflate builds the tree and calls
 * bind, which looks up the three children in order and throws naming the first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class IncludeListItemThreadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView idListItemThumbnailImageView;

  @NonNull
  public final ImageView idListItemVideoPlay;

  @NonNull
  public final AppCompatImageView idMoreImageView;

  /**
   * This is the same object getRoot returns; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout idThumbnailParentLayout;

  private IncludeListItemThreadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView idListItemThumbnailImageView,
      @NonNull ImageView idListItemVideoPlay, @NonNull AppCompatImageView idMoreImageView,
      @NonNull RelativeLayout idThumbnailParentLayout) {
    this.rootView = rootView;
    this.idListItemThumbnailImageView = idListItemThumbnailImageView;
    this.idListItemVideoPlay = idListItemVideoPlay;
    this.idMoreImageView = idMoreImageView;
    this.idThumbnailParentLayout = idThumbnailParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemThreadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemThreadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens on the next lines so the
    // binding wraps this item's root, not the parent, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_list_item_thread_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemThreadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the view that was
      // missing.
      id = R.id.id_list_item_thumbnail_image_view;
      RoundedImageView idListItemThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (idListItemThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.id_list_item_video_play;
      ImageView idListItemVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (idListItemVideoPlay == null) {
        break missingId;
      }

      id = R.id.id_more_image_view;
      AppCompatImageView idMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (idMoreImageView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after all three
      // child lookups have succeeded.
      RelativeLayout idThumbnailParentLayout = (RelativeLayout) rootView;

      return new IncludeListItemThreadImageBinding((RelativeLayout) rootView,
          idListItemThumbnailImageView, idListItemVideoPlay, idMoreImageView, idThumbnailParentLayout);
    }
    // The failing ID is converted to its resource name for the exception text, and no partial
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
