/*
 * Inflates or wraps the list_item_report_detail layout and keeps a typed reference to each of its
 * views, so callers read fields instead of calling findViewById. Both inflate overloads end in
 * bind, and bind is the only path that builds an instance. It looks up each required child by id
 * in a fixed order, takes the root itself as the card, and passes everything to the private
 * constructor. If any lookup fails, bind throws rather than returning a partly filled object, so
 * every public field is non-null once an instance exists. Instances hold only these references and
 * never change after construction.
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
 * Holds one final reference per view of the layout. The root appears twice, privately as rootView
 * and publicly as idReportDetailsCardView.
 */
public final class ListItemReportDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as idReportDetailsCardView, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView idReportAge;

  @NonNull
  public final CardView idReportDetailsCardView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPdf;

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
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ListItemReportDetailBinding(@NonNull CardView rootView, @NonNull TextView idReportAge,
      @NonNull CardView idReportDetailsCardView, @NonNull ImageView ivInfo,
      @NonNull ImageView ivPdf, @NonNull AppCompatImageView ivReplyReport,
      @NonNull ImageView ivShareReport, @NonNull TextView labelReportAge,
      @NonNull TextView labelReportDob, @NonNull TextView labelReportId,
      @NonNull TextView labelReportLastUpdate, @NonNull TextView labelReportPatientContact,
      @NonNull ConstraintLayout recentReportGridLayout, @NonNull LinearLayout reportEmailIcons,
      @NonNull AppCompatImageView reportGenderImageView, @NonNull TextView reportLastUpdateText,
      @NonNull RelativeLayout reportLeftFrame, @NonNull TextView reportPatientContact,
      @NonNull TextView reportPatientDob, @NonNull TextView reportPatientId,
      @NonNull TextView reportPatientName, @NonNull RelativeLayout reportRightFrame) {
    this.rootView = rootView;
    this.idReportAge = idReportAge;
    this.idReportDetailsCardView = idReportDetailsCardView;
    this.ivInfo = ivInfo;
    this.ivPdf = ivPdf;
    this.ivReplyReport = ivReplyReport;
    this.ivShareReport = ivShareReport;
    this.labelReportAge = labelReportAge;
    this.labelReportDob = labelReportDob;
    this.labelReportId = labelReportId;
    this.labelReportLastUpdate = labelReportLastUpdate;
    this.labelReportPatientContact = labelReportPatientContact;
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

  /**
   * The covariant return type lets callers use the root as a CardView without casting it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params. Use this when the caller will add the view and set its params itself.
   */
  @NonNull
  public static ListItemReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, which is what
    // bind needs. The parent, when given, still supplies the layout params for the root. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.list_item_report_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated view, for example one reused by a list. rootView must be a CardView
   * whose descendants carry every id looked up below.
   */
  @NonNull
  public static ListItemReportDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it tried, so the
    // code after the block knows which view was missing. The return inside the block is the only
    // way to skip the throw. For example, if iv_pdf is absent, id equals R.id.iv_pdf at the break
    // and the message names that resource. Only the first missing view is ever reported.
    missingId: {
      id = R.id.id_report_age;
      // findChildViewById searches beneath rootView, not rootView itself. Its result is cast to
      // the declared type, so a view with the right id but another class fails here with
      // ClassCastException.
      TextView idReportAge = ViewBindings.findChildViewById(rootView, id);
      if (idReportAge == null) {
        break missingId;
      }

      // The card is the root itself, which the child search does not visit, so the root is cast
      // instead of looked up. A root that is not a CardView throws ClassCastException at this
      // point.
      CardView idReportDetailsCardView = (CardView) rootView;

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      // Container views are required just like the text and image views: a layout missing this id
      // makes bind throw even if every TextView is present.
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

      // This is the last of the twenty lookups. Passing this check means every field is known to
      // be non-null.
      id = R.id.report_right_frame;
      RelativeLayout reportRightFrame = ViewBindings.findChildViewById(rootView, id);
      if (reportRightFrame == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many arguments share
      // the type TextView, so a swap would still compile but bind the wrong views.
      return new ListItemReportDetailBinding((CardView) rootView, idReportAge,
          idReportDetailsCardView, ivInfo, ivPdf, ivReplyReport, ivShareReport, labelReportAge,
          labelReportDob, labelReportId, labelReportLastUpdate, labelReportPatientContact,
          recentReportGridLayout, reportEmailIcons, reportGenderImageView, reportLastUpdateText,
          reportLeftFrame, reportPatientContact, reportPatientDob, reportPatientId,
          reportPatientName, reportRightFrame);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding when a required view is absent; it gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
