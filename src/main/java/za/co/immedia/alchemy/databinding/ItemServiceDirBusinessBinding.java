/*
 * Binds the item_service_dir_business layout, a LinearLayout root with five ImageViews, an
 * AppCompatImageView and three TextViews. inflate builds the tree from the layout and calls bind,
 * which looks up each child by id in field order and builds the holder only when all are found.
 * One field, llytServiceDirBusinessRoot, is not a lookup: it is the root cast to LinearLayout, so
 * it and getRoot refer to the same view. A missing child ends bind with a NullPointerException
 * whose message carries that child's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * All ten public fields are final and non-null once bind returns, and instances are made only
 * through bind.
 */
public final class ItemServiceDirBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivServiceDirBusinessActionCall;

  @NonNull
  public final ImageView ivServiceDirBusinessActionEmail;

  @NonNull
  public final ImageView ivServiceDirBusinessActionLocation;

  @NonNull
  public final ImageView ivServiceDirBusinessActionShare;

  @NonNull
  public final ImageView ivServiceDirBusinessActionWebsite;

  @NonNull
  public final AppCompatImageView ivServiceDirBusinessLikes;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llytServiceDirBusinessRoot;

  @NonNull
  public final TextView tvServiceDirBusinessLikes;

  @NonNull
  public final TextView tvServiceDirBusinessStreetAddress;

  @NonNull
  public final TextView tvServiceDirBusinessTitle;

  private ItemServiceDirBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivServiceDirBusinessActionCall,
      @NonNull ImageView ivServiceDirBusinessActionEmail,
      @NonNull ImageView ivServiceDirBusinessActionLocation,
      @NonNull ImageView ivServiceDirBusinessActionShare,
      @NonNull ImageView ivServiceDirBusinessActionWebsite,
      @NonNull AppCompatImageView ivServiceDirBusinessLikes,
      @NonNull LinearLayout llytServiceDirBusinessRoot,
      @NonNull TextView tvServiceDirBusinessLikes,
      @NonNull TextView tvServiceDirBusinessStreetAddress,
      @NonNull TextView tvServiceDirBusinessTitle) {
    this.rootView = rootView;
    this.ivServiceDirBusinessActionCall = ivServiceDirBusinessActionCall;
    this.ivServiceDirBusinessActionEmail = ivServiceDirBusinessActionEmail;
    this.ivServiceDirBusinessActionLocation = ivServiceDirBusinessActionLocation;
    this.ivServiceDirBusinessActionShare = ivServiceDirBusinessActionShare;
    this.ivServiceDirBusinessActionWebsite = ivServiceDirBusinessActionWebsite;
    this.ivServiceDirBusinessLikes = ivServiceDirBusinessLikes;
    this.llytServiceDirBusinessRoot = llytServiceDirBusinessRoot;
    this.tvServiceDirBusinessLikes = tvServiceDirBusinessLikes;
    this.tvServiceDirBusinessStreetAddress = tvServiceDirBusinessStreetAddress;
    this.tvServiceDirBusinessTitle = tvServiceDirBusinessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDirBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller can add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDirBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView below does so only when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_service_dir_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDirBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id, looks the view up and breaks on null. A break skips every later lookup
    // and the constructor.
    missingId: {
      id = R.id.iv_service_dir_business_action_call;
      ImageView ivServiceDirBusinessActionCall = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionCall == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_email;
      ImageView ivServiceDirBusinessActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionEmail == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_location;
      ImageView ivServiceDirBusinessActionLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionLocation == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_share;
      ImageView ivServiceDirBusinessActionShare = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionShare == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_website;
      ImageView ivServiceDirBusinessActionWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionWebsite == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_likes;
      AppCompatImageView ivServiceDirBusinessLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessLikes == null) {
        break missingId;
      }

      // This sits between lookups but does not touch id. If the root is not a LinearLayout, the
      // cast throws ClassCastException, which bypasses the missing-view path.
      LinearLayout llytServiceDirBusinessRoot = (LinearLayout) rootView;

      // The remaining three text views are still required. For example, if only
      // tv_service_dir_business_street_address is absent, the six lookups above and this one
      // succeed, id then becomes the street address id, and the exception names it.
      id = R.id.tv_service_dir_business_likes;
      TextView tvServiceDirBusinessLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessLikes == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_street_address;
      TextView tvServiceDirBusinessStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessStreetAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_title;
      TextView tvServiceDirBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessTitle == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as
      // llytServiceDirBusinessRoot.
      return new ItemServiceDirBusinessBinding((LinearLayout) rootView,
          ivServiceDirBusinessActionCall, ivServiceDirBusinessActionEmail,
          ivServiceDirBusinessActionLocation, ivServiceDirBusinessActionShare,
          ivServiceDirBusinessActionWebsite, ivServiceDirBusinessLikes, llytServiceDirBusinessRoot,
          tvServiceDirBusinessLikes, tvServiceDirBusinessStreetAddress, tvServiceDirBusinessTitle);
    }
    // getResourceName gives the full package:id/entry form, so when the title view is absent the
    // message reads "Missing required view with ID: <package>:id/tv_service_dir_business_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
