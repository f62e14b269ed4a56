/*
 * Binds a single-line text entry row, exposing its EditText, its label and the binding of its
 * required marker. Instances come only from bind; the inflate overloads create the view from the
 * layout and delegate to it. The lookups run in a fixed order (input, label, marker) and stop at
 * the first one that is absent.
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

public final class ListItemTextFieldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText textFieldInput;

  public final TextView textFieldLabel;

  public final LayoutRequiredBinding textFieldRequiredLabel;

  private ListItemTextFieldBinding(ConstraintLayout rootView, EditText textFieldInput,
      TextView textFieldLabel, LayoutRequiredBinding textFieldRequiredLabel) {
    this.rootView = rootView;
    this.textFieldInput = textFieldInput;
    this.textFieldLabel = textFieldLabel;
    this.textFieldRequiredLabel = textFieldRequiredLabel;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemTextFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemTextFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself. When attaching is asked for, addView below does
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemTextFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_field_input;
      EditText textFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (textFieldInput == null) {
        break missingId;
      }

      id = R.id.text_field_label;
      TextView textFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLabel == null) {
        break missingId;
      }

      id = R.id.text_field_required_label;
      View textFieldRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFieldRequiredLabel == null) {
        // Reaching this break leaves id as R.id.text_field_required_label, so that is the name
        // reported below.
        break missingId;
      }
      LayoutRequiredBinding binding_textFieldRequiredLabel = LayoutRequiredBinding.bind(textFieldRequiredLabel);

      return new ListItemTextFieldBinding((ConstraintLayout) rootView, textFieldInput,
          textFieldLabel, binding_textFieldRequiredLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views are reported as an unchecked NullPointerException whose message carries the
    // resource name of the missing id, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
