/*
 * Binds a profile dropdown item whose root is a TextInputLayout containing a chevron image, a hint
 * text and a spinner. bind looks up the three children by id and fills profileFieldLayout with the
 * root itself, so that field and getRoot return the same view. If any child is absent, bind throws
 * with that id's name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import za.co.immedia.alchemy.R;

public final class ListItemProfileDropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView dropdownHint;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final TextInputLayout profileFieldLayout;

  @NonNull
  public final AppCompatSpinner profileSpinner;

  private ListItemProfileDropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView dropdownHint,
      @NonNull TextInputLayout profileFieldLayout, @NonNull AppCompatSpinner profileSpinner) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.dropdownHint = dropdownHint;
    this.profileFieldLayout = profileFieldLayout;
    this.profileSpinner = profileSpinner;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the item root, not the parent, is returned and passed to bind;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_profile_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.dropdown_hint;
      TextView dropdownHint = ViewBindings.findChildViewById(rootView, id);
      if (dropdownHint == null) {
        break missingId;
      }

      // The cast sits between the lookups, so chevron and dropdown_hint are checked first; a root
      // of another type then throws ClassCastException before profile_spinner is looked up.
      TextInputLayout profileFieldLayout = (TextInputLayout) rootView;

      id = R.id.profile_spinner;
      AppCompatSpinner profileSpinner = ViewBindings.findChildViewById(rootView, id);
      if (profileSpinner == null) {
        break missingId;
      }

      return new ListItemProfileDropdownBinding((TextInputLayout) rootView, chevron, dropdownHint,
          profileFieldLayout, profileSpinner);
    }
    // id still holds chevron, dropdown_hint or profile_spinner, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
