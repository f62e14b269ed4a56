/*
 * Binds the mix categories bottom sheet: a close button, an empty-state text, a frame container
 * and a view bound as skeletonLayout, under a ConstraintLayout root. inflate builds the tree from
 * R.layout.bottom_sheet_mix_categories and calls bind on its root. bind finds the four children by
 * id in a fixed order and returns a binding only when all exist. Otherwise it throws, naming the
 * first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Unchecked warnings are suppressed because each lookup's generic result is assigned to a concrete
 * type. A mismatched class throws ClassCastException inside bind instead of producing null.
 */
@SuppressWarnings("unchecked")
public final class BottomSheetMixCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Bound as a TextView, so the view carrying R.id.skeleton_layout must be a TextView or subclass.
   */
  @NonNull
  public final TextView skeletonLayout;

  private BottomSheetMixCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView emptyView,
      @NonNull FrameLayout frameContainer, @NonNull TextView skeletonLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyView = emptyView;
    this.frameContainer = frameContainer;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMixCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMixCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, while a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_mix_categories, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMixCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Searches close_button, empty_view, frame_container, then skeleton_layout. If only
    // frame_container is missing, the first two succeed and the break leaves id set to
    // R.id.frame_container.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      TextView skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BottomSheetMixCategoriesBinding((ConstraintLayout) rootView, closeButton,
          emptyView, frameContainer, skeletonLayout);
    }
    // Resolves the failed id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
