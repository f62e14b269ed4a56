/*
 * Binds the cosmos_featured_news_card_item layout, rooted in a ConstraintLayout, to three
 * AppCompatImageView fields and two AppCompatTextView fields. Inflation hands the root to bind,
 * which resolves the five IDs in order and calls the private constructor only when all are found.
 * Otherwise bind throws and names the first missing ID. No included layouts are involved, so no
 * nested bindings are built.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class CosmosFeaturedNewsCardItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind requires it to be a ConstraintLayout because of the
   * cast made when constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final AppCompatImageView ivNewsThumb;

  @NonNull
  public final AppCompatImageView ivVideoIcon;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private CosmosFeaturedNewsCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLockIcon, @NonNull AppCompatImageView ivNewsThumb,
      @NonNull AppCompatImageView ivVideoIcon, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivLockIcon = ivLockIcon;
    this.ivNewsThumb = ivNewsThumb;
    this.ivVideoIcon = ivVideoIcon;
    this.tvCategory = tvCategory;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CosmosFeaturedNewsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CosmosFeaturedNewsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to inflate; attaching happens separately through addView,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cosmos_featured_news_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CosmosFeaturedNewsCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order is iv_lock_icon, iv_news_thumb, iv_video_icon, tv_category, tv_news_title; if
    // iv_news_thumb is missing, id is left at that value and the last three are never searched.
    missingId: {
      id = R.id.iv_lock_icon;
      AppCompatImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_news_thumb;
      AppCompatImageView ivNewsThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsThumb == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      AppCompatImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new CosmosFeaturedNewsCardItemBinding((ConstraintLayout) rootView, ivLockIcon,
          ivNewsThumb, ivVideoIcon, tvCategory, tvNewsTitle);
    }
    // id holds the ID whose lookup returned null, so the message names exactly the view that
    // stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
