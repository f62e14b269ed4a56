/*
 * Binds the list_item_report_tests layout, a LinearLayout root holding fourteen TextViews in seven
 * pairs, each a Label view beside a Textview view. inflate creates the tree and passes it to bind.
 * bind checks all fourteen children in a fixed order and builds the instance only if each is
 * found; otherwise it throws a NullPointerException naming the first missing id. Unlike the detail
 * and expanded bindings, no public field refers to the root, which is reachable only through
 * getRoot.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * The fields come in seven Label/Textview pairs, one pair each for comment, delta, direction,
 * name, range, result and unit.
 */
public final class ListItemReportTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testCommentLabel;

  @NonNull
  public final TextView testCommentTextview;

  @NonNull
  public final TextView testDeltaLabel;

  @NonNull
  public final TextView testDeltaTextview;

  @NonNull
  public final TextView testDirectionLabel;

  @NonNull
  public final TextView testDirectionTextview;

  @NonNull
  public final TextView testNameLabel;

  @NonNull
  public final TextView testNameTextview;

  @NonNull
  public final TextView testRangeLabel;

  @NonNull
  public final TextView testRangeTextview;

  @NonNull
  public final TextView testResultLabel;

  @NonNull
  public final TextView testResultTextview;

  @NonNull
  public final TextView testUnitLabel;

  @NonNull
  public final TextView testUnitTextview;

  /**
   * Every parameter after the root is a TextView, so the compiler cannot catch a swapped pair.
   * bind must pass them in exactly this order.
   */
  private ListItemReportTestsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView testCommentLabel, @NonNull TextView testCommentTextview,
      @NonNull TextView testDeltaLabel, @NonNull TextView testDeltaTextview,
      @NonNull TextView testDirectionLabel, @NonNull TextView testDirectionTextview,
      @NonNull TextView testNameLabel, @NonNull TextView testNameTextview,
      @NonNull TextView testRangeLabel, @NonNull TextView testRangeTextview,
      @NonNull TextView testResultLabel, @NonNull TextView testResultTextview,
      @NonNull TextView testUnitLabel, @NonNull TextView testUnitTextview) {
    this.rootView = rootView;
    this.testCommentLabel = testCommentLabel;
    this.testCommentTextview = testCommentTextview;
    this.testDeltaLabel = testDeltaLabel;
    this.testDeltaTextview = testDeltaTextview;
    this.testDirectionLabel = testDirectionLabel;
    this.testDirectionTextview = testDirectionTextview;
    this.testNameLabel = testNameLabel;
    this.testNameTextview = testNameTextview;
    this.testRangeLabel = testRangeLabel;
    this.testRangeTextview = testRangeTextview;
    this.testResultLabel = testResultLabel;
    this.testResultTextview = testResultTextview;
    this.testUnitLabel = testUnitLabel;
    this.testUnitTextview = testUnitTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReportTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReportTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent. The parent, if present,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_report_tests, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds all fourteen ids. It is cast only at the end, after
   * every lookup has passed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public static ListItemReportTestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed. For example, if only test_range_textview is
    // missing, the first nine lookups pass, the tenth breaks, and the message names
    // test_range_textview. Views that come later are never checked.
    missingId: {
      id = R.id.test_comment_label;
      // findChildViewById looks below rootView, not at it, and casts the match to TextView. A view
      // of an incompatible class under this id throws ClassCastException.
      TextView testCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (testCommentLabel == null) {
        break missingId;
      }

      id = R.id.test_comment_textview;
      TextView testCommentTextview = ViewBindings.findChildViewById(rootView, id);
      if (testCommentTextview == null) {
        break missingId;
      }

      id = R.id.test_delta_label;
      TextView testDeltaLabel = ViewBindings.findChildViewById(rootView, id);
      if (testDeltaLabel == null) {
        break missingId;
      }

      id = R.id.test_delta_textview;
      TextView testDeltaTextview = ViewBindings.findChildViewById(rootView, id);
      if (testDeltaTextview == null) {
        break missingId;
      }

      id = R.id.test_direction_label;
      TextView testDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (testDirectionLabel == null) {
        break missingId;
      }

      id = R.id.test_direction_textview;
      TextView testDirectionTextview = ViewBindings.findChildViewById(rootView, id);
      if (testDirectionTextview == null) {
        break missingId;
      }

      id = R.id.test_name_label;
      TextView testNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (testNameLabel == null) {
        break missingId;
      }

      id = R.id.test_name_textview;
      TextView testNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (testNameTextview == null) {
        break missingId;
      }

      id = R.id.test_range_label;
      TextView testRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (testRangeLabel == null) {
        break missingId;
      }

      id = R.id.test_range_textview;
      TextView testRangeTextview = ViewBindings.findChildViewById(rootView, id);
      if (testRangeTextview == null) {
        break missingId;
      }

      id = R.id.test_result_label;
      TextView testResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (testResultLabel == null) {
        break missingId;
      }

      id = R.id.test_result_textview;
      TextView testResultTextview = ViewBindings.findChildViewById(rootView, id);
      if (testResultTextview == null) {
        break missingId;
      }

      id = R.id.test_unit_label;
      TextView testUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (testUnitLabel == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all fourteen fields are known to be non-null.
      id = R.id.test_unit_textview;
      TextView testUnitTextview = ViewBindings.findChildViewById(rootView, id);
      if (testUnitTextview == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; label and value views of a pair must not be
      // swapped.
      return new ListItemReportTestsBinding((LinearLayout) rootView, testCommentLabel,
          testCommentTextview, testDeltaLabel, testDeltaTextview, testDirectionLabel,
          testDirectionTextview, testNameLabel, testNameTextview, testRangeLabel, testRangeTextview,
          testResultLabel, testResultTextview, testUnitLabel, testUnitTextview);
    }
    // Reached only through a break. getResourceName converts the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
