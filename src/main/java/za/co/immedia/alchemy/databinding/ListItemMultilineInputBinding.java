/*
 * Binds a form item whose root is a ConstraintLayout holding a label TextView and a Material
 * TextInputEditText. inflate builds the layout and delegates to bind, which looks up the input
 * first and then the label, and throws with the name of the first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import za.co.immedia.alchemy.R;

public final class ListItemMultilineInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textAreaInput;

  @NonNull
  public final TextView textAreaLabel;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ListItemMultilineInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textAreaInput, @NonNull TextView textAreaLabel) {
    this.rootView = rootView;
    this.textAreaInput = textAreaInput;
    this.textAreaLabel = textAreaLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultilineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultilineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_multiline_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMultilineInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the label, so when both views are missing the error names text_area_input.
      id = R.id.text_area_input;
      TextInputEditText textAreaInput = ViewBindings.findChildViewById(rootView, id);
      if (textAreaInput == null) {
        break missingId;
      }

      id = R.id.text_area_label;
      TextView textAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAreaLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemMultilineInputBinding((ConstraintLayout) rootView, textAreaInput,
          textAreaLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
