/*
 * Wraps the dialog_cm_report_success layout, exposing its block-member section, confirm and
 * dismiss buttons, message bubble, categories text and title as final fields. The inflate
 * overloads create the view hierarchy and pass its root to bind, which resolves the six children
 * in the order the fields are declared. A binding is constructed only when all six are found, so
 * callers can use every field without null checks. A layout lacking any of them fails at bind time
 * with a NullPointerException naming the first gap.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.contentmoderation.customviews.CmMessageBubble;

public final class DialogCmReportSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as LinearLayout, so the view with id block_member_layout must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout blockMemberLayout;

  @NonNull
  public final MaterialButton cmConfirmActionButton;

  @NonNull
  public final MaterialButton cmDismissButton;

  @NonNull
  public final CmMessageBubble cmReportBubble;

  @NonNull
  public final TextView cmReportCategories;

  @NonNull
  public final TextView reportTitle;

  /**
   * The constructor takes the views already checked by bind and stores them without further
   * checks.
   */
  private DialogCmReportSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockMemberLayout,
      @NonNull MaterialButton cmConfirmActionButton,
      @NonNull MaterialButton cmDismissButton,
      @NonNull CmMessageBubble cmReportBubble,
      @NonNull TextView cmReportCategories,
      @NonNull TextView reportTitle) {
    this.rootView = rootView;
    this.blockMemberLayout = blockMemberLayout;
    this.cmConfirmActionButton = cmConfirmActionButton;
    this.cmDismissButton = cmDismissButton;
    this.cmReportBubble = cmReportBubble;
    this.cmReportCategories = cmReportCategories;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCmReportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCmReportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. When it is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_cm_report_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCmReportSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.block_member_layout;
      LinearLayout blockMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockMemberLayout == null) {
        break missingId;
      }

      id = R.id.cm_confirmActionButton;
      MaterialButton cmConfirmActionButton = ViewBindings.findChildViewById(rootView, id);
      if (cmConfirmActionButton == null) {
        break missingId;
      }

      id = R.id.cm_dismissButton;
      MaterialButton cmDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (cmDismissButton == null) {
        break missingId;
      }

      id = R.id.cm_report_bubble;
      CmMessageBubble cmReportBubble = ViewBindings.findChildViewById(rootView, id);
      if (cmReportBubble == null) {
        break missingId;
      }

      id = R.id.cm_report_categories;
      TextView cmReportCategories = ViewBindings.findChildViewById(rootView, id);
      if (cmReportCategories == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root, matching the type getRoot returns.
      return new DialogCmReportSuccessBinding((RelativeLayout) rootView, blockMemberLayout,
          cmConfirmActionButton, cmDismissButton, cmReportBubble, cmReportCategories, reportTitle);
    }
    // The value left in id is the one that failed, e.g. report_title when the first five lookups
    // passed and only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
