/*
 * Binds the personal details list item, a LinearLayout root with five value TextViews and five
 * matching label TextViews, to final fields. inflate builds the tree from the layout and passes it
 * to bind. bind looks up all ten children by id, values first and labels second. It either returns
 * an instance with every field set or throws, naming the first id not found. No field besides
 * rootView holds the root, so the root is reachable only through getRoot.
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

public final class ListItemPersonalDetailsBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idLabNumberTextView;

  @NonNull
  public final TextView idPatientClientNumberTextView;

  @NonNull
  public final TextView idPatientDobTextView;

  @NonNull
  public final TextView idPatientGenderTextView;

  @NonNull
  public final TextView idPatientNameTextView;

  @NonNull
  public final TextView labNumberLabel;

  @NonNull
  public final TextView patientClientNumberLabel;

  @NonNull
  public final TextView patientDobLabel;

  @NonNull
  public final TextView patientGenderLabel;

  @NonNull
  public final TextView patientNameLabel;

  /**
   * Private; only bind calls it, and only after all ten lookups returned non-null views.
   */
  private ListItemPersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idLabNumberTextView, @NonNull TextView idPatientClientNumberTextView,
      @NonNull TextView idPatientDobTextView, @NonNull TextView idPatientGenderTextView,
      @NonNull TextView idPatientNameTextView, @NonNull TextView labNumberLabel,
      @NonNull TextView patientClientNumberLabel, @NonNull TextView patientDobLabel,
      @NonNull TextView patientGenderLabel, @NonNull TextView patientNameLabel) {
    this.rootView = rootView;
    this.idLabNumberTextView = idLabNumberTextView;
    this.idPatientClientNumberTextView = idPatientClientNumberTextView;
    this.idPatientDobTextView = idPatientDobTextView;
    this.idPatientGenderTextView = idPatientGenderTextView;
    this.idPatientNameTextView = idPatientNameTextView;
    this.labNumberLabel = labNumberLabel;
    this.patientClientNumberLabel = patientClientNumberLabel;
    this.patientDobLabel = patientDobLabel;
    this.patientGenderLabel = patientGenderLabel;
    this.patientNameLabel = patientNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-generated layout params are set on the root.
   */
  @NonNull
  public static ListItemPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; when attachToParent is true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.list_item_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersonalDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path below can name whichever one was
    // missing.
    int id;
    // Each null result breaks out of this block; only a run in which all ten views are found
    // reaches the return inside it.
    missingId: {
      id = R.id.id_lab_number_text_view;
      TextView idLabNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (idLabNumberTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_client_number_text_view;
      TextView idPatientClientNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (idPatientClientNumberTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_dob_text_view;
      TextView idPatientDobTextView = ViewBindings.findChildViewById(rootView, id);
      if (idPatientDobTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_gender_text_view;
      TextView idPatientGenderTextView = ViewBindings.findChildViewById(rootView, id);
      if (idPatientGenderTextView == null) {
        break missingId;
      }

      id = R.id.id_patient_name_text_view;
      TextView idPatientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (idPatientNameTextView == null) {
        break missingId;
      }

      // Label lookups start here, after all five value lookups; when both a value and a label are
      // absent, the value's id is the one reported.
      id = R.id.lab_number_label;
      TextView labNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (labNumberLabel == null) {
        break missingId;
      }

      id = R.id.patient_client_number_label;
      TextView patientClientNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (patientClientNumberLabel == null) {
        break missingId;
      }

      id = R.id.patient_dob_label;
      TextView patientDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (patientDobLabel == null) {
        break missingId;
      }

      id = R.id.patient_gender_label;
      TextView patientGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (patientGenderLabel == null) {
        break missingId;
      }

      id = R.id.patient_name_label;
      TextView patientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (patientNameLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a missing id is
      // reported before a wrong root type would raise ClassCastException.
      return new ListItemPersonalDetailsBinding((LinearLayout) rootView, idLabNumberTextView,
          idPatientClientNumberTextView, idPatientDobTextView, idPatientGenderTextView,
          idPatientNameTextView, labNumberLabel, patientClientNumberLabel, patientDobLabel,
          patientGenderLabel, patientNameLabel);
    }
    // Example: with only patient_dob_label absent, the first seven lookups succeed, id is left at
    // R.id.patient_dob_label, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
