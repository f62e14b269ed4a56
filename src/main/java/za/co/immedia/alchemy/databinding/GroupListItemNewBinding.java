/*
 * Holds the eleven required children of the newer group list item layout. These include a
 * RoundedImageView from the app's ui package and two nested containers, llTitleDescription and
 * llUnread, which are bound as fields too. Both inflate overloads inflate without attaching, add
 * the root to parent only on request, and pass the root to bind. bind resolves each id in the
 * order the fields are declared and either returns the holder or throws on the first absent view.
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

public final class GroupListItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is typed RoundedImageView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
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
   * Typed ConstraintLayout, and bind assigns the lookup to this type, so the view under the
   * llUnread id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llUnread;

  @NonNull
  public final ImageView muteUnmuteGroup;

  @NonNull
  public final TextView privatePublicGroupText;

  private GroupListItemNewBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static GroupListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attachment is left to the check below,
    // so inflate returns the item root, which bind needs. A true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.group_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: every null check breaks to the throw, with
    // id naming the view that was being sought.
    missingId: {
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

      // Three ids here, ivThread, llTitleDescription and llUnread, are camel-case entries. The R
      // constants must match the layout ids exactly, or the lookup returns null and bind throws.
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

      // Reached only after all eleven lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new GroupListItemNewBinding((ConstraintLayout) rootView, chatGroupBackgroundImage,
          chatGroupCardview, chatGroupDescription, chatGroupTitle, chatGroupUnreadCount, ivOptions,
          ivThread, llTitleDescription, llUnread, muteUnmuteGroup, privatePublicGroupText);
    }
    // Example: with every view up to ivThread present and llTitleDescription missing, the message
    // reports the resource name of R.id.llTitleDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
