/*
 * Binds the activity_location_map layout, whose root is a LinearLayout, to a share button and a
 * toolbar. inflate builds the tree and hands it to bind. bind finds btnShareLocation and then
 * toolbar, throwing a NullPointerException naming whichever is missing first, and otherwise builds
 * the binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.immedia.alchemy.R;

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareLocation;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLocationMapBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareLocation, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnShareLocation = btnShareLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // This id is written in camel case in the layout, so its resource name and its field name
      // match letter for letter.
      id = R.id.btnShareLocation;
      Button btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs the root element to be a LinearLayout; any other type throws a ClassCastException
      // even though both children were found.
      return new ActivityLocationMapBinding((LinearLayout) rootView, btnShareLocation, toolbar);
    }
    // Reached only by a break. If the button is missing, the toolbar is never searched and the
    // message names id/btnShareLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
