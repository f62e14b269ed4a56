/*
 * Binds the row_trending_item layout, whose CardView root holds a single TrendingItemView exposed
 * as cvTrendingItem. inflate inflates detached, optionally attaches to the parent, and calls bind,
 * which needs only one lookup.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.commonresourcekit.component.TrendingItemView;

public final class RowTrendingItemBinding implements ViewBinding {
  private final CardView rootView;

  public final TrendingItemView cvTrendingItem;

  private RowTrendingItemBinding(CardView rootView, TrendingItemView cvTrendingItem) {
    this.rootView = rootView;
    this.cvTrendingItem = cvTrendingItem;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_trending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrendingItemBinding bind(@NonNull View rootView) {
    // With a single required child, the id is used directly instead of being tracked in a variable
    // across a labeled block.
    TrendingItemView cvTrendingItem = ViewBindings.findChildViewById(rootView, R.id.cvTrendingItem);
    if (cvTrendingItem == null) {
      // A missing TrendingItemView is reported by its full resource name; a view with this id of
      // another type fails on the assignment instead.
      String missingId = rootView.getResources().getResourceName(R.id.cvTrendingItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a CardView, otherwise ClassCastException.
    return new RowTrendingItemBinding((CardView) rootView, cvTrendingItem);
  }
}
