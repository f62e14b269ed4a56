/*
 * Wraps R.layout.list_item_test_flag, whose root is a CardView, and exposes its two children as
 * final fields: a plain View and a TextView. inflate builds the tree and hands it to bind. bind
 * finds both children by id and throws an exception naming the first one that is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemTestFlagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View testIndicatorColorView;

  @NonNull
  public final TextView testIndicatorTextView;

  private ListItemTestFlagBinding(@NonNull CardView rootView, @NonNull View testIndicatorColorView,
      @NonNull TextView testIndicatorTextView) {
    this.rootView = rootView;
    this.testIndicatorColorView = testIndicatorColorView;
    this.testIndicatorTextView = testIndicatorTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTestFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row stands alone and its root's XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTestFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the CardView. The addView call below is the
    // only place where the parent gains the child.
    View root = inflater.inflate(R.layout.list_item_test_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTestFlagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.test_indicator_color_view;
      // Typed as a plain View, so a view of any type with this id is accepted.
      View testIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (testIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.test_indicator_text_view;
      TextView testIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (testIndicatorTextView == null) {
        break missingId;
      }

      // rootView must be a CardView. Otherwise the cast throws ClassCastException here, after both
      // lookups have already succeeded.
      return new ListItemTestFlagBinding((CardView) rootView, testIndicatorColorView,
          testIndicatorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
