/*
 * Wraps a numeric entry row and keeps typed references to its number input, its label and the
 * nested required-marker binding. bind searches the root for each child by id, in the order input,
 * label, marker. It builds the instance only when all three are found; otherwise it throws with
 * the name of the first absent id. Both inflate overloads create the view from the row layout and
 * then rely on bind for the same checks.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ListItemTextNumberBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final and set once in the constructor, so the references stay fixed for
   * the life of the binding.
   */
  public final EditText textFieldInputNumber;

  public final TextView textFieldLabelNumber;

  public final LayoutRequiredBinding textFieldRequiredLabelNumber;

  private ListItemTextNumberBinding(ConstraintLayout rootView, EditText textFieldInputNumber,
      TextView textFieldLabelNumber, LayoutRequiredBinding textFieldRequiredLabelNumber) {
    this.rootView = rootView;
    this.textFieldInputNumber = textFieldInputNumber;
    this.textFieldLabelNumber = textFieldLabelNumber;
    this.textFieldRequiredLabelNumber = textFieldRequiredLabelNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemTextNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemTextNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; attachToRoot stays false
    // whatever the caller asked.
    View root = inflater.inflate(R.layout.list_item_text_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemTextNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_field_input_number;
      // findChildViewById returns null rather than throwing, which is what lets each lookup break
      // out of the block.
      EditText textFieldInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldInputNumber == null) {
        break missingId;
      }

      id = R.id.text_field_label_number;
      TextView textFieldLabelNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLabelNumber == null) {
        break missingId;
      }

      id = R.id.text_field_required_label_number;
      View textFieldRequiredLabelNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldRequiredLabelNumber == null) {
        break missingId;
      }
      LayoutRequiredBinding binding_textFieldRequiredLabelNumber = LayoutRequiredBinding.bind(textFieldRequiredLabelNumber);

      return new ListItemTextNumberBinding((ConstraintLayout) rootView, textFieldInputNumber,
          textFieldLabelNumber, binding_textFieldRequiredLabelNumber);
    }
    // Example: with input and label present but text_field_required_label_number absent, the
    // marker check breaks and this line resolves that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
