/*
 * Binds the dialog_cm_block layout to final typed fields: a RelativeLayout root holding two
 * buttons, a CmMessageBubble and a categories text view. Either inflate overload creates the view
 * and passes it to bind. bind looks up the four children in a fixed order and constructs the
 * binding only when all are present; otherwise it throws before any instance exists.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.contentmoderation.customviews.CmMessageBubble;

public final class DialogCmBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cmConfirmActionButton;

  @NonNull
  public final Button cmDismissButton;

  @NonNull
  public final CmMessageBubble cmReportBubble;

  @NonNull
  public final TextView cmReportCategories;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument against null.
   */
  private DialogCmBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cmConfirmActionButton, @NonNull Button cmDismissButton,
      @NonNull CmMessageBubble cmReportBubble, @NonNull TextView cmReportCategories) {
    this.rootView = rootView;
    this.cmConfirmActionButton = cmConfirmActionButton;
    this.cmDismissButton = cmDismissButton;
    this.cmReportBubble = cmReportBubble;
    this.cmReportCategories = cmReportCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCmBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCmBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation, and adding to it
    // happens in the next step. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_cm_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCmBlockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cm_confirmActionButton;
      Button cmConfirmActionButton = ViewBindings.findChildViewById(rootView, id);
      if (cmConfirmActionButton == null) {
        break missingId;
      }

      id = R.id.cm_dismissButton;
      Button cmDismissButton = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast without a check, so bind must be given this layout's root or another
      // RelativeLayout with these children.
      return new DialogCmBlockBinding((RelativeLayout) rootView, cmConfirmActionButton,
          cmDismissButton, cmReportBubble, cmReportCategories);
    }
    // Example: if cm_report_bubble is absent, id still holds its value when the block is left, so
    // the message names that id even if cm_report_categories is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
