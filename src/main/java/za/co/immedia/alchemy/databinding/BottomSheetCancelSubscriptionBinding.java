/*
 * Binds the cancel-subscription bottom sheet: a back image, a cancel MaterialButton, a message and
 * a title, all under a ConstraintLayout root. inflate builds the tree from
 * R.layout.bottom_sheet_cancel_subscription and passes its root to bind. bind finds the four views
 * by id in a fixed order and fails on the first one absent. The resulting binding holds final
 * references that stay fixed for its lifetime.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

@SuppressWarnings("unchecked")
public final class BottomSheetCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as an ImageView, so the view with R.id.button_back must be an ImageView or subclass, not
   * necessarily a Button.
   */
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private BottomSheetCancelSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull MaterialButton buttonCancel,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCancel = buttonCancel;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload leaves the root unattached, so the caller must place it in a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; adding it to the parent is
    // done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_subscription, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCancelSubscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order here is back, cancel, message, title. If the layout lacked both message and title,
    // the message id is the one reported, because the title lookup is never reached.
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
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

      // All four lookups succeeded by this point. The cast requires the root to be a
      // ConstraintLayout.
      return new BottomSheetCancelSubscriptionBinding((ConstraintLayout) rootView, buttonBack,
          buttonCancel, message, title);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
