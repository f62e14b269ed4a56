/*
 * Binds a footer layout holding an image view and two text views inside a RelativeLayout root,
 * which is also exposed as the container field. bind casts the root first, then finds the three
 * children in order and throws with the resource name of the first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludePoweredByFabrikLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as getRoot's result; bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final RelativeLayout includePoweredByFabrikLayoutContainer;

  @NonNull
  public final AppCompatImageView navigationDrawerFooterImageView;

  @NonNull
  public final TextView navigationDrawerFooterTextView;

  @NonNull
  public final TextView textView2;

  private IncludePoweredByFabrikLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout includePoweredByFabrikLayoutContainer,
      @NonNull AppCompatImageView navigationDrawerFooterImageView,
      @NonNull TextView navigationDrawerFooterTextView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.includePoweredByFabrikLayoutContainer = includePoweredByFabrikLayoutContainer;
    this.navigationDrawerFooterImageView = navigationDrawerFooterImageView;
    this.navigationDrawerFooterTextView = navigationDrawerFooterTextView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePoweredByFabrikLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePoweredByFabrikLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView below keeps the returned root
    // this layout, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_powered_by_fabrik_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePoweredByFabrikLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException without any ID being checked.
      RelativeLayout includePoweredByFabrikLayoutContainer = (RelativeLayout) rootView;

      // findChildViewById looks only among the descendants of rootView and returns null when none
      // of them has this ID.
      id = R.id.navigation_drawer_footer_image_view;
      AppCompatImageView navigationDrawerFooterImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerFooterImageView == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_footer_text_view;
      TextView navigationDrawerFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerFooterTextView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new IncludePoweredByFabrikLayoutBinding((RelativeLayout) rootView,
          includePoweredByFabrikLayoutContainer, navigationDrawerFooterImageView,
          navigationDrawerFooterTextView, textView2);
    }
    // id holds whichever of the three IDs was tried last, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
