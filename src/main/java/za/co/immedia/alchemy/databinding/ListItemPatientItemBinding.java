/*
 * Binds the patient list item, a RelativeLayout root holding one required name TextView; bind
 * finds that view and stores it, with the root, in final fields.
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

import za.co.immedia.alchemy.R;

public final class ListItemPatientItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout idPatientListItemContainer;

  @NonNull
  public final TextView idPatientName;

  private ListItemPatientItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idPatientListItemContainer, @NonNull TextView idPatientName) {
    this.rootView = rootView;
    this.idPatientListItemContainer = idPatientListItemContainer;
    this.idPatientName = idPatientName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the return value is the item root; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.list_item_patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before the name view is checked.
    RelativeLayout idPatientListItemContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.id_patient_name;
      TextView idPatientName = ViewBindings.findChildViewById(rootView, id);
      if (idPatientName == null) {
        break missingId;
      }

      return new ListItemPatientItemBinding((RelativeLayout) rootView, idPatientListItemContainer,
          idPatientName);
    }
    // Reached only when id_patient_name is absent; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
