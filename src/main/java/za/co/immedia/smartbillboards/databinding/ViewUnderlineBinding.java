/*
 * Binds a layout whose only content is its root view, so there are no children to look up and bind
 * just wraps whatever root it is given. The root is kept as a plain View.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.smartbillboards.R;

public final class ViewUnderlineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewUnderlineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnderlineBinding bind(@NonNull View rootView) {
    // This is the only failure case here: bind has no ids to check, so a null root is the one
    // input it rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewUnderlineBinding(rootView);
  }
}
