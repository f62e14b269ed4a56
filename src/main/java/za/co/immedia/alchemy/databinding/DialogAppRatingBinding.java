/*
 * Binds the dialog_app_rating layout, giving callers its title and message texts and three
 * buttons: yes, no and later. bind resolves the five children in order and throws a
 * NullPointerException naming the first one missing. Otherwise it builds the binding through the
 * private constructor. Both inflate overloads end in bind, so every instance has passed these
 * checks.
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

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class DialogAppRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRateLater;

  @NonNull
  public final MaterialButton btnRateNo;

  @NonNull
  public final MaterialButton btnRateYes;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogAppRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRateLater, @NonNull MaterialButton btnRateNo,
      @NonNull MaterialButton btnRateYes, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRateLater = btnRateLater;
    this.btnRateNo = btnRateNo;
    this.btnRateYes = btnRateYes;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Buttons are checked before the texts, so a layout missing both btn_rate_yes and title
      // reports btn_rate_yes.
      id = R.id.btn_rate_later;
      MaterialButton btnRateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRateLater == null) {
        break missingId;
      }

      id = R.id.btn_rate_no;
      MaterialButton btnRateNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNo == null) {
        break missingId;
      }

      id = R.id.btn_rate_yes;
      MaterialButton btnRateYes = ViewBindings.findChildViewById(rootView, id);
      if (btnRateYes == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructed only when all five views were found; the root must be a ConstraintLayout or
      // the cast throws.
      return new DialogAppRatingBinding((ConstraintLayout) rootView, btnRateLater, btnRateNo,
          btnRateYes, message, title);
    }
    // Builds the exception message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
