/*
 * Binds layout_image_preview, whose root is a CoordinatorLayout, to typed fields for a
 * MaterialToolbar, a RelativeLayout and a BigImageView found below it. inflate builds the tree and
 * passes its root to bind. bind looks up the three views in that order and stops at the first one
 * absent, with a NullPointerException naming it. clRoot is not looked up: it is the root itself,
 * so clRoot and getRoot return the same object.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.google.android.material.appbar.MaterialToolbar;

import za.co.immedia.smartbillboards.R;

public final class LayoutImagePreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar activityChatPreviewToolbar;

  @NonNull
  public final RelativeLayout activityImagePreview;

  @NonNull
  public final BigImageView activityImagePreviewBigImagePreview;

  /**
   * The same instance as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  /**
   * Private; instances come only from bind, after all three lookups have passed.
   */
  private LayoutImagePreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar activityChatPreviewToolbar,
      @NonNull RelativeLayout activityImagePreview,
      @NonNull BigImageView activityImagePreviewBigImagePreview,
      @NonNull CoordinatorLayout clRoot) {
    this.rootView = rootView;
    this.activityChatPreviewToolbar = activityChatPreviewToolbar;
    this.activityImagePreview = activityImagePreview;
    this.activityImagePreviewBigImagePreview = activityImagePreviewBigImagePreview;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block for the throw at its end; id holds the lookup that returned
    // null.
    missingId: {
      id = R.id.activity_chat_preview_toolbar;
      MaterialToolbar activityChatPreviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityChatPreviewToolbar == null) {
        break missingId;
      }

      id = R.id.activity_image_preview;
      RelativeLayout activityImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (activityImagePreview == null) {
        break missingId;
      }

      id = R.id.activity_image_preview_big_image_preview;
      // The field type comes from the generic lookup, so a view with this id but another class
      // raises ClassCastException here rather than the missing-view error.
      BigImageView activityImagePreviewBigImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (activityImagePreviewBigImagePreview == null) {
        break missingId;
      }

      // Reached only after all three children are found; a root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      return new LayoutImagePreviewBinding((CoordinatorLayout) rootView, activityChatPreviewToolbar,
          activityImagePreview, activityImagePreviewBigImagePreview, clRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
