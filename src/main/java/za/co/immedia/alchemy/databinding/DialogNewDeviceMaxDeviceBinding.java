/*
 * Exposes the new-user, sign-out and view-devices buttons and the message text of the
 * dialog_new_device_max_device layout through final fields. Each inflate overload builds the view
 * tree and passes its root to bind. bind searches for the four children in a fixed order and
 * returns a binding only when all are present, so a partly bound dialog cannot occur.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class DialogNewDeviceMaxDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton iAmNewUser;

  @NonNull
  public final MaterialButton signOut;

  @NonNull
  public final TextView tcDialogMessage;

  @NonNull
  public final MaterialButton viewMyDevices;

  /**
   * The arguments arrive in field order, which is alphabetical by field name.
   */
  private DialogNewDeviceMaxDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton iAmNewUser, @NonNull MaterialButton signOut,
      @NonNull TextView tcDialogMessage, @NonNull MaterialButton viewMyDevices) {
    this.rootView = rootView;
    this.iAmNewUser = iAmNewUser;
    this.signOut = signOut;
    this.tcDialogMessage = tcDialogMessage;
    this.viewMyDevices = viewMyDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceMaxDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attach, so placing the returned root is up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceMaxDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up the parent's layout params;
    // the addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_new_device_max_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceMaxDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.i_am_new_user;
      MaterialButton iAmNewUser = ViewBindings.findChildViewById(rootView, id);
      if (iAmNewUser == null) {
        break missingId;
      }

      id = R.id.sign_out;
      MaterialButton signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.tc_dialog_message;
      TextView tcDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogMessage == null) {
        break missingId;
      }

      // This is the last lookup, so its id is reported only when the three views before it were
      // all found.
      id = R.id.view_my_devices;
      MaterialButton viewMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (viewMyDevices == null) {
        break missingId;
      }

      return new DialogNewDeviceMaxDeviceBinding((RelativeLayout) rootView, iAmNewUser, signOut,
          tcDialogMessage, viewMyDevices);
    }
    // The message is built from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
