/*
 * Ties the views of the activity_media_preview layout to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves five required children in order and
 * builds the binding only if every one exists. Otherwise it throws at the first gap, naming that
 * view's resource. The root must be a LinearLayout for the final cast to hold.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import za.co.immedia.alchemy.R;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar activityChatPreviewToolbar;

  @NonNull
  public final ImageView activityMediaPreviewImageView;

  @NonNull
  public final VideoView activityMediaPreviewVideoView;

  @NonNull
  public final EditText idCaptionEditText;

  @NonNull
  public final FloatingActionButton sendFloatingActionButton;

  private ActivityMediaPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar activityChatPreviewToolbar,
      @NonNull ImageView activityMediaPreviewImageView,
      @NonNull VideoView activityMediaPreviewVideoView,
      @NonNull EditText idCaptionEditText,
      @NonNull FloatingActionButton sendFloatingActionButton) {
    this.rootView = rootView;
    this.activityChatPreviewToolbar = activityChatPreviewToolbar;
    this.activityMediaPreviewImageView = activityMediaPreviewImageView;
    this.activityMediaPreviewVideoView = activityMediaPreviewVideoView;
    this.idCaptionEditText = idCaptionEditText;
    this.sendFloatingActionButton = sendFloatingActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root. Any parent is
    // used only for layout params until addView runs on request.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps it pointing at the view being checked, which the error
      // path after the block relies on.
      id = R.id.activity_chat_preview_toolbar;
      // Searches the root's children for this id and returns null rather than throwing when it is
      // absent.
      Toolbar activityChatPreviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityChatPreviewToolbar == null) {
        break missingId;
      }

      id = R.id.activity_media_preview_image_view;
      ImageView activityMediaPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityMediaPreviewImageView == null) {
        break missingId;
      }

      id = R.id.activity_media_preview_video_view;
      VideoView activityMediaPreviewVideoView = ViewBindings.findChildViewById(rootView, id);
      if (activityMediaPreviewVideoView == null) {
        break missingId;
      }

      id = R.id.id_caption_edit_text;
      EditText idCaptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (idCaptionEditText == null) {
        break missingId;
      }

      id = R.id.send_floating_action_button;
      FloatingActionButton sendFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFloatingActionButton == null) {
        break missingId;
      }

      // Only reached once all five views were found, so every field of the binding is non-null.
      return new ActivityMediaPreviewBinding((LinearLayout) rootView, activityChatPreviewToolbar, activityMediaPreviewImageView, activityMediaPreviewVideoView, idCaptionEditText, sendFloatingActionButton);
    }
    // Reports the view that stopped the lookups. For example, a missing caption field gives its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
