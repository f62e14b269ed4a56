/*
 * Gives typed access to one multi-selection list row: an input text, a label text and a nested
 * binding for the required marker. Both inflate overloads end in bind, and bind can also be called
 * on a row view that already exists. bind looks up each child once and checks that it is present,
 * so code holding an instance reads the final fields instead of searching the view tree again.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ListItemMultiSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textMultiInput;

  public final TextView textMultiLabel;

  public final LayoutRequiredBinding textMultiRequiredLabel;

  private ListItemMultiSelectionBinding(ConstraintLayout rootView, TextView textMultiInput,
      TextView textMultiLabel, LayoutRequiredBinding textMultiRequiredLabel) {
    this.rootView = rootView;
    this.textMultiInput = textMultiInput;
    this.textMultiLabel = textMultiLabel;
    this.textMultiRequiredLabel = textMultiRequiredLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemMultiSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemMultiSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.list_item_multi_selection, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemMultiSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = R.id.text_multi_input;
      TextView textMultiInput = ViewBindings.findChildViewById(rootView, id);
      if (textMultiInput == null) {
        break missingId;
      }

      id = R.id.text_multi_label;
      TextView textMultiLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMultiLabel == null) {
        break missingId;
      }

      id = R.id.text_multi_required_label;
      View textMultiRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMultiRequiredLabel == null) {
        break missingId;
      }
      LayoutRequiredBinding binding_textMultiRequiredLabel = LayoutRequiredBinding.bind(textMultiRequiredLabel);

      return new ListItemMultiSelectionBinding((ConstraintLayout) rootView, textMultiInput,
          textMultiLabel, binding_textMultiRequiredLabel);
    }
    // Example: if text_multi_input is found but text_multi_label is not, id is
    // R.id.text_multi_label here, and that resource's full name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
