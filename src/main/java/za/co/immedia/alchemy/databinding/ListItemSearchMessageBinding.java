/*
 * Holds typed references to the views of R.layout.list_item_search_message, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass its root to bind; callers can
 * also pass an already inflated row to bind directly. bind looks up all eleven child views by id
 * in a fixed order. It builds the object only when every one of them is found, and otherwise
 * throws an exception naming the first id that was absent. The fields are final and set once, so a
 * binding always refers to the one tree it was built from.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class ListItemSearchMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Callers reach it only through getRoot, for example to add the row
   * to a container or take it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final RelativeLayout avatarParentLayout;

  @NonNull
  public final TextView avatarTextView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final RoundedImageView idListItemThumbnailImageView;

  @NonNull
  public final ImageView idListItemVideoPlay;

  @NonNull
  public final ProgressBar profileAvatarLoadingIndicator;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ListItemSearchMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull RelativeLayout avatarParentLayout,
      @NonNull TextView avatarTextView, @NonNull ImageView fileIcon,
      @NonNull RoundedImageView idListItemThumbnailImageView, @NonNull ImageView idListItemVideoPlay,
      @NonNull ProgressBar profileAvatarLoadingIndicator, @NonNull TextView tvDateTime,
      @NonNull TextView tvGroupName, @NonNull TextView tvMessage, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarParentLayout = avatarParentLayout;
    this.avatarTextView = avatarTextView;
    this.fileIcon = fileIcon;
    this.idListItemThumbnailImageView = idListItemThumbnailImageView;
    this.idListItemVideoPlay = idListItemVideoPlay;
    this.profileAvatarLoadingIndicator = profileAvatarLoadingIndicator;
    this.tvDateTime = tvDateTime;
    this.tvGroupName = tvGroupName;
    this.tvMessage = tvMessage;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is not attached to anything. LayoutInflater also drops the
    // layout params declared on the root in XML, since there is no container to resolve them
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the LinearLayout row itself rather
    // than parent, and that row is what bind casts. When a parent is given, it only supplies
    // layout params.
    View root = inflater.inflate(R.layout.list_item_search_message, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    // Each step sets id before its lookup and breaks out on null, so when the block exits, id
    // names the first view that was missing. For example, if file_icon is absent, the three
    // lookups before it succeed and id equals R.id.file_icon.
    missingId: {
      id = R.id.avatar_image_view;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id.
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatar_parent_layout;
      RelativeLayout avatarParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarParentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_text_view;
      TextView avatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (avatarTextView == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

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

      id = R.id.profile_avatar_loading_indicator;
      ProgressBar profileAvatarLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all eleven children were found.
      return new ListItemSearchMessageBinding((LinearLayout) rootView, avatarImageView,
          avatarParentLayout, avatarTextView, fileIcon, idListItemThumbnailImageView,
          idListItemVideoPlay, profileAvatarLoadingIndicator, tvDateTime, tvGroupName, tvMessage,
          tvSenderName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string for the message, for example one ending in id/file_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
