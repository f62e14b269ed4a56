/*
 * Exposes the views of content_report_history, a FrameLayout-rooted layout, as typed fields, with
 * its two included layouts held as nested bindings. Both inflate overloads end in bind, which
 * resolves the nine IDs in a fixed order and binds each included layout through its own class.
 * bind then builds the instance through the private constructor. A missing ID stops the lookup and
 * throws with that ID's resource name, so a binding either has every field set or is not created.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class ContentReportHistoryBinding implements ViewBinding {
  /**
   * The FrameLayout top element returned by getRoot; because bind casts to FrameLayout, the layout
   * must declare one at its root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout historyLinearLayout;

  @NonNull
  public final LinearLayout historyReportItemsLayout;

  /**
   * Nested binding of type IncludeEmptyViewBinding; its children are fields of that object, not of
   * this class.
   */
  @NonNull
  public final IncludeEmptyViewBinding includedPatientHistoryEmptyView;

  @NonNull
  public final HistoryPatientInfoLayoutBinding includedPatientReport;

  /**
   * A view type from the smoothprogressbar library, resolved by the same generic lookup as the
   * platform views.
   */
  @NonNull
  public final SmoothProgressBar patientReportsHistorySmoothProgress;

  @NonNull
  public final CardView reportHistoryHeaderCard;

  @NonNull
  public final TextView reportHistoryHeaderTextView;

  @NonNull
  public final RecyclerView reportHistoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout reportHistorySwipeRefresh;

  private ContentReportHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout historyLinearLayout,
      @NonNull LinearLayout historyReportItemsLayout,
      @NonNull IncludeEmptyViewBinding includedPatientHistoryEmptyView,
      @NonNull HistoryPatientInfoLayoutBinding includedPatientReport,
      @NonNull SmoothProgressBar patientReportsHistorySmoothProgress,
      @NonNull CardView reportHistoryHeaderCard, @NonNull TextView reportHistoryHeaderTextView,
      @NonNull RecyclerView reportHistoryRecyclerView,
      @NonNull SwipeRefreshLayout reportHistorySwipeRefresh) {
    this.rootView = rootView;
    this.historyLinearLayout = historyLinearLayout;
    this.historyReportItemsLayout = historyReportItemsLayout;
    this.includedPatientHistoryEmptyView = includedPatientHistoryEmptyView;
    this.includedPatientReport = includedPatientReport;
    this.patientReportsHistorySmoothProgress = patientReportsHistorySmoothProgress;
    this.reportHistoryHeaderCard = reportHistoryHeaderCard;
    this.reportHistoryHeaderTextView = reportHistoryHeaderTextView;
    this.reportHistoryRecyclerView = reportHistoryRecyclerView;
    this.reportHistorySwipeRefresh = reportHistorySwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to inflate is always false; attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.content_report_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view. If
    // report_history_header_card is absent, the two LinearLayouts and both included layouts have
    // already been checked, while the text view, recycler view and swipe refresh are never looked
    // up.
    missingId: {
      id = R.id.history_linear_layout;
      LinearLayout historyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLinearLayout == null) {
        break missingId;
      }

      id = R.id.history_report_items_layout;
      LinearLayout historyReportItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyReportItemsLayout == null) {
        break missingId;
      }

      id = R.id.included_patient_history_empty_view;
      View includedPatientHistoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includedPatientHistoryEmptyView == null) {
        break missingId;
      }
      // Binding the included layout runs that class's own lookups, which can throw for a view
      // missing inside it before the remaining IDs here are checked.
      IncludeEmptyViewBinding binding_includedPatientHistoryEmptyView = IncludeEmptyViewBinding.bind(includedPatientHistoryEmptyView);

      id = R.id.included_patient_report;
      View includedPatientReport = ViewBindings.findChildViewById(rootView, id);
      if (includedPatientReport == null) {
        break missingId;
      }
      HistoryPatientInfoLayoutBinding binding_includedPatientReport = HistoryPatientInfoLayoutBinding.bind(includedPatientReport);

      id = R.id.patient_reports_history_smooth_progress;
      SmoothProgressBar patientReportsHistorySmoothProgress = ViewBindings.findChildViewById(rootView, id);
      if (patientReportsHistorySmoothProgress == null) {
        break missingId;
      }

      id = R.id.report_history_header_card;
      CardView reportHistoryHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (reportHistoryHeaderCard == null) {
        break missingId;
      }

      id = R.id.report_history_header_text_view;
      TextView reportHistoryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportHistoryHeaderTextView == null) {
        break missingId;
      }

      id = R.id.report_history_recycler_view;
      RecyclerView reportHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.report_history_swipe_refresh;
      SwipeRefreshLayout reportHistorySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reportHistorySwipeRefresh == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views; a root that is not a
      // FrameLayout makes the cast throw.
      return new ContentReportHistoryBinding((FrameLayout) rootView, historyLinearLayout,
          historyReportItemsLayout, binding_includedPatientHistoryEmptyView,
          binding_includedPatientReport, patientReportsHistorySmoothProgress,
          reportHistoryHeaderCard, reportHistoryHeaderTextView, reportHistoryRecyclerView,
          reportHistorySwipeRefresh);
    }
    // getResourceName maps the failing numeric ID to its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
