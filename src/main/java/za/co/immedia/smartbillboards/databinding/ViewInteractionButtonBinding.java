/*
 * Binds a layout made of two ImageViews, a background and a foreground, under a ConstraintLayout
 * root. Callers reach it through inflate, which always calls bind, or call bind on a root they
 * already have. bind succeeds only when both ids resolve; otherwise it throws with the name of the
 * first missing one, and the background is checked first.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ViewInteractionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final ImageView buttonForeground;

  /**
   * Private; bind checks both views before calling it, so the two fields are never null.
   */
  private ViewInteractionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBackground, @NonNull ImageView buttonForeground) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonForeground = buttonForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInteractionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInteractionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_interaction_button, parent, false);
    // A true flag with a null parent fails at addView. With false, the caller attaches getRoot()
    // later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInteractionButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_background;
      ImageView buttonBackground = ViewBindings.findChildViewById(rootView, id);
      // If both views are missing, only button_background is reported, because the break happens
      // here before the second lookup.
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_foreground;
      ImageView buttonForeground = ViewBindings.findChildViewById(rootView, id);
      if (buttonForeground == null) {
        break missingId;
      }

      return new ViewInteractionButtonBinding((ConstraintLayout) rootView, buttonBackground,
          buttonForeground);
    }
    // Converts the id captured at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
