/*
 * Binds the dialog_new_device_no_email layout, giving typed access to its contact-support,
 * new-user and sign-out buttons and its message text. The inflate overloads turn the layout into
 * views and delegate to bind. bind checks each of the four ids in turn and only then builds the
 * binding; if any view is missing, it throws a NullPointerException naming the first missing id.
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

public final class DialogNewDeviceNoEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the max-device dialog binding, this one has contactSupport in place of viewMyDevices;
   * the other three fields share the same ids.
   */
  @NonNull
  public final MaterialButton contactSupport;

  @NonNull
  public final MaterialButton iAmNewUser;

  @NonNull
  public final MaterialButton signOut;

  @NonNull
  public final TextView tcDialogMessage;

  /**
   * The constructor is reached only through bind, so every parameter is already known to be
   * non-null.
   */
  private DialogNewDeviceNoEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton contactSupport, @NonNull MaterialButton iAmNewUser,
      @NonNull MaterialButton signOut, @NonNull TextView tcDialogMessage) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.iAmNewUser = iAmNewUser;
    this.signOut = signOut;
    this.tcDialogMessage = tcDialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceNoEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceNoEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_device_no_email, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which needs a non-null parent; the inflate
      // call above never attaches on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceNoEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contact_support;
      MaterialButton contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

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

      // The cast requires a RelativeLayout root, matching the type getRoot returns.
      return new DialogNewDeviceNoEmailBinding((RelativeLayout) rootView, contactSupport, iAmNewUser,
          signOut, tcDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
