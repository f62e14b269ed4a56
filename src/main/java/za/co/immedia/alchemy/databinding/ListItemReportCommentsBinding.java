/*
 * Binds a report comment row, a LinearLayout root with one TextView for the comment and one for
 * the department. inflate creates the tree, and bind either fills both fields or throws, naming
 * the missing id.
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

public final class ListItemReportCommentsBinding implements ViewBinding {
  /**
   * Not shared with any public field; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idReportComment;

  @NonNull
  public final TextView idReportDepartment;

  private ListItemReportCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idReportComment, @NonNull TextView idReportDepartment) {
    this.rootView = rootView;
    this.idReportComment = idReportComment;
    this.idReportDepartment = idReportDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReportCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReportCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches explicitly when asked, so bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.list_item_report_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReportCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The comment view is checked before the department view; the first null lookup decides
      // which id the exception names.
      id = R.id.id_report_comment;
      TextView idReportComment = ViewBindings.findChildViewById(rootView, id);
      if (idReportComment == null) {
        break missingId;
      }

      id = R.id.id_report_department;
      TextView idReportDepartment = ViewBindings.findChildViewById(rootView, id);
      if (idReportDepartment == null) {
        break missingId;
      }

      // Reached only when both views are found; the cast to LinearLayout throws ClassCastException
      // if the root is some other type.
      return new ListItemReportCommentsBinding((LinearLayout) rootView, idReportComment,
          idReportDepartment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
