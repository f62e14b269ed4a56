/*
 * Binds the views of the cosmos_news_card_item layout to typed fields: a thumbnail, lock and video
 * icons, and category, title and sponsored texts. Callers then reach these views without doing
 * their own lookups. Both inflate overloads end in bind. bind checks all six child ids in a fixed
 * order and only then builds the object through the private constructor, so an instance never
 * holds a null view. A missing child instead raises an exception that names its id.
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

public final class CosmosNewsCardItemBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvSponsored;

  private CosmosNewsCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLockIcon, @NonNull AppCompatImageView ivNewsThumb,
      @NonNull AppCompatImageView ivVideoIcon, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvNewsTitle, @NonNull AppCompatTextView tvSponsored) {
    this.rootView = rootView;
    this.ivLockIcon = ivLockIcon;
    this.ivNewsThumb = ivNewsThumb;
    this.ivVideoIcon = ivVideoIcon;
    this.tvCategory = tvCategory;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSponsored = tvSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CosmosNewsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CosmosNewsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that container
    // without adding the view. Adding happens below, and only when asked; asking to attach with a
    // null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.cosmos_news_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CosmosNewsCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // On the first null lookup, id still holds that view's id. For example, with iv_news_thumb
      // absent the break leaves id as R.id.iv_news_thumb, and the lock icon already found is
      // dropped.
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

      id = R.id.tv_sponsored;
      AppCompatTextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new CosmosNewsCardItemBinding((ConstraintLayout) rootView, ivLockIcon, ivNewsThumb,
          ivVideoIcon, tvCategory, tvNewsTitle, tvSponsored);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
