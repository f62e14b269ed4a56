/*
 * Gives callers direct access to the dismiss button, error icon, icon label and error message of
 * the dialog_cm_failed layout. Inflation runs through the three-argument inflate, which always
 * hands the root to bind. bind finds each child by id, stops at the first one it cannot find, and
 * throws with that id's resource name instead of returning a partly filled binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class DialogCmFailedBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, so the ViewBinding interface returns
   * the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cmDismissButton;

  @NonNull
  public final ImageView cmErrorIcon;

  @NonNull
  public final TextView cmErrorIconLabel;

  @NonNull
  public final TextView cmErrorMessage;

  private DialogCmFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cmDismissButton, @NonNull ImageView cmErrorIcon,
      @NonNull TextView cmErrorIconLabel, @NonNull TextView cmErrorMessage) {
    this.rootView = rootView;
    this.cmDismissButton = cmDismissButton;
    this.cmErrorIcon = cmErrorIcon;
    this.cmErrorIconLabel = cmErrorIconLabel;
    this.cmErrorMessage = cmErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCmFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent, so the returned root is not in any hierarchy and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCmFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cm_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCmFailedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when more than one view is missing:
      // cm_dismissButton is checked first.
      id = R.id.cm_dismissButton;
      MaterialButton cmDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (cmDismissButton == null) {
        break missingId;
      }

      id = R.id.cm_errorIcon;
      ImageView cmErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (cmErrorIcon == null) {
        break missingId;
      }

      id = R.id.cm_errorIconLabel;
      TextView cmErrorIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (cmErrorIconLabel == null) {
        break missingId;
      }

      id = R.id.cm_errorMessage;
      TextView cmErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cmErrorMessage == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed, and the unchecked cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogCmFailedBinding((RelativeLayout) rootView, cmDismissButton, cmErrorIcon,
          cmErrorIconLabel, cmErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
