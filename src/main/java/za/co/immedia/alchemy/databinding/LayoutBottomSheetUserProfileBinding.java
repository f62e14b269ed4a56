/*
 * Wraps the user-profile bottom sheet layout, whose root is a RelativeLayout, and exposes eleven
 * views as public final fields: ten found below the root and one that is the root itself.
 * Instances come only from inflate or bind. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind finds each required view by id and calls the private
 * constructor, or throws instead of returning a partial binding, so every public field is non-null
 * once an instance exists.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class LayoutBottomSheetUserProfileBinding implements ViewBinding {
  /**
   * Root of the tree, returned through getRoot; it is the same object as profileBottomSheet.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final TextView avatarTextView;

  @NonNull
  public final LinearLayout blockMemberButton;

  @NonNull
  public final ProgressBar profileAvatarLoadingIndicator;

  @NonNull
  public final RelativeLayout profileAvatarParentLayout;

  @NonNull
  public final AppCompatImageView profileBannerImage;

  /**
   * Taken from the root by cast rather than found by id, so this field can never be the cause of a
   * missing-view failure.
   */
  @NonNull
  public final RelativeLayout profileBottomSheet;

  @NonNull
  public final RecyclerView profileFieldsRecyclerView;

  @NonNull
  public final AppCompatImageView profileTrustedIconImageView;

  @NonNull
  public final TextView profileUsernameTextView;

  @NonNull
  public final LinearLayout reportMemberButton;

  /**
   * Private so that only bind creates instances, and bind has already checked every lookup for
   * null.
   */
  private LayoutBottomSheetUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatarImageView, @NonNull TextView avatarTextView,
      @NonNull LinearLayout blockMemberButton, @NonNull ProgressBar profileAvatarLoadingIndicator,
      @NonNull RelativeLayout profileAvatarParentLayout,
      @NonNull AppCompatImageView profileBannerImage, @NonNull RelativeLayout profileBottomSheet,
      @NonNull RecyclerView profileFieldsRecyclerView,
      @NonNull AppCompatImageView profileTrustedIconImageView,
      @NonNull TextView profileUsernameTextView, @NonNull LinearLayout reportMemberButton) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarTextView = avatarTextView;
    this.blockMemberButton = blockMemberButton;
    this.profileAvatarLoadingIndicator = profileAvatarLoadingIndicator;
    this.profileAvatarParentLayout = profileAvatarParentLayout;
    this.profileBannerImage = profileBannerImage;
    this.profileBottomSheet = profileBottomSheet;
    this.profileFieldsRecyclerView = profileFieldsRecyclerView;
    this.profileTrustedIconImageView = profileTrustedIconImageView;
    this.profileUsernameTextView = profileUsernameTextView;
    this.reportMemberButton = reportMemberButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException;
   * with false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static LayoutBottomSheetUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means root is always the layout's own root
    // view; attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree such as one inflated elsewhere; rootView must be a RelativeLayout or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutBottomSheetUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was missing, and the code after the block reports it. Lookups run in a fixed order and stop
    // at the first miss: if avatar_image_view is found but avatar_text_view is not, id holds
    // R.id.avatar_text_view and no later view is searched.
    missingId: {
      id = R.id.avatar_image_view;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root's own field is taken by cast further down.
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatar_text_view;
      TextView avatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (avatarTextView == null) {
        break missingId;
      }

      id = R.id.block_member_button;
      LinearLayout blockMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (blockMemberButton == null) {
        break missingId;
      }

      id = R.id.profile_avatar_loading_indicator;
      ProgressBar profileAvatarLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.profile_avatar_parent_layout;
      RelativeLayout profileAvatarParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarParentLayout == null) {
        break missingId;
      }

      id = R.id.profile_banner_image;
      AppCompatImageView profileBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (profileBannerImage == null) {
        break missingId;
      }

      RelativeLayout profileBottomSheet = (RelativeLayout) rootView;

      id = R.id.profile_fields_recycler_view;
      RecyclerView profileFieldsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileFieldsRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_trusted_icon_image_view;
      AppCompatImageView profileTrustedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileTrustedIconImageView == null) {
        break missingId;
      }

      id = R.id.profile_username_text_view;
      TextView profileUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileUsernameTextView == null) {
        break missingId;
      }

      id = R.id.report_member_button;
      LinearLayout reportMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (reportMemberButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new LayoutBottomSheetUserProfileBinding((RelativeLayout) rootView, avatarImageView,
          avatarTextView, blockMemberButton, profileAvatarLoadingIndicator,
          profileAvatarParentLayout, profileBannerImage, profileBottomSheet,
          profileFieldsRecyclerView, profileTrustedIconImageView, profileUsernameTextView,
          reportMemberButton);
    }
    // Turns the failing int id into its full resource name, for example one ending in
    // id/avatar_text_view, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
