/*
 * Gives typed access to the share button, photo view, contact number list and name text of the
 * dialog_contact_number layout, whose root is a LinearLayout. The inflate methods build the view
 * tree and pass its root to bind. bind looks up the four children by id one after another and
 * constructs the binding only when none is missing, so no field is ever null.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class DialogContactNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final RecyclerView rvContactNumbers;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this constructor, after checking every argument against null.
   */
  private DialogContactNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull AppCompatImageView ivPhoto, @NonNull RecyclerView rvContactNumbers,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivPhoto = ivPhoto;
    this.rvContactNumbers = rvContactNumbers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rv_contact_numbers;
      RecyclerView rvContactNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvContactNumbers == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is handed a view of another
      // type.
      return new DialogContactNumberBinding((LinearLayout) rootView, btnShare, ivPhoto,
          rvContactNumbers, tvName);
    }
    // This turns the numeric id back into its "package:id/name" resource name, so the exception
    // message shows which of the four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
