/*
 * Wraps the view tree of the item_service_dir_category layout in typed fields, so callers reach
 * its background image, icon, item container and title without repeating id lookups. Either
 * inflate overload builds the tree and hands its root to bind. bind can also be used alone on a
 * tree that is already inflated. It looks up each required child, throws when one is absent, and
 * otherwise builds an immutable holder whose RelativeLayout root is exposed twice: through getRoot
 * and as rlytServiceDirCategoryRoot.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ItemServiceDirCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivServiceDirCategoryBg;

  @NonNull
  public final AppCompatImageView ivServiceDirCategoryIcon;

  @NonNull
  public final LinearLayout llytServiceDirCategoryItem;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this field has no lookup or
   * missing-view check of its own.
   */
  @NonNull
  public final RelativeLayout rlytServiceDirCategoryRoot;

  @NonNull
  public final TextView tvServiceDirCategoryTitle;

  private ItemServiceDirCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivServiceDirCategoryBg,
      @NonNull AppCompatImageView ivServiceDirCategoryIcon,
      @NonNull LinearLayout llytServiceDirCategoryItem,
      @NonNull RelativeLayout rlytServiceDirCategoryRoot,
      @NonNull TextView tvServiceDirCategoryTitle) {
    this.rootView = rootView;
    this.ivServiceDirCategoryBg = ivServiceDirCategoryBg;
    this.ivServiceDirCategoryIcon = ivServiceDirCategoryIcon;
    this.llytServiceDirCategoryItem = llytServiceDirCategoryItem;
    this.rlytServiceDirCategoryRoot = rlytServiceDirCategoryRoot;
    this.tvServiceDirCategoryTitle = tvServiceDirCategoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDirCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDirCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns this layout's own root
    // rather than parent, and bind needs that root. parent is still passed so the root's layout
    // params are built for it. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_service_dir_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDirCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_service_dir_category_bg;
      AppCompatImageView ivServiceDirCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirCategoryBg == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_category_icon;
      AppCompatImageView ivServiceDirCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirCategoryIcon == null) {
        break missingId;
      }

      id = R.id.llyt_service_dir_category_item;
      LinearLayout llytServiceDirCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceDirCategoryItem == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root itself. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rlytServiceDirCategoryRoot = (RelativeLayout) rootView;

      id = R.id.tv_service_dir_category_title;
      TextView tvServiceDirCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirCategoryTitle == null) {
        break missingId;
      }

      return new ItemServiceDirCategoryBinding((RelativeLayout) rootView, ivServiceDirCategoryBg,
          ivServiceDirCategoryIcon, llytServiceDirCategoryItem, rlytServiceDirCategoryRoot,
          tvServiceDirCategoryTitle);
    }
    // Reached only through a break, so id holds the first absent view. Checks run in field order:
    // if the icon and the title are both missing, the message names iv_service_dir_category_icon.
    // getResourceName yields the package:type/entry form, ending here in
    // id/iv_service_dir_category_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
