/*
 * Binds a profile text field item, a TextInputLayout root that wraps one TextInputEditText exposed
 * as profileField. bind finds the edit text by id and stores the root a second time as
 * profileFieldLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import za.co.immedia.alchemy.R;

public final class ListItemProfileFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText profileField;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final TextInputLayout profileFieldLayout;

  private ListItemProfileFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText profileField, @NonNull TextInputLayout profileFieldLayout) {
    this.rootView = rootView;
    this.profileField = profileField;
    this.profileFieldLayout = profileFieldLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the item root; the optional attach follows as a
    // separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_profile_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing view always reports profile_field.
      id = R.id.profile_field;
      TextInputEditText profileField = ViewBindings.findChildViewById(rootView, id);
      if (profileField == null) {
        break missingId;
      }

      // Taken by cast after the lookup; a root that is not a TextInputLayout throws
      // ClassCastException here rather than the missing-view exception.
      TextInputLayout profileFieldLayout = (TextInputLayout) rootView;

      return new ListItemProfileFieldBinding((TextInputLayout) rootView, profileField,
          profileFieldLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
