/*
 * Binds a page indicator layout made of three TextViews (current page, separator and total pages)
 * under a ConstraintLayout root. inflate builds the views and hands the root to bind. bind looks
 * the three views up by id in that order and builds the object only when all of them are found. No
 * text is set here, so the views keep whatever the layout gives them.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ViewPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final TextView pageSeparator;

  @NonNull
  public final TextView totalPages;

  /**
   * Reached only through bind, after all three lookups have returned views.
   */
  private ViewPageIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPage, @NonNull TextView pageSeparator,
      @NonNull TextView totalPages) {
    this.rootView = rootView;
    this.currentPage = currentPage;
    this.pageSeparator = pageSeparator;
    this.totalPages = totalPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the manual addView below is the only
    // attach and happens at most once.
    View root = inflater.inflate(R.layout.view_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.current_page;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.page_separator;
      TextView pageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pageSeparator == null) {
        // Example: with current_page present but page_separator absent, id equals
        // R.id.page_separator here and total_pages is never looked up.
        break missingId;
      }

      id = R.id.total_pages;
      TextView totalPages = ViewBindings.findChildViewById(rootView, id);
      if (totalPages == null) {
        break missingId;
      }

      return new ViewPageIndicatorBinding((ConstraintLayout) rootView, currentPage, pageSeparator,
          totalPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks one of the three required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
