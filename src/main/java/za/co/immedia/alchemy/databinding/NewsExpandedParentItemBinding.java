/*
 * Binds the news_expanded_parent_item layout: a RelativeLayout root containing an
 * AppCompatImageView with ID iv_drop_down_arrow and an AppCompatTextView with ID
 * tv_news_parent_item. The inflate methods produce the root and pass it to bind. bind looks up
 * both children in that order, failing on the first one that is missing, and only then casts the
 * root.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * A view binding class for the layout news_expanded_parent_item.
 */
public final class NewsExpandedParentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child view found by ID iv_drop_down_arrow; never null on a constructed binding, because bind
   * throws before construction when it is absent.
   */
  @NonNull
  public final AppCompatImageView ivDropDownArrow;

  @NonNull
  public final AppCompatTextView tvNewsParentItem;

  private NewsExpandedParentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDropDownArrow, @NonNull AppCompatTextView tvNewsParentItem) {
    this.rootView = rootView;
    this.ivDropDownArrow = ivDropDownArrow;
    this.tvNewsParentItem = tvNewsParentItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsExpandedParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsExpandedParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so the parent only lends its layout parameters unless
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.news_expanded_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsExpandedParentItemBinding bind(@NonNull View rootView) {
    // Looked up first, so if both children are missing the exception names iv_drop_down_arrow, not
    // tv_news_parent_item.
    AppCompatImageView ivDropDownArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_drop_down_arrow);
    if (ivDropDownArrow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_drop_down_arrow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findChildViewById returns null when no descendant carries the ID, and the cast throws
    // ClassCastException if a view with this ID is not an AppCompatTextView.
    AppCompatTextView tvNewsParentItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_news_parent_item);
    if (tvNewsParentItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_news_parent_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens last, so type errors in the root surface only after both child lookups
    // have succeeded.
    return new NewsExpandedParentItemBinding((RelativeLayout) rootView, ivDropDownArrow,
        tvNewsParentItem);
  }
}
