/*
 * Binds the date and name TextViews of the list_item_reports_item layout under a LinearLayout
 * root. Only the three-argument inflate is offered, and it passes the new tree to bind, which
 * requires both ids and otherwise throws with the missing view's resource name.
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

/** The views of a report row in the reports list. */
public final class ListItemReportsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewReportDate;

  @NonNull
  public final TextView textViewReportName;

  /**
   * Private; bind supplies both text views after checking them for null.
   */
  private ListItemReportsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewReportDate, @NonNull TextView textViewReportName) {
    this.rootView = rootView;
    this.textViewReportDate = textViewReportDate;
    this.textViewReportName = textViewReportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's own root, which bind expects; a true attachToParent
    // then adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_reports_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReportsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Date is looked up before name, so a row missing both reports textView_report_date.
      id = R.id.textView_report_date;
      TextView textViewReportDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportDate == null) {
        break missingId;
      }

      id = R.id.textView_report_name;
      TextView textViewReportName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new ListItemReportsItemBinding((LinearLayout) rootView, textViewReportDate,
          textViewReportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
