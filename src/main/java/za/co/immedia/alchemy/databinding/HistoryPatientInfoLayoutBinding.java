/*
 * Binds the history_patient_info_layout view tree, whose CardView root contains twenty children
 * looked up by id. inflate creates the tree and passes its root to bind. bind fetches each child
 * in a fixed order, stops at the first absent one and throws naming it, and otherwise builds an
 * instance holding all of them. The root is reachable two ways, through getRoot and through
 * idRecentReportCardView, which bind fills by casting the root rather than by lookup.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so none is
 * null on any instance that exists.
 */
public final class HistoryPatientInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root, so changes made through either
   * reference affect the one card.
   */
  @NonNull
  public final CardView idRecentReportCardView;

  @NonNull
  public final TextView idReportAge;

  @NonNull
  public final ImageView ivPdf;

  /**
   * Typed as AppCompatImageView, unlike ivPdf and ivShareReport, so the layout must declare this
   * view as AppCompatImageView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivReplyReport;

  @NonNull
  public final ImageView ivShareReport;

  @NonNull
  public final TextView labelReportAge;

  @NonNull
  public final TextView labelReportDob;

  @NonNull
  public final TextView labelReportId;

  @NonNull
  public final TextView labelReportLastUpdate;

  @NonNull
  public final TextView labelReportPatientContact;

  @NonNull
  public final LinearLayout llytAge;

  @NonNull
  public final ConstraintLayout recentReportGridLayout;

  @NonNull
  public final LinearLayout reportEmailIcons;

  @NonNull
  public final AppCompatImageView reportGenderImageView;

  @NonNull
  public final TextView reportLastUpdateText;

  @NonNull
  public final RelativeLayout reportLeftFrame;

  @NonNull
  public final TextView reportPatientContact;

  @NonNull
  public final TextView reportPatientDob;

  @NonNull
  public final TextView reportPatientId;

  @NonNull
  public final TextView reportPatientName;

  @NonNull
  public final RelativeLayout reportRightFrame;

  /**
   * Takes the root and idRecentReportCardView as separate parameters even though bind passes the
   * same object for both.
   */
  private HistoryPatientInfoLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView idRecentReportCardView, @NonNull TextView idReportAge,
      @NonNull ImageView ivPdf, @NonNull AppCompatImageView ivReplyReport,
      @NonNull ImageView ivShareReport, @NonNull TextView labelReportAge,
      @NonNull TextView labelReportDob, @NonNull TextView labelReportId,
      @NonNull TextView labelReportLastUpdate, @NonNull TextView labelReportPatientContact,
      @NonNull LinearLayout llytAge, @NonNull ConstraintLayout recentReportGridLayout,
      @NonNull LinearLayout reportEmailIcons, @NonNull AppCompatImageView reportGenderImageView,
      @NonNull TextView reportLastUpdateText, @NonNull RelativeLayout reportLeftFrame,
      @NonNull TextView reportPatientContact, @NonNull TextView reportPatientDob,
      @NonNull TextView reportPatientId, @NonNull TextView reportPatientName,
      @NonNull RelativeLayout reportRightFrame) {
    this.rootView = rootView;
    this.idRecentReportCardView = idRecentReportCardView;
    this.idReportAge = idReportAge;
    this.ivPdf = ivPdf;
    this.ivReplyReport = ivReplyReport;
    this.ivShareReport = ivShareReport;
    this.labelReportAge = labelReportAge;
    this.labelReportDob = labelReportDob;
    this.labelReportId = labelReportId;
    this.labelReportLastUpdate = labelReportLastUpdate;
    this.labelReportPatientContact = labelReportPatientContact;
    this.llytAge = llytAge;
    this.recentReportGridLayout = recentReportGridLayout;
    this.reportEmailIcons = reportEmailIcons;
    this.reportGenderImageView = reportGenderImageView;
    this.reportLastUpdateText = reportLastUpdateText;
    this.reportLeftFrame = reportLeftFrame;
    this.reportPatientContact = reportPatientContact;
    this.reportPatientDob = reportPatientDob;
    this.reportPatientId = reportPatientId;
    this.reportPatientName = reportPatientName;
    this.reportRightFrame = reportRightFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's own layout_width and layout_height are not turned into
   * layout params; the three-argument form applies them when given a parent.
   */
  @NonNull
  public static HistoryPatientInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPatientInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; with true it would return the
    // parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.history_patient_info_layout, parent, false);
    // This step dereferences parent, so attachToParent may be true only when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPatientInfoLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block with id holding the resource id just tried, skipping the
    // constructor call.
    missingId: {
      // No lookup is made for this field; it is rootView cast to CardView, so it can never be
      // reported missing. A root of another type throws ClassCastException before any child is
      // checked.
      CardView idRecentReportCardView = (CardView) rootView;

      // Order decides the error. If iv_pdf and label_report_dob were both absent, the search stops
      // at iv_pdf, so the exception names iv_pdf and label_report_dob is never checked.
      id = R.id.id_report_age;
      TextView idReportAge = ViewBindings.findChildViewById(rootView, id);
      if (idReportAge == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_reply_report;
      AppCompatImageView ivReplyReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyReport == null) {
        break missingId;
      }

      id = R.id.iv_share_report;
      ImageView ivShareReport = ViewBindings.findChildViewById(rootView, id);
      if (ivShareReport == null) {
        break missingId;
      }

      id = R.id.label_report_age;
      TextView labelReportAge = ViewBindings.findChildViewById(rootView, id);
      if (labelReportAge == null) {
        break missingId;
      }

      id = R.id.label_report_dob;
      TextView labelReportDob = ViewBindings.findChildViewById(rootView, id);
      if (labelReportDob == null) {
        break missingId;
      }

      id = R.id.label_report_id;
      TextView labelReportId = ViewBindings.findChildViewById(rootView, id);
      if (labelReportId == null) {
        break missingId;
      }

      id = R.id.label_report_last_update;
      TextView labelReportLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelReportLastUpdate == null) {
        break missingId;
      }

      id = R.id.label_report_patient_contact;
      TextView labelReportPatientContact = ViewBindings.findChildViewById(rootView, id);
      if (labelReportPatientContact == null) {
        break missingId;
      }

      id = R.id.llyt_age;
      LinearLayout llytAge = ViewBindings.findChildViewById(rootView, id);
      if (llytAge == null) {
        break missingId;
      }

      // Assigning the lookup to a ConstraintLayout variable casts it. A view of another type under
      // this id throws ClassCastException here instead of breaking to the missing-id message.
      id = R.id.recent_report_grid_layout;
      ConstraintLayout recentReportGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentReportGridLayout == null) {
        break missingId;
      }

      id = R.id.report_email_icons;
      LinearLayout reportEmailIcons = ViewBindings.findChildViewById(rootView, id);
      if (reportEmailIcons == null) {
        break missingId;
      }

      id = R.id.report_gender_image_view;
      AppCompatImageView reportGenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportGenderImageView == null) {
        break missingId;
      }

      id = R.id.report_last_update_text;
      TextView reportLastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (reportLastUpdateText == null) {
        break missingId;
      }

      id = R.id.report_left_frame;
      RelativeLayout reportLeftFrame = ViewBindings.findChildViewById(rootView, id);
      if (reportLeftFrame == null) {
        break missingId;
      }

      id = R.id.report_patient_contact;
      TextView reportPatientContact = ViewBindings.findChildViewById(rootView, id);
      if (reportPatientContact == null) {
        break missingId;
      }

      id = R.id.report_patient_dob;
      TextView reportPatientDob = ViewBindings.findChildViewById(rootView, id);
      if (reportPatientDob == null) {
        break missingId;
      }

      id = R.id.report_patient_id;
      TextView reportPatientId = ViewBindings.findChildViewById(rootView, id);
      if (reportPatientId == null) {
        break missingId;
      }

      id = R.id.report_patient_name;
      TextView reportPatientName = ViewBindings.findChildViewById(rootView, id);
      if (reportPatientName == null) {
        break missingId;
      }

      // Last check; reaching the return below means all twenty lookups produced non-null views.
      id = R.id.report_right_frame;
      RelativeLayout reportRightFrame = ViewBindings.findChildViewById(rootView, id);
      if (reportRightFrame == null) {
        break missingId;
      }

      // rootView is cast again here, and idRecentReportCardView is that same cast root, so both
      // constructor arguments refer to one CardView.
      return new HistoryPatientInfoLayoutBinding((CardView) rootView, idRecentReportCardView,
          idReportAge, ivPdf, ivReplyReport, ivShareReport, labelReportAge, labelReportDob,
          labelReportId, labelReportLastUpdate, labelReportPatientContact, llytAge,
          recentReportGridLayout, reportEmailIcons, reportGenderImageView, reportLastUpdateText,
          reportLeftFrame, reportPatientContact, reportPatientDob, reportPatientId, reportPatientName,
          reportRightFrame);
    }
    // Resolves the integer id left by the break into a package:type/name string, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
