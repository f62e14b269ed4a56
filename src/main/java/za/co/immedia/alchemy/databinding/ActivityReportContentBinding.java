/*
 * Wraps the view tree of the activity_report_content layout in one object whose fields hold each
 * required child view, so callers reach them without repeated id lookups. Both inflate methods
 * build the tree from the layout resource and hand its root to bind. bind finds every required
 * view and wraps the loading_indicator subtree in its own LoadingIndicatorBinding. It then either
 * returns a fully populated binding or throws, naming the first absent id. No instance has a null
 * field, because the constructor is private and bind calls it only after every lookup succeeded.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.contentmoderation.customviews.CmMessageBubble;

public final class ActivityReportContentBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CmMessageBubble cmReportMessage;

  @NonNull
  public final View lineSpacer;

  /**
   * Holds a binding for the included subtree rather than a View; it is filled by
   * LoadingIndicatorBinding.bind during this class's bind.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final TextView multiPickerSelections;

  @NonNull
  public final TextView multiPickerWidget;

  @NonNull
  public final Button reportContentButton;

  @NonNull
  public final AppCompatEditText reportDescriptionInput;

  @NonNull
  public final TextView reportDescriptionLabel;

  private ActivityReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull Button cancelButton,
      @NonNull CmMessageBubble cmReportMessage, @NonNull View lineSpacer,
      @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull TextView multiPickerSelections, @NonNull TextView multiPickerWidget,
      @NonNull Button reportContentButton, @NonNull AppCompatEditText reportDescriptionInput,
      @NonNull TextView reportDescriptionLabel) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.cancelButton = cancelButton;
    this.cmReportMessage = cmReportMessage;
    this.lineSpacer = lineSpacer;
    this.loadingIndicator = loadingIndicator;
    this.multiPickerSelections = multiPickerSelections;
    this.multiPickerWidget = multiPickerWidget;
    this.reportContentButton = reportContentButton;
    this.reportDescriptionInput = reportDescriptionInput;
    this.reportDescriptionLabel = reportDescriptionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the layout's own root is returned and passed to bind. Attaching is then done by
    // hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionButtonLayout;
      LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cmReportMessage;
      CmMessageBubble cmReportMessage = ViewBindings.findChildViewById(rootView, id);
      if (cmReportMessage == null) {
        break missingId;
      }

      id = R.id.lineSpacer;
      View lineSpacer = ViewBindings.findChildViewById(rootView, id);
      if (lineSpacer == null) {
        break missingId;
      }

      // This id marks an included layout, so it is found as a plain View and then wrapped by
      // LoadingIndicatorBinding.bind. That call runs before any of the remaining ids below are
      // checked.
      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.multiPickerSelections;
      TextView multiPickerSelections = ViewBindings.findChildViewById(rootView, id);
      if (multiPickerSelections == null) {
        break missingId;
      }

      id = R.id.multiPickerWidget;
      TextView multiPickerWidget = ViewBindings.findChildViewById(rootView, id);
      if (multiPickerWidget == null) {
        break missingId;
      }

      id = R.id.reportContentButton;
      Button reportContentButton = ViewBindings.findChildViewById(rootView, id);
      if (reportContentButton == null) {
        break missingId;
      }

      id = R.id.reportDescriptionInput;
      AppCompatEditText reportDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (reportDescriptionInput == null) {
        break missingId;
      }

      id = R.id.reportDescriptionLabel;
      TextView reportDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportDescriptionLabel == null) {
        break missingId;
      }

      return new ActivityReportContentBinding((ConstraintLayout) rootView, actionButtonLayout,
          cancelButton, cmReportMessage, lineSpacer, binding_loadingIndicator,
          multiPickerSelections, multiPickerWidget, reportContentButton, reportDescriptionInput,
          reportDescriptionLabel);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if both
    // cancelButton and lineSpacer are absent, cancelButton is checked first, so only its full
    // resource name is reported. getResourceName itself throws Resources.NotFoundException for an
    // id unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
