/*
 * Binds the content_layout_report_detail_tests layout, whose root is a LinearLayout, to typed
 * fields for two included layouts, a second LinearLayout, a SwipeRefreshLayout and a RecyclerView.
 * Inflation always ends in bind, which finds each child by ID in a fixed order and wraps the
 * included layouts in their own bindings. It then calls the private constructor; any missing ID
 * aborts with an exception naming that ID.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ContentLayoutReportDetailTestsBinding implements ViewBinding {
  /**
   * Distinct from reportDetailLinearLayout: this is the layout's top element returned by getRoot,
   * while that field is a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings for included layouts; their inner views are reached through these objects, not
   * as fields of this class.
   */
  @NonNull
  public final IncludeEmptyViewBinding includedEmptyTestsView;

  @NonNull
  public final ListItemReportDetailBinding includedPatientDetails;

  @NonNull
  public final LinearLayout reportDetailLinearLayout;

  @NonNull
  public final SwipeRefreshLayout reportDetailSwipeToRefresh;

  @NonNull
  public final RecyclerView testResultsRecyclerView;

  private ContentLayoutReportDetailTestsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyViewBinding includedEmptyTestsView,
      @NonNull ListItemReportDetailBinding includedPatientDetails,
      @NonNull LinearLayout reportDetailLinearLayout,
      @NonNull SwipeRefreshLayout reportDetailSwipeToRefresh,
      @NonNull RecyclerView testResultsRecyclerView) {
    this.rootView = rootView;
    this.includedEmptyTestsView = includedEmptyTestsView;
    this.includedPatientDetails = includedPatientDetails;
    this.reportDetailLinearLayout = reportDetailLinearLayout;
    this.reportDetailSwipeToRefresh = reportDetailSwipeToRefresh;
    this.testResultsRecyclerView = testResultsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutReportDetailTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutReportDetailTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; when it is true the root is added manually
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_layout_report_detail_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutReportDetailTestsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order: if included_empty_tests_view is missing, the message names it
    // and the four later IDs are never looked up.
    missingId: {
      id = R.id.included_empty_tests_view;
      View includedEmptyTestsView = ViewBindings.findChildViewById(rootView, id);
      if (includedEmptyTestsView == null) {
        break missingId;
      }
      // Binding the included view runs its own checks, so a view missing inside it throws from
      // IncludeEmptyViewBinding.bind before this method continues.
      IncludeEmptyViewBinding binding_includedEmptyTestsView = IncludeEmptyViewBinding.bind(includedEmptyTestsView);

      id = R.id.included_patient_details;
      View includedPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (includedPatientDetails == null) {
        break missingId;
      }
      ListItemReportDetailBinding binding_includedPatientDetails = ListItemReportDetailBinding.bind(includedPatientDetails);

      id = R.id.report_detail_linear_layout;
      LinearLayout reportDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.report_detail_swipe_to_refresh;
      SwipeRefreshLayout reportDetailSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.test_results_recycler_view;
      RecyclerView testResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testResultsRecyclerView == null) {
        break missingId;
      }

      return new ContentLayoutReportDetailTestsBinding((LinearLayout) rootView,
          binding_includedEmptyTestsView, binding_includedPatientDetails, reportDetailLinearLayout,
          reportDetailSwipeToRefresh, testResultsRecyclerView);
    }
    // id still holds the last ID attempted, which is the one that returned null, so
    // getResourceName reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
