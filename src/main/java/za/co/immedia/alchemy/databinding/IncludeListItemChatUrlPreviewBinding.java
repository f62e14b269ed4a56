/*
 * Wraps the include_list_item_chat_url_preview layout: a description and a title TextView, a
 * thumbnail CardView and an AppCompatImageView, all under a LinearLayout root. Both inflate
 * methods end in bind. bind looks up the four children in that order and throws a
 * NullPointerException that names the first one absent. The root is also exposed as
 * urlPreviewLayout, so the binding offers two references to one view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Instances exist only after a successful bind, because the constructor is private.
 */
public final class IncludeListItemChatUrlPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionUrlPreviewEmojicontextview;

  @NonNull
  public final CardView thumbnailUrlPreviewCardview;

  @NonNull
  public final AppCompatImageView thumbnailUrlPreviewImageview;

  @NonNull
  public final TextView titleUrlPreviewEmojicontextview;

  /**
   * The same view as rootView; bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final LinearLayout urlPreviewLayout;

  private IncludeListItemChatUrlPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionUrlPreviewEmojicontextview,
      @NonNull CardView thumbnailUrlPreviewCardview,
      @NonNull AppCompatImageView thumbnailUrlPreviewImageview,
      @NonNull TextView titleUrlPreviewEmojicontextview, @NonNull LinearLayout urlPreviewLayout) {
    this.rootView = rootView;
    this.descriptionUrlPreviewEmojicontextview = descriptionUrlPreviewEmojicontextview;
    this.thumbnailUrlPreviewCardview = thumbnailUrlPreviewCardview;
    this.thumbnailUrlPreviewImageview = thumbnailUrlPreviewImageview;
    this.titleUrlPreviewEmojicontextview = titleUrlPreviewEmojicontextview;
    this.urlPreviewLayout = urlPreviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListItemChatUrlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemChatUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied and attachToRoot false, the inflater builds layout parameters for the
    // root without adding it; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.include_list_item_chat_url_preview, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemChatUrlPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.description_url_preview_emojicontextview;
      TextView descriptionUrlPreviewEmojicontextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionUrlPreviewEmojicontextview == null) {
        break missingId;
      }

      // The card and the image inside the thumbnail area are each looked up from rootView by their
      // own id. Both must exist, and each is checked separately.
      id = R.id.thumbnail_url_preview_cardview;
      CardView thumbnailUrlPreviewCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailUrlPreviewCardview == null) {
        break missingId;
      }

      id = R.id.thumbnail_url_preview_imageview;
      // The result is cast to AppCompatImageView on assignment, so a plain view with this id
      // throws ClassCastException rather than being reported as missing.
      AppCompatImageView thumbnailUrlPreviewImageview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailUrlPreviewImageview == null) {
        break missingId;
      }

      id = R.id.title_url_preview_emojicontextview;
      TextView titleUrlPreviewEmojicontextview = ViewBindings.findChildViewById(rootView, id);
      if (titleUrlPreviewEmojicontextview == null) {
        break missingId;
      }

      // No null check is needed because this is the view passed in. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout urlPreviewLayout = (LinearLayout) rootView;

      // urlPreviewLayout and the root argument are the same object, so getRoot() ==
      // urlPreviewLayout holds for every binding built here.
      return new IncludeListItemChatUrlPreviewBinding((LinearLayout) rootView,
          descriptionUrlPreviewEmojicontextview, thumbnailUrlPreviewCardview,
          thumbnailUrlPreviewImageview, titleUrlPreviewEmojicontextview, urlPreviewLayout);
    }
    // Only the first absent id gets here. If description_url_preview_emojicontextview is present
    // but thumbnail_url_preview_cardview is missing, the message names
    // za.co.immedia.alchemy:id/thumbnail_url_preview_cardview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
