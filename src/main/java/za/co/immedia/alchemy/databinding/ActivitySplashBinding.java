/*
 * Holds typed references to the two image views of the splash layout under its ConstraintLayout
 * root. Either inflate builds the tree and passes it to bind, or a caller passes an existing tree
 * to bind; bind resolves each child by id and creates the instance only when every lookup
 * succeeds.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdvertBG;

  @NonNull
  public final ImageView ivSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdvertBG,
      @NonNull ImageView ivSplash) {
    this.rootView = rootView;
    this.ivAdvertBG = ivAdvertBG;
    this.ivSplash = ivSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching;
    // attaching happens next, so parent must be non-null when attachToParent is true or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdvertBG;
      ImageView ivAdvertBG = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertBG == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, ivAdvertBG, ivSplash);
    }
    // Reached only by a break, so id still holds the lookup that failed, for example R.id.ivSplash
    // when only ivAdvertBG was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
