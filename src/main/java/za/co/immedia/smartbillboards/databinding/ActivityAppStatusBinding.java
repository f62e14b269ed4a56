/*
 * Maps the activity_app_status layout onto typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the close image, the status text and the close text by ID and
 * hands them to the private constructor. A binding exists only once all three views are found, so
 * its fields are never null.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ActivityAppStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBillboardButton;

  @NonNull
  public final AppCompatTextView tvAppStatus;

  @NonNull
  public final TextView txtClose;

  private ActivityAppStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBillboardButton, @NonNull AppCompatTextView tvAppStatus,
      @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.closeBillboardButton = closeBillboardButton;
    this.tvAppStatus = tvAppStatus;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens through addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before searching, so a break leaves id at the first missing view.
    // With the close button found but tvAppStatus absent, the exception names tvAppStatus.
    missingId: {
      id = R.id.close_billboard_button;
      ImageView closeBillboardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBillboardButton == null) {
        break missingId;
      }

      id = R.id.tvAppStatus;
      AppCompatTextView tvAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppStatus == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAppStatusBinding((ConstraintLayout) rootView, closeBillboardButton,
          tvAppStatus, txtClose);
    }
    // getResourceName gives the readable package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
