/*
 * Gives typed access to the eleven required child views of the group list item layout, whose root
 * is a ConstraintLayout. The one-argument inflate delegates with no parent. The three-argument
 * form inflates, optionally adds the root to parent, and hands the root to bind. bind looks up
 * each child by id in declaration order and stops at the first missing one, throwing a
 * NullPointerException that names it. Otherwise it builds an immutable holder whose public final
 * fields the caller reads directly.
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

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class GroupListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatGroupBackgroundImage;

  @NonNull
  public final MaterialCardView chatGroupCardview;

  @NonNull
  public final TextView chatGroupMemberCount;

  @NonNull
  public final TextView chatGroupTitle;

  @NonNull
  public final TextView chatGroupUnreadCount;

  /**
   * Declared as ImageView, so bind requires the view under group_description to be an ImageView;
   * assigning the lookup result to this type throws ClassCastException otherwise.
   */
  @NonNull
  public final ImageView groupDescription;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivSpeakerIc;

  @NonNull
  public final ImageView joinLeaveGroup;

  @NonNull
  public final ImageView muteUnmuteGroup;

  @NonNull
  public final TextView privatePublicGroupText;

  private GroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatGroupBackgroundImage, @NonNull MaterialCardView chatGroupCardview,
      @NonNull TextView chatGroupMemberCount, @NonNull TextView chatGroupTitle,
      @NonNull TextView chatGroupUnreadCount, @NonNull ImageView groupDescription,
      @NonNull ImageView imageView3, @NonNull ImageView ivSpeakerIc,
      @NonNull ImageView joinLeaveGroup, @NonNull ImageView muteUnmuteGroup,
      @NonNull TextView privatePublicGroupText) {
    this.rootView = rootView;
    this.chatGroupBackgroundImage = chatGroupBackgroundImage;
    this.chatGroupCardview = chatGroupCardview;
    this.chatGroupMemberCount = chatGroupMemberCount;
    this.chatGroupTitle = chatGroupTitle;
    this.chatGroupUnreadCount = chatGroupUnreadCount;
    this.groupDescription = groupDescription;
    this.imageView3 = imageView3;
    this.ivSpeakerIc = ivSpeakerIc;
    this.joinLeaveGroup = joinLeaveGroup;
    this.muteUnmuteGroup = muteUnmuteGroup;
    this.privatePublicGroupText = privatePublicGroupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView below and
    // inflate returns the layout's own root rather than parent. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought. Only the first
    // missing id in this order reaches the message.
    missingId: {
      id = R.id.chat_group_background_image;
      ImageView chatGroupBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupBackgroundImage == null) {
        break missingId;
      }

      id = R.id.chat_group_cardview;
      MaterialCardView chatGroupCardview = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupCardview == null) {
        break missingId;
      }

      id = R.id.chat_group_member_count;
      TextView chatGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMemberCount == null) {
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

      id = R.id.group_description;
      ImageView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_speaker_ic;
      ImageView ivSpeakerIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerIc == null) {
        break missingId;
      }

      id = R.id.join_leave_group;
      ImageView joinLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinLeaveGroup == null) {
        break missingId;
      }

      id = R.id.mute_unmute_group;
      ImageView muteUnmuteGroup = ViewBindings.findChildViewById(rootView, id);
      if (muteUnmuteGroup == null) {
        break missingId;
      }

      id = R.id.private_public_group_text;
      TextView privatePublicGroupText = ViewBindings.findChildViewById(rootView, id);
      if (privatePublicGroupText == null) {
        break missingId;
      }

      // All eleven views were found; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new GroupListItemBinding((ConstraintLayout) rootView, chatGroupBackgroundImage,
          chatGroupCardview, chatGroupMemberCount, chatGroupTitle, chatGroupUnreadCount,
          groupDescription, imageView3, ivSpeakerIc, joinLeaveGroup, muteUnmuteGroup,
          privatePublicGroupText);
    }
    // Example: if the first four views exist but chat_group_unread_count does not, id equals
    // R.id.chat_group_unread_count and getResourceName turns it into a package:id/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
