/*
 * Exposes the views of the custom_input_dialog_base layout: a text field with its send button, the
 * containers around them, a close button and a background view. Every instance is created through
 * bind. bind finds the six children under the root in a fixed order, stops at the first one
 * missing and throws with its resource name. Otherwise the private constructor stores each
 * reference once in a public final field.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class CustomInputDialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText attachmentEditText;

  @NonNull
  public final RelativeLayout attachmentInputLayout;

  @NonNull
  public final LinearLayout attachmentParentLayout;

  @NonNull
  public final AppCompatImageButton attachmentSendButton;

  @NonNull
  public final ImageButton icCloseImageView;

  @NonNull
  public final View inputAttachmentBackground;

  private CustomInputDialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText attachmentEditText, @NonNull RelativeLayout attachmentInputLayout,
      @NonNull LinearLayout attachmentParentLayout, @NonNull AppCompatImageButton attachmentSendButton,
      @NonNull ImageButton icCloseImageView, @NonNull View inputAttachmentBackground) {
    this.rootView = rootView;
    this.attachmentEditText = attachmentEditText;
    this.attachmentInputLayout = attachmentInputLayout;
    this.attachmentParentLayout = attachmentParentLayout;
    this.attachmentSendButton = attachmentSendButton;
    this.icCloseImageView = icCloseImageView;
    this.inputAttachmentBackground = inputAttachmentBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is detached and has no container layout params; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step from inflation, so bind receives the same root whether or not a
    // parent is used. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_input_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputDialogBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. If attachment_input_layout is absent, id is still
      // R.id.attachment_input_layout when the break leaves the block, and attachment_edit_text,
      // already found, is discarded.
      id = R.id.attachment_edit_text;
      EditText attachmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentEditText == null) {
        break missingId;
      }

      id = R.id.attachment_input_layout;
      RelativeLayout attachmentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentInputLayout == null) {
        break missingId;
      }

      id = R.id.attachment_parent_layout;
      LinearLayout attachmentParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentParentLayout == null) {
        break missingId;
      }

      id = R.id.attachment_send_button;
      // The generic lookup casts to AppCompatImageButton on assignment. A view of another class
      // under this id throws ClassCastException here instead of leaving the block.
      AppCompatImageButton attachmentSendButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSendButton == null) {
        break missingId;
      }

      id = R.id.ic_close_image_view;
      ImageButton icCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (icCloseImageView == null) {
        break missingId;
      }

      id = R.id.input_attachment_background;
      View inputAttachmentBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputAttachmentBackground == null) {
        break missingId;
      }

      // Built only after all six lookups returned non-null, so every field of the result is set.
      return new CustomInputDialogBaseBinding((ConstraintLayout) rootView, attachmentEditText,
          attachmentInputLayout, attachmentParentLayout, attachmentSendButton, icCloseImageView,
          inputAttachmentBackground);
    }
    // Names the first missing view, for example attachment_input_layout in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
