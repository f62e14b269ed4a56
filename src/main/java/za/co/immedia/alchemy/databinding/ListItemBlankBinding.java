/*
 * Wraps the list_item_blank layout without looking up any children, keeping its root as a plain
 * View so any root type is accepted.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/** The empty list row: its root view alone. */
public final class ListItemBlankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemBlankBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here; parent supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBlankBinding bind(@NonNull View rootView) {
    // With no cast to a narrower type, null is the only root that bind rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListItemBlankBinding(rootView);
  }
}
