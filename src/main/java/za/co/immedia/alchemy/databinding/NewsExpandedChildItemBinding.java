/*
 * Provides typed access to the news_expanded_child_item layout, a single AppCompatTextView that is
 * both root and tvNewsChildItem. Both inflate methods pass the inflated view to bind. bind rejects
 * null, casts the root and stores that one view in both fields.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * A view binding class for the layout news_expanded_child_item.
 */
public final class NewsExpandedChildItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvNewsChildItem;

  private NewsExpandedChildItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvNewsChildItem) {
    this.rootView = rootView;
    this.tvNewsChildItem = tvNewsChildItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsExpandedChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsExpandedChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent even when not attaching; addView below runs only for a
    // true flag and needs parent to be non-null.
    View root = inflater.inflate(R.layout.news_expanded_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsExpandedChildItemBinding bind(@NonNull View rootView) {
    // Explicit null check gives a NullPointerException with the message rootView, since this
    // layout has no child lookup that would otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so the cast below is the sole type check; a mismatch
    // throws ClassCastException.
    AppCompatTextView tvNewsChildItem = (AppCompatTextView) rootView;

    return new NewsExpandedChildItemBinding((AppCompatTextView) rootView, tvNewsChildItem);
  }
}
