/*
 * Binds the list_item_mix_category layout, which needs just two children, a chevron image and a
 * title text, under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * looks up chevron and then title_text_view, and only if both exist does it create the holder;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemMixCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ListItemMixCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMixCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the item root even when a parent is given; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_mix_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMixCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once both children have been found.
      return new ListItemMixCategoryBinding((ConstraintLayout) rootView, chevron, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
