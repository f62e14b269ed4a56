/*
 * Binds the dialog_custom_message_with_checkbox layout to a checkbox and a message text view under
 * a LinearLayout root. Inflation through either inflate overload ends in bind, which looks up the
 * checkbox and then the message by id. bind throws if either view is absent, so a constructed
 * binding always holds both views.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class DialogCustomMessageWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dialogCustomMessageCheckbox;

  @NonNull
  public final TextView dialogCustomMessageMessage;

  private DialogCustomMessageWithCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dialogCustomMessageCheckbox,
      @NonNull TextView dialogCustomMessageMessage) {
    this.rootView = rootView;
    this.dialogCustomMessageCheckbox = dialogCustomMessageCheckbox;
    this.dialogCustomMessageMessage = dialogCustomMessageMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomMessageWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMessageWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_message_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMessageWithCheckboxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The checkbox is checked first, so if both views are missing the exception names
      // dialog_custom_message_checkbox.
      id = R.id.dialog_custom_message_checkbox;
      CheckBox dialogCustomMessageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomMessageCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_custom_message_message;
      TextView dialogCustomMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomMessageMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCustomMessageWithCheckboxBinding((LinearLayout) rootView,
          dialogCustomMessageCheckbox, dialogCustomMessageMessage);
    }
    // Looking up the name needs rootView's resources, and it gives the message a readable id name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
