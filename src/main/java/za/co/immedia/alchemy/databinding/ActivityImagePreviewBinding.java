/*
 * Binds the activity_image_preview layout to typed fields: a toolbar, a RelativeLayout, a
 * BigImageView and a caption TextView, plus the root. inflate creates the tree from that layout,
 * optionally attaches it, and calls bind. bind finds the four children by id in order and throws a
 * NullPointerException naming the first one it cannot find. Unlike the other children, clRoot is
 * not looked up; it is the root view itself, so clRoot and getRoot return the same
 * CoordinatorLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;

import za.co.immedia.alchemy.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar activityChatPreviewToolbar;

  @NonNull
  public final RelativeLayout activityImagePreview;

  @NonNull
  public final BigImageView activityImagePreviewBigImagePreview;

  @NonNull
  public final TextView activityImagePreviewCaptionTextView;

  /**
   * Holds the same object as rootView. The layout's root carries the id cl_root, so it is exposed
   * as a field as well as through getRoot.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  /**
   * Private; bind is the only caller, and it calls this only after all four lookups return a view.
   */
  private ActivityImagePreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar activityChatPreviewToolbar, @NonNull RelativeLayout activityImagePreview,
      @NonNull BigImageView activityImagePreviewBigImagePreview,
      @NonNull TextView activityImagePreviewCaptionTextView, @NonNull CoordinatorLayout clRoot) {
    this.rootView = rootView;
    this.activityChatPreviewToolbar = activityChatPreviewToolbar;
    this.activityImagePreview = activityImagePreview;
    this.activityImagePreviewBigImagePreview = activityImagePreviewBigImagePreview;
    this.activityImagePreviewCaptionTextView = activityImagePreviewCaptionTextView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance as the public clRoot field.
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params, since attachToRoot is false. parent
    // must be non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so leaving the block by break reports exactly the first absent
    // child. Example: with the toolbar present but activity_image_preview missing, the
    // BigImageView and caption are never searched.
    missingId: {
      id = R.id.activity_chat_preview_toolbar;
      Toolbar activityChatPreviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityChatPreviewToolbar == null) {
        break missingId;
      }

      id = R.id.activity_image_preview;
      RelativeLayout activityImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (activityImagePreview == null) {
        break missingId;
      }

      id = R.id.activity_image_preview_big_image_preview;
      BigImageView activityImagePreviewBigImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (activityImagePreviewBigImagePreview == null) {
        break missingId;
      }

      id = R.id.activity_image_preview_caption_text_view;
      TextView activityImagePreviewCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityImagePreviewCaptionTextView == null) {
        break missingId;
      }

      // Not searched for, because the lookups look within rootView for its children. The root is
      // reused directly, which requires it to be a CoordinatorLayout or the cast throws a
      // ClassCastException.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      return new ActivityImagePreviewBinding((CoordinatorLayout) rootView,
          activityChatPreviewToolbar, activityImagePreview, activityImagePreviewBigImagePreview,
          activityImagePreviewCaptionTextView, clRoot);
    }
    // Maps the int id to its package:type/entry name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
