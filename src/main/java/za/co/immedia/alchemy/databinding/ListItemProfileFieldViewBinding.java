/*
 * Binds a name/value row whose ConstraintLayout root holds two TextViews, one for a profile
 * field's name and one for its value. bind looks both up by id and throws, naming the first one
 * that is missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemProfileFieldViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView profileFieldName;

  @NonNull
  public final TextView profileFieldValue;

  private ListItemProfileFieldViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileFieldName, @NonNull TextView profileFieldValue) {
    this.rootView = rootView;
    this.profileFieldName = profileFieldName;
    this.profileFieldValue = profileFieldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the row root; a true attachToParent adds it to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_profile_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileFieldViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name is looked up before the value, so if both are absent the name's id is the one
      // reported.
      id = R.id.profile_field_name;
      TextView profileFieldName = ViewBindings.findChildViewById(rootView, id);
      if (profileFieldName == null) {
        break missingId;
      }

      id = R.id.profile_field_value;
      TextView profileFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (profileFieldValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new ListItemProfileFieldViewBinding((ConstraintLayout) rootView, profileFieldName,
          profileFieldValue);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
