/*
 * Wraps the list_item_report_expanded layout, whose root is a RelativeLayout, in an object with
 * one typed field per view. inflate builds the view tree and hands it to bind. bind finds each
 * required child by id, takes the root itself as reportExpandedCell, and calls the private
 * constructor only when all are present. A missing child ends in a NullPointerException naming its
 * id, so no instance ever has an empty field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemReportExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView chevronImageView;

  @NonNull
  public final TextView completeReportLabel;

  @NonNull
  public final TextView dateReportLabel;

  @NonNull
  public final LinearLayout detailsLinearLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView priorityReportLabel;

  @NonNull
  public final TextView readReportLabel;

  /**
   * The same object as rootView. bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout reportExpandedCell;

  @NonNull
  public final TextView textViewReportComplete;

  @NonNull
  public final TextView textViewReportDate;

  @NonNull
  public final TextView textViewReportPriority;

  @NonNull
  public final TextView textViewReportRead;

  private ListItemReportExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chevronImageView, @NonNull TextView completeReportLabel,
      @NonNull TextView dateReportLabel, @NonNull LinearLayout detailsLinearLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView priorityReportLabel,
      @NonNull TextView readReportLabel, @NonNull RelativeLayout reportExpandedCell,
      @NonNull TextView textViewReportComplete, @NonNull TextView textViewReportDate,
      @NonNull TextView textViewReportPriority, @NonNull TextView textViewReportRead) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.completeReportLabel = completeReportLabel;
    this.dateReportLabel = dateReportLabel;
    this.detailsLinearLayout = detailsLinearLayout;
    this.linearLayout = linearLayout;
    this.priorityReportLabel = priorityReportLabel;
    this.readReportLabel = readReportLabel;
    this.reportExpandedCell = reportExpandedCell;
    this.textViewReportComplete = textViewReportComplete;
    this.textViewReportDate = textViewReportDate;
    this.textViewReportPriority = textViewReportPriority;
    this.textViewReportRead = textViewReportRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReportExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReportExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of parent, so bind receives the view
    // it expects. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_report_expanded, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReportExpandedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first missing view, leaving id set to that
    // view's id for the message after the block. For example, if chevron_imageView exists but
    // complete_report_label does not, the break leaves id at R.id.complete_report_label.
    missingId: {
      id = R.id.chevron_imageView;
      AppCompatImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.complete_report_label;
      TextView completeReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeReportLabel == null) {
        break missingId;
      }

      id = R.id.date_report_label;
      TextView dateReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateReportLabel == null) {
        break missingId;
      }

      id = R.id.details_linearLayout;
      LinearLayout detailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.priority_report_label;
      TextView priorityReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (priorityReportLabel == null) {
        break missingId;
      }

      id = R.id.read_report_label;
      TextView readReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (readReportLabel == null) {
        break missingId;
      }

      // The cast runs only after the first seven lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view exception.
      RelativeLayout reportExpandedCell = (RelativeLayout) rootView;

      id = R.id.textView_report_complete;
      TextView textViewReportComplete = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportComplete == null) {
        break missingId;
      }

      id = R.id.textView_report_date;
      TextView textViewReportDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportDate == null) {
        break missingId;
      }

      id = R.id.textView_report_priority;
      TextView textViewReportPriority = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportPriority == null) {
        break missingId;
      }

      id = R.id.textView_report_read;
      TextView textViewReportRead = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportRead == null) {
        break missingId;
      }

      // rootView and reportExpandedCell receive the same object. The remaining arguments must
      // follow the constructor's parameter order, since several share the type TextView.
      return new ListItemReportExpandedBinding((RelativeLayout) rootView, chevronImageView,
          completeReportLabel, dateReportLabel, detailsLinearLayout, linearLayout,
          priorityReportLabel, readReportLabel, reportExpandedCell, textViewReportComplete,
          textViewReportDate, textViewReportPriority, textViewReportRead);
    }
    // Reached only through a break. id holds the failed lookup's id, and getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
