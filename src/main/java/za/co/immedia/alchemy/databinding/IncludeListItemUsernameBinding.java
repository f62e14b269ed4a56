/*
 * Binds the username header: the avatar image, text and loading indicator, the avatar container,
 * the pin and trusted-user icons, and the username and header message text. The contact card
 * binding calls bind on its header view, so a view missing here also fails that outer bind.
 * Lookups run in a fixed order and stop at the first missing ID, which is turned into a resource
 * name in the thrown exception.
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

public final class IncludeListItemUsernameBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind passes the same object for the public rootView field, so the
   * two always match.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final RelativeLayout avatarParentLayout;

  @NonNull
  public final TextView avatarTextView;

  @NonNull
  public final ImageView listItemChatThreadPin;

  @NonNull
  public final ImageView listItemChatTrustedUserIconImage;

  @NonNull
  public final TextView listItemChatUsernameTextView;

  @NonNull
  public final ProgressBar profileAvatarLoadingIndicator;

  /**
   * This holds the same LinearLayout that getRoot returns; bind casts the root into it rather than
   * looking it up by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderMessage;

  private IncludeListItemUsernameBinding(@NonNull LinearLayout rootLayout,
      @NonNull RoundedImageView avatarImageView, @NonNull RelativeLayout avatarParentLayout,
      @NonNull TextView avatarTextView, @NonNull ImageView listItemChatThreadPin,
      @NonNull ImageView listItemChatTrustedUserIconImage,
      @NonNull TextView listItemChatUsernameTextView,
      @NonNull ProgressBar profileAvatarLoadingIndicator, @NonNull LinearLayout rootView,
      @NonNull TextView tvHeaderMessage) {
    this.rootLayout = rootLayout;
    this.avatarImageView = avatarImageView;
    this.avatarParentLayout = avatarParentLayout;
    this.avatarTextView = avatarTextView;
    this.listItemChatThreadPin = listItemChatThreadPin;
    this.listItemChatTrustedUserIconImage = listItemChatTrustedUserIconImage;
    this.listItemChatUsernameTextView = listItemChatUsernameTextView;
    this.profileAvatarLoadingIndicator = profileAvatarLoadingIndicator;
    this.rootView = rootView;
    this.tvHeaderMessage = tvHeaderMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeListItemUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the root is this header rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_list_item_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemUsernameBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the code after the block knows which ID failed.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      // This returns null when no descendant of rootView carries the ID. The root's own ID is not
      // searched, so the root is taken by a cast below instead.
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

      id = R.id.list_item_chat_thread_pin;
      ImageView listItemChatThreadPin = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatThreadPin == null) {
        break missingId;
      }

      id = R.id.list_item_chat_trusted_user_icon_image;
      ImageView listItemChatTrustedUserIconImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatTrustedUserIconImage == null) {
        break missingId;
      }

      id = R.id.list_item_chat_username_text_view;
      TextView listItemChatUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatUsernameTextView == null) {
        break missingId;
      }

      id = R.id.profile_avatar_loading_indicator;
      ProgressBar profileAvatarLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarLoadingIndicator == null) {
        break missingId;
      }

      // The cast runs before the last lookup, so a root of the wrong type fails with a
      // ClassCastException even if tv_header_message is also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_header_message;
      TextView tvHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMessage == null) {
        break missingId;
      }

      // rootView is cast a second time for rootLayout, so both arguments are the same object.
      return new IncludeListItemUsernameBinding((LinearLayout) rootView, avatarImageView,
          avatarParentLayout, avatarTextView, listItemChatThreadPin, listItemChatTrustedUserIconImage,
          listItemChatUsernameTextView, profileAvatarLoadingIndicator, rootView_, tvHeaderMessage);
    }
    // This is reached only by a break. For example, if only avatar_text_view is absent, the
    // message ends in id/avatar_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
