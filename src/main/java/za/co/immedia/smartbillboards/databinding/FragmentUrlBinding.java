/*
 * Gives typed access to the views of the fragment_url layout. The inflate overloads build the view
 * tree and pass its root to bind, which finds the one required child, billboard, and wraps it in
 * its own binding, so every instance is produced through bind. The root must be a
 * ConstraintLayout, and it is returned by getRoot and also stored as billboardBackground.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class FragmentUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBillboardImageBinding billboard;

  @NonNull
  public final ConstraintLayout billboardBackground;

  /**
   * Private, so instances come only from bind, after its lookup has passed.
   */
  private FragmentUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBillboardImageBinding billboard,
      @NonNull ConstraintLayout billboardBackground) {
    this.rootView = rootView;
    this.billboard = billboard;
    this.billboardBackground = billboardBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. The view is added by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures: a break jumps to the throw after it, with
    // id holding the view that was not found.
    missingId: {
      View billboard = ViewBindings.findChildViewById(rootView, R.id.billboard);
      if (billboard == null) {
        id = R.id.billboard;
        break missingId;
      }
      ViewBillboardImageBinding billboardBinding = ViewBillboardImageBinding.bind(billboard);

      // This is the same object as the root, not a separate child view, and a root of another
      // class fails here with ClassCastException.
      ConstraintLayout billboardBackground = (ConstraintLayout) rootView;

      return new FragmentUrlBinding((ConstraintLayout) rootView, billboardBinding,
          billboardBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
