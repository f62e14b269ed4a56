/*
 * Binds the one-on-one variant of the group list item: a ConstraintLayout root with eight required
 * child views. These are the background image, card, member count, title and unread count, plus
 * imageView3, ivSpeakerIc and privatePublicGroupText. Inflation goes through the three-argument
 * inflate, which inflates detached, optionally adds the root to parent, then calls bind. bind
 * checks the eight ids in field order and either throws, naming the first missing one, or builds
 * the holder.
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

public final class GroupListItemOneOnOneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is final like every other field, so the holder never changes which
   * root it refers to.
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

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivSpeakerIc;

  @NonNull
  public final TextView privatePublicGroupText;

  private GroupListItemOneOnOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatGroupBackgroundImage, @NonNull MaterialCardView chatGroupCardview,
      @NonNull TextView chatGroupMemberCount, @NonNull TextView chatGroupTitle,
      @NonNull TextView chatGroupUnreadCount, @NonNull ImageView imageView3,
      @NonNull ImageView ivSpeakerIc, @NonNull TextView privatePublicGroupText) {
    this.rootView = rootView;
    this.chatGroupBackgroundImage = chatGroupBackgroundImage;
    this.chatGroupCardview = chatGroupCardview;
    this.chatGroupMemberCount = chatGroupMemberCount;
    this.chatGroupTitle = chatGroupTitle;
    this.chatGroupUnreadCount = chatGroupUnreadCount;
    this.imageView3 = imageView3;
    this.ivSpeakerIc = ivSpeakerIc;
    this.privatePublicGroupText = privatePublicGroupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemOneOnOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemOneOnOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, and passing
    // parent still lets the inflater derive layout parameters for it. A true attachToParent
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.group_list_item_one_on_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemOneOnOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. The id variable is overwritten before each one,
    // so a break leaves the missing view's id in it.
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

      // Like the other lookups, these two must find an ImageView; a view of another class under
      // these ids fails the implicit cast with ClassCastException.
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

      id = R.id.private_public_group_text;
      TextView privatePublicGroupText = ViewBindings.findChildViewById(rootView, id);
      if (privatePublicGroupText == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires rootView to be a ConstraintLayout, so
      // calling bind on another root type throws ClassCastException here.
      return new GroupListItemOneOnOneBinding((ConstraintLayout) rootView, chatGroupBackgroundImage,
          chatGroupCardview, chatGroupMemberCount, chatGroupTitle, chatGroupUnreadCount, imageView3,
          ivSpeakerIc, privatePublicGroupText);
    }
    // Example: if only private_public_group_text is missing, all seven earlier lookups pass and
    // the message ends with that id's resource name. If the id is unknown to Resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
