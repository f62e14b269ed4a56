/*
 * Binds the three views of a contact number row, a checkbox and two text views, to typed fields.
 * inflate expands the layout and hands it to bind, which checks each id in order and throws a
 * NullPointerException naming the first missing one.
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

public final class ListItemContactNumbersBinding implements ViewBinding {
  /**
   * The LinearLayout root; bind casts the supplied view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbContact;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvContactType;

  private ListItemContactNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbContact, @NonNull TextView tvContactNumber,
      @NonNull TextView tvContactType) {
    this.rootView = rootView;
    this.cbContact = cbContact;
    this.tvContactNumber = tvContactNumber;
    this.tvContactType = tvContactType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params resolve; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_contact_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactNumbersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still holding that id, so the throw below names it;
    // if tv_contact_type is missing, the message names it.
    missingId: {
      id = R.id.cb_contact;
      CheckBox cbContact = ViewBindings.findChildViewById(rootView, id);
      if (cbContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact_type;
      TextView tvContactType = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a root of another type
      // raises ClassCastException here.
      return new ListItemContactNumbersBinding((LinearLayout) rootView, cbContact, tvContactNumber,
          tvContactType);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
