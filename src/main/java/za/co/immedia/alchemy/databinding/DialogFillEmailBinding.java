/*
 * Holds the two buttons and the message text of the dialog_fill_email layout, which has a
 * RelativeLayout root, as final typed fields. The inflate overloads create the views and delegate
 * to bind. bind resolves not_now, open_profile and tc_dialog_message in turn and constructs the
 * binding only when all three exist, throwing with the missing id's name otherwise.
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

public final class DialogFillEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton notNow;

  @NonNull
  public final MaterialButton openProfile;

  @NonNull
  public final TextView tcDialogMessage;

  /**
   * The constructor is private, so bind is the only path that builds an instance, after its null
   * checks.
   */
  private DialogFillEmailBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton notNow,
      @NonNull MaterialButton openProfile, @NonNull TextView tcDialogMessage) {
    this.rootView = rootView;
    this.notNow = notNow;
    this.openProfile = openProfile;
    this.tcDialogMessage = tcDialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of being passed through. A true value with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fill_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.not_now;
      MaterialButton notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.open_profile;
      MaterialButton openProfile = ViewBindings.findChildViewById(rootView, id);
      if (openProfile == null) {
        break missingId;
      }

      // The same id name is used in the max-device dialog binding, but here it is looked up only
      // among this layout's views.
      id = R.id.tc_dialog_message;
      TextView tcDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogMessage == null) {
        break missingId;
      }

      // This is an unchecked cast: a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new DialogFillEmailBinding((RelativeLayout) rootView, notNow, openProfile,
          tcDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
