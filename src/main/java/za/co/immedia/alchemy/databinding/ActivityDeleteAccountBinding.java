/*
 * Ties the two buttons of the activity_delete_account layout to typed fields. inflate builds the
 * layout and hands its root to bind. bind returns a binding only when both buttons are present and
 * otherwise throws with the missing one's resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btDelete;

  @NonNull
  public final MaterialButton finish;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btDelete, @NonNull MaterialButton finish) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.finish = finish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the root handed to bind is the
    // inflated layout, not the parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup fails, the break skips the return and goes to the throw below, with id
    // naming that view.
    missingId: {
      id = R.id.bt_delete;
      MaterialButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.finish;
      MaterialButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btDelete, finish);
    }
    // For example, if the finish button is absent, id still holds R.id.finish and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
