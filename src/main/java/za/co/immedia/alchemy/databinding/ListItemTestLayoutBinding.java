/*
 * Gives typed access to R.layout.list_item_test_layout, a CardView root that holds a flag View,
 * three TextViews and a RelativeLayout. Both inflate overloads end in bind. bind first casts the
 * root, then checks the five children by id in order, throwing with the resource name of the first
 * missing one. listItemTestLayout and rootView end up referring to the same CardView object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemTestLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and getRoot(). bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final CardView listItemTestLayout;

  @NonNull
  public final View testFlagIndicatorView;

  @NonNull
  public final TextView testResultName;

  @NonNull
  public final TextView testResultRangeText;

  @NonNull
  public final TextView testResultText;

  @NonNull
  public final RelativeLayout testResultsRelativeLayout;

  private ListItemTestLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView listItemTestLayout, @NonNull View testFlagIndicatorView,
      @NonNull TextView testResultName, @NonNull TextView testResultRangeText,
      @NonNull TextView testResultText, @NonNull RelativeLayout testResultsRelativeLayout) {
    this.rootView = rootView;
    this.listItemTestLayout = listItemTestLayout;
    this.testFlagIndicatorView = testFlagIndicatorView;
    this.testResultName = testResultName;
    this.testResultRangeText = testResultRangeText;
    this.testResultText = testResultText;
    this.testResultsRelativeLayout = testResultsRelativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this CardView. A parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.list_item_test_layout, parent, false);
    // parent must be non-null whenever this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTestLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The cast comes before id is first set, so a root of another type throws ClassCastException
      // at once and id is never read. It is also why this view can never be reported as missing.
      CardView listItemTestLayout = (CardView) rootView;

      // From here, each failed lookup breaks out with id set. For example, if test_result_text is
      // absent, the first three lookups pass and id is R.id.test_result_text when the block exits.
      id = R.id.test_flag_indicator_view;
      View testFlagIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (testFlagIndicatorView == null) {
        break missingId;
      }

      id = R.id.test_result_name;
      TextView testResultName = ViewBindings.findChildViewById(rootView, id);
      if (testResultName == null) {
        break missingId;
      }

      id = R.id.test_result_range_text;
      TextView testResultRangeText = ViewBindings.findChildViewById(rootView, id);
      if (testResultRangeText == null) {
        break missingId;
      }

      id = R.id.test_result_text;
      TextView testResultText = ViewBindings.findChildViewById(rootView, id);
      if (testResultText == null) {
        break missingId;
      }

      id = R.id.test_results_relative_layout;
      RelativeLayout testResultsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (testResultsRelativeLayout == null) {
        break missingId;
      }

      return new ListItemTestLayoutBinding((CardView) rootView, listItemTestLayout,
          testFlagIndicatorView, testResultName, testResultRangeText, testResultText,
          testResultsRelativeLayout);
    }
    // getResourceName converts the id into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
