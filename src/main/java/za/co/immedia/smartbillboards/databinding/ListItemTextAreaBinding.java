/*
 * Holds typed references to a multi-line text row: an editable input, its label and a nested
 * required-marker binding. inflate builds the row from its layout and hands the root to bind. bind
 * checks each child in turn and either returns a complete instance or throws, naming the first
 * absent view.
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

public final class ListItemTextAreaBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText textAreaInput;

  public final TextView textAreaLabel;

  public final LayoutRequiredBinding textAreaRequiredLabel;

  /**
   * Private so that every instance comes from bind with all three children already checked as
   * non-null.
   */
  private ListItemTextAreaBinding(ConstraintLayout rootView, EditText textAreaInput,
      TextView textAreaLabel, LayoutRequiredBinding textAreaRequiredLabel) {
    this.rootView = rootView;
    this.textAreaInput = textAreaInput;
    this.textAreaLabel = textAreaLabel;
    this.textAreaRequiredLabel = textAreaRequiredLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemTextAreaBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ListItemTextAreaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemTextAreaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_area_input;
      EditText textAreaInput = ViewBindings.findChildViewById(rootView, id);
      if (textAreaInput == null) {
        break missingId;
      }

      id = R.id.text_area_label;
      TextView textAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAreaLabel == null) {
        break missingId;
      }

      id = R.id.text_area_required_label;
      View textAreaRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAreaRequiredLabel == null) {
        break missingId;
      }
      // The required marker is bound through LayoutRequiredBinding, so the field holds that
      // binding rather than the plain View.
      LayoutRequiredBinding binding_textAreaRequiredLabel = LayoutRequiredBinding.bind(textAreaRequiredLabel);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListItemTextAreaBinding((ConstraintLayout) rootView, textAreaInput, textAreaLabel,
          binding_textAreaRequiredLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
