/*
 * Builds the typed view holder for a two-text contact detail row: a label and a value inside a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind finds both text views by
 * id and throws naming the first one missing, so a holder never has a null field.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemViewContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final TextView tvContactValue;

  /**
   * Private, so holders come only from bind, after both views were found.
   */
  private ListItemViewContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactLabel, @NonNull TextView tvContactValue) {
    this.rootView = rootView;
    this.tvContactLabel = tvContactLabel;
    this.tvContactValue = tvContactValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the row's own root is returned. attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_view_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewContactDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The label is checked before the value, so when both are missing the message names
      // tv_contact_label.
      id = R.id.tv_contact_label;
      TextView tvContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLabel == null) {
        break missingId;
      }

      id = R.id.tv_contact_value;
      TextView tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException here after both
      // lookups succeed.
      return new ListItemViewContactDetailBinding((LinearLayout) rootView, tvContactLabel,
          tvContactValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
