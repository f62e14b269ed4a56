/*
 * Binds the custom_input_dialog_reply layout to typed fields. This layout carries the same six
 * child ids as custom_input_dialog_base, plus view_spacer. inflate builds the views and hands the
 * root to bind. bind looks up the seven children one by one and breaks out at the first absent
 * one, turning its id into a NullPointerException message. Otherwise it calls the private
 * constructor, so every field is set exactly once and is non-null.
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

public final class CustomInputDialogReplyBinding implements ViewBinding {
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

  @NonNull
  public final View viewSpacer;

  private CustomInputDialogReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText attachmentEditText, @NonNull RelativeLayout attachmentInputLayout,
      @NonNull LinearLayout attachmentParentLayout, @NonNull AppCompatImageButton attachmentSendButton,
      @NonNull ImageButton icCloseImageView, @NonNull View inputAttachmentBackground,
      @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.attachmentEditText = attachmentEditText;
    this.attachmentInputLayout = attachmentInputLayout;
    this.attachmentParentLayout = attachmentParentLayout;
    this.attachmentSendButton = attachmentSendButton;
    this.icCloseImageView = icCloseImageView;
    this.inputAttachmentBackground = inputAttachmentBackground;
    this.viewSpacer = viewSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputDialogReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputDialogReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point. Adding to it follows
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_input_dialog_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputDialogReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // These ids are shared with the base dialog layout, but each lookup searches only under this
      // rootView, so views in another inflated dialog are never matched.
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

      // view_spacer is checked last, so a layout lacking only view_spacer passes six lookups and
      // still throws, naming view_spacer.
      id = R.id.view_spacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven views were found, and throws
      // ClassCastException for any other root class.
      return new CustomInputDialogReplyBinding((ConstraintLayout) rootView, attachmentEditText,
          attachmentInputLayout, attachmentParentLayout, attachmentSendButton, icCloseImageView,
          inputAttachmentBackground, viewSpacer);
    }
    // The message carries the full resource name of the id at which the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
