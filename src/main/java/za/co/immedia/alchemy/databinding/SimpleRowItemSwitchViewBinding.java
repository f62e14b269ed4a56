/*
 * Binds the simple_row_item_switch_view layout, exposing a divider and a Material switch under a
 * FrameLayout root. inflate inflates detached, adds the root to the parent when asked, and calls
 * bind. bind looks up the divider and then the toggle, and reports the first one missing through a
 * NullPointerException with its resource name.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import za.co.immedia.alchemy.R;

public final class SimpleRowItemSwitchViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  public final View divider;

  public final SwitchMaterial toggle;

  private SimpleRowItemSwitchViewBinding(FrameLayout rootView, View divider,
      SwitchMaterial toggle) {
    this.rootView = rootView;
    this.divider = divider;
    this.toggle = toggle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowItemSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRowItemSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, which keeps root equal to the
    // FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.simple_row_item_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRowItemSwitchViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both children are missing, only the divider is reported, because its check runs first and
    // breaks out.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views; the root cast requires a
      // FrameLayout.
      return new SimpleRowItemSwitchViewBinding((FrameLayout) rootView, divider, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
