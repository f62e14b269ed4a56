/*
 * Wraps the inflated attachment-file layout, whose root is a ConstraintLayout, and exposes its
 * text view and image view as final fields. Both inflate overloads end in bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find;
 * otherwise it builds the binding through the private constructor. The root layout is held twice,
 * as the rootView that getRoot returns and as fileAttachmentParentLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeAttachmentLayoutFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentFileNameTextView;

  @NonNull
  public final ConstraintLayout fileAttachmentParentLayout;

  @NonNull
  public final AppCompatImageView icFileImageView;

  private IncludeAttachmentLayoutFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentFileNameTextView,
      @NonNull ConstraintLayout fileAttachmentParentLayout,
      @NonNull AppCompatImageView icFileImageView) {
    this.rootView = rootView;
    this.attachmentFileNameTextView = attachmentFileNameTextView;
    this.fileAttachmentParentLayout = fileAttachmentParentLayout;
    this.icFileImageView = icFileImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentLayoutFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentLayoutFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout parameters from it; attaching is
    // left to the next step. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_attachment_layout_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentLayoutFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. After a break out of this block, the code below
    // can then name the view that was absent. Lookups run in order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.attachment_file_name_text_view;
      TextView attachmentFileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileNameTextView == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and id is not changed. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fileAttachmentParentLayout = (ConstraintLayout) rootView;

      id = R.id.ic_file_image_view;
      AppCompatImageView icFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (icFileImageView == null) {
        break missingId;
      }

      return new IncludeAttachmentLayoutFileBinding((ConstraintLayout) rootView,
          attachmentFileNameTextView, fileAttachmentParentLayout, icFileImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
