/*
 * Wraps the include_list_item_chat_image layout, whose root is a RelativeLayout holding a "file
 * not exist" text view, a RoundedImageView thumbnail, a video play icon and an AppCompatImageView.
 * Both inflate methods end in bind. bind looks up those four children in that order, throws a
 * NullPointerException that names the first one missing, and otherwise builds a binding whose
 * fields never change. idThumbnailParentLayout is not a separate child; it is the root again.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

/**
 * The constructor is private, so getting an instance through bind guarantees all five view fields
 * are set.
 */
public final class IncludeListItemChatImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idListItemFileNotExist;

  @NonNull
  public final RoundedImageView idListItemThumbnailImageView;

  @NonNull
  public final ImageView idListItemVideoPlay;

  @NonNull
  public final AppCompatImageView idMoreImageView;

  /**
   * Holds the same object that getRoot returns, because bind assigns rootView to it directly.
   */
  @NonNull
  public final RelativeLayout idThumbnailParentLayout;

  private IncludeListItemChatImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idListItemFileNotExist,
      @NonNull RoundedImageView idListItemThumbnailImageView,
      @NonNull ImageView idListItemVideoPlay, @NonNull AppCompatImageView idMoreImageView,
      @NonNull RelativeLayout idThumbnailParentLayout) {
    this.rootView = rootView;
    this.idListItemFileNotExist = idListItemFileNotExist;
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
  public static IncludeListItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.include_list_item_chat_image, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemChatImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.id_list_item_file_not_exist;
      TextView idListItemFileNotExist = ViewBindings.findChildViewById(rootView, id);
      if (idListItemFileNotExist == null) {
        break missingId;
      }

      id = R.id.id_list_item_thumbnail_image_view;
      // The lookup is cast to RoundedImageView on assignment, so the layout must declare that
      // class or a subclass of it under this id, or a ClassCastException is thrown.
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

      // Taken from rootView instead of being searched for, so it can never be missing; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout idThumbnailParentLayout = (RelativeLayout) rootView;

      // Both the first and the last arguments are rootView, under two different field names.
      return new IncludeListItemChatImageBinding((RelativeLayout) rootView, idListItemFileNotExist,
          idListItemThumbnailImageView, idListItemVideoPlay, idMoreImageView,
          idThumbnailParentLayout);
    }
    // Converts the id that caused the break into a resource name, for example
    // za.co.immedia.alchemy:id/id_more_image_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
