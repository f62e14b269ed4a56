/*
 * Builds a typed holder for the chat group card. `inflate` creates the card layout and calls
 * `bind`, which finds the background image, info layout, member count, tenant logo, title and
 * unread count by id. The card itself is stored twice: as the root and as `chatGroupCardview`. The
 * first child missing from the layout ends binding with a NullPointerException that names its id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class ListItemChatGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chatGroupBackgroundImage;

  /**
   * The same object as the root returned by `getRoot`, not a separate child view.
   */
  @NonNull
  public final MaterialCardView chatGroupCardview;

  @NonNull
  public final LinearLayout chatGroupInfoLayout;

  @NonNull
  public final TextView chatGroupMemberCount;

  @NonNull
  public final ImageView chatGroupTenantLogo;

  @NonNull
  public final TextView chatGroupTitle;

  @NonNull
  public final TextView chatGroupUnreadCount;

  /**
   * Private; `bind` calls it only after all six lookups succeed.
   */
  private ListItemChatGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chatGroupBackgroundImage, @NonNull MaterialCardView chatGroupCardview,
      @NonNull LinearLayout chatGroupInfoLayout, @NonNull TextView chatGroupMemberCount,
      @NonNull ImageView chatGroupTenantLogo, @NonNull TextView chatGroupTitle,
      @NonNull TextView chatGroupUnreadCount) {
    this.rootView = rootView;
    this.chatGroupBackgroundImage = chatGroupBackgroundImage;
    this.chatGroupCardview = chatGroupCardview;
    this.chatGroupInfoLayout = chatGroupInfoLayout;
    this.chatGroupMemberCount = chatGroupMemberCount;
    this.chatGroupTenantLogo = chatGroupTenantLogo;
    this.chatGroupTitle = chatGroupTitle;
    this.chatGroupUnreadCount = chatGroupUnreadCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any layout params the card declares for itself are not applied when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params. The card is added on the next
    // line when the caller asks.
    View root = inflater.inflate(R.layout.list_item_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // The first lookup to return null breaks out with `id` still set to that view's id. For
    // example, a layout without `chat_group_title` passes four lookups and then reports
    // `R.id.chat_group_title`.
    missingId: {
      id = R.id.chat_group_background_image;
      ImageView chatGroupBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupBackgroundImage == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused, so this can never break to the report. The
      // cast throws ClassCastException if the root is not a MaterialCardView. Because it comes
      // after the background image lookup, a missing background image is reported first.
      MaterialCardView chatGroupCardview = (MaterialCardView) rootView;

      id = R.id.chat_group_info_layout;
      LinearLayout chatGroupInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupInfoLayout == null) {
        break missingId;
      }

      id = R.id.chat_group_member_count;
      TextView chatGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.chat_group_tenant_logo;
      ImageView chatGroupTenantLogo = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupTenantLogo == null) {
        break missingId;
      }

      id = R.id.chat_group_title;
      TextView chatGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupTitle == null) {
        break missingId;
      }

      id = R.id.chat_group_unread_count;
      TextView chatGroupUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupUnreadCount == null) {
        break missingId;
      }

      // The root is passed both as `rootView` and as `chatGroupCardview`, so both refer to one
      // view.
      return new ListItemChatGroupBinding((MaterialCardView) rootView, chatGroupBackgroundImage,
          chatGroupCardview, chatGroupInfoLayout, chatGroupMemberCount, chatGroupTenantLogo,
          chatGroupTitle, chatGroupUnreadCount);
    }
    // Builds the message from the resource name of the id that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
