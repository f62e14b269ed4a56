/*
 * Wraps the root of the fragment_dynamic_billboard layout, which has no id-bound children. Binding
 * therefore only null-checks the root and casts it to ConstraintLayout.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.smartbillboards.R;

public final class FragmentDynamicBillboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDynamicBillboardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // Attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_dynamic_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBillboardBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only way bind reports a bad
    // argument, and it names rootView in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentDynamicBillboardBinding((ConstraintLayout) rootView);
  }
}
