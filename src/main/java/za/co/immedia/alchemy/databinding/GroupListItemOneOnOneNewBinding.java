/*
 * Holds typed references to the views of the group_list_item_one_on_one_new layout, so callers
 * avoid repeated findViewById lookups. Either inflate method builds the layout and hands its root
 * to bind. bind looks up all eleven child views by id and throws if any is absent; otherwise it
 * builds an instance whose final fields never change. getRoot returns the root ConstraintLayout,
 * which a caller adds to a parent or uses as the item view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

/**
 * Instances exist only through bind, so every field is non-null on any instance a caller holds.
 */
public final class GroupListItemOneOnOneNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView chatGroupBackgroundImage;

  @NonNull
  public final MaterialCardView chatGroupCardview;

  @NonNull
  public final TextView chatGroupDescription;

  @NonNull
  public final TextView chatGroupTitle;

  @NonNull
  public final TextView chatGroupUnreadCount;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivThread;

  @NonNull
  public final LinearLayout llTitleDescription;

  /**
   * Typed as ConstraintLayout despite its ll prefix; bind assigns the lookup to that type, so the
   * layout must declare this id as a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout llUnread;

  @NonNull
  public final ImageView muteUnmuteGroup;

  @NonNull
  public final TextView privatePublicGroupText;

  /**
   * Private so the only way in is bind, which has already checked every argument against the
   * layout.
   */
  private GroupListItemOneOnOneNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView chatGroupBackgroundImage,
      @NonNull MaterialCardView chatGroupCardview, @NonNull TextView chatGroupDescription,
      @NonNull TextView chatGroupTitle, @NonNull TextView chatGroupUnreadCount,
      @NonNull ImageView ivOptions, @NonNull ImageView ivThread,
      @NonNull LinearLayout llTitleDescription, @NonNull ConstraintLayout llUnread,
      @NonNull ImageView muteUnmuteGroup, @NonNull TextView privatePublicGroupText) {
    this.rootView = rootView;
    this.chatGroupBackgroundImage = chatGroupBackgroundImage;
    this.chatGroupCardview = chatGroupCardview;
    this.chatGroupDescription = chatGroupDescription;
    this.chatGroupTitle = chatGroupTitle;
    this.chatGroupUnreadCount = chatGroupUnreadCount;
    this.ivOptions = ivOptions;
    this.ivThread = ivThread;
    this.llTitleDescription = llTitleDescription;
    this.llUnread = llUnread;
    this.muteUnmuteGroup = muteUnmuteGroup;
    this.privatePublicGroupText = privatePublicGroupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static GroupListItemOneOnOneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemOneOnOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater.inflate with attachToRoot true
    // would return the parent rather than the inflated root. The parent still supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.group_list_item_one_on_one_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemOneOnOneNewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and leaves id set to the view that was
    // not found; only full success reaches the return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the earliest is named.
      // If both chat_group_title and iv_options are absent, the message names chat_group_title.
      id = R.id.chat_group_background_image;
      RoundedImageView chatGroupBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupBackgroundImage == null) {
        break missingId;
      }

      id = R.id.chat_group_cardview;
      MaterialCardView chatGroupCardview = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupCardview == null) {
        break missingId;
      }

      id = R.id.chat_group_description;
      TextView chatGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupDescription == null) {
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

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivThread;
      ImageView ivThread = ViewBindings.findChildViewById(rootView, id);
      if (ivThread == null) {
        break missingId;
      }

      id = R.id.llTitleDescription;
      LinearLayout llTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDescription == null) {
        break missingId;
      }

      id = R.id.llUnread;
      ConstraintLayout llUnread = ViewBindings.findChildViewById(rootView, id);
      if (llUnread == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new GroupListItemOneOnOneNewBinding((ConstraintLayout) rootView,
          chatGroupBackgroundImage, chatGroupCardview, chatGroupDescription, chatGroupTitle,
          chatGroupUnreadCount, ivOptions, ivThread, llTitleDescription, llUnread, muteUnmuteGroup,
          privatePublicGroupText);
    }
    // Reached only after a break; getResourceName turns the saved integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
