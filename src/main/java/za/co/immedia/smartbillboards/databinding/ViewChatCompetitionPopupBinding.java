/*
 * Holds typed references to the views of the view_chat_competition_popup layout, so callers do not
 * have to look each one up by id. Callers either use one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up eighteen child
 * views by id in a fixed order and builds the object only when every one is found; otherwise it
 * throws, naming the first id it could not find. Once built, the object's references never change,
 * because every field is final and is set once by the private constructor.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot; here the root's type is narrowed to ConstraintLayout.
 */
public final class ViewChatCompetitionPopupBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it is given to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below holds a view found under the root by its matching id. None can be
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final EditText attachmentEditText;

  @NonNull
  public final AppCompatImageButton attachmentSendButton;

  @NonNull
  public final AppCompatImageButton btActionAudio;

  @NonNull
  public final AppCompatImageButton btActionCamera;

  @NonNull
  public final AppCompatImageButton btActionImage;

  @NonNull
  public final AppCompatImageButton btActionVideo;

  @NonNull
  public final AppCompatImageButton btCancelAudio;

  @NonNull
  public final AppCompatImageButton btStopAudio;

  @NonNull
  public final ImageButton icAudioControl;

  @NonNull
  public final ImageButton icCloseImagePreview;

  @NonNull
  public final ImageButton icCloseImageView;

  @NonNull
  public final AppCompatImageView icEqualizerImageView;

  @NonNull
  public final RelativeLayout idPodcastRecorderContainer;

  @NonNull
  public final TextView idTimerTextView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llAttachmentOptions;

  @NonNull
  public final RelativeLayout rlAudioPreview;

  @NonNull
  public final RelativeLayout rlImagePreview;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that each argument
   * was found and is non-null.
   */
  private ViewChatCompetitionPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText attachmentEditText, @NonNull AppCompatImageButton attachmentSendButton,
      @NonNull AppCompatImageButton btActionAudio, @NonNull AppCompatImageButton btActionCamera,
      @NonNull AppCompatImageButton btActionImage, @NonNull AppCompatImageButton btActionVideo,
      @NonNull AppCompatImageButton btCancelAudio, @NonNull AppCompatImageButton btStopAudio,
      @NonNull ImageButton icAudioControl, @NonNull ImageButton icCloseImagePreview,
      @NonNull ImageButton icCloseImageView, @NonNull AppCompatImageView icEqualizerImageView,
      @NonNull RelativeLayout idPodcastRecorderContainer, @NonNull TextView idTimerTextView,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llAttachmentOptions,
      @NonNull RelativeLayout rlAudioPreview, @NonNull RelativeLayout rlImagePreview) {
    this.rootView = rootView;
    this.attachmentEditText = attachmentEditText;
    this.attachmentSendButton = attachmentSendButton;
    this.btActionAudio = btActionAudio;
    this.btActionCamera = btActionCamera;
    this.btActionImage = btActionImage;
    this.btActionVideo = btActionVideo;
    this.btCancelAudio = btCancelAudio;
    this.btStopAudio = btStopAudio;
    this.icAudioControl = icAudioControl;
    this.icCloseImagePreview = icCloseImagePreview;
    this.icCloseImageView = icCloseImageView;
    this.icEqualizerImageView = icEqualizerImageView;
    this.idPodcastRecorderContainer = idPodcastRecorderContainer;
    this.idTimerTextView = idTimerTextView;
    this.ivImage = ivImage;
    this.llAttachmentOptions = llAttachmentOptions;
    this.rlAudioPreview = rlAudioPreview;
    this.rlImagePreview = rlImagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches the root nowhere; the caller must place getRoot() in a
   * view tree itself.
   */
  @NonNull
  public static ViewChatCompetitionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatCompetitionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params here; attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.view_chat_competition_popup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means. ViewBindings.findChildViewById searches
   * below the root, so the views need not be its direct children.
   */
  @NonNull
  public static ViewChatCompetitionPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attachment_edit_text;
      EditText attachmentEditText = ViewBindings.findChildViewById(rootView, id);
      // Views are checked in the same order as the fields, so when several are missing, the first
      // absent one in that order is the one reported.
      if (attachmentEditText == null) {
        break missingId;
      }

      id = R.id.attachment_send_button;
      AppCompatImageButton attachmentSendButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSendButton == null) {
        break missingId;
      }

      // Example: if the layout has the first two views but lacks bt_action_audio, the first two
      // checks pass, id is R.id.bt_action_audio at the break, the exception names that resource,
      // and the remaining fifteen lookups are skipped.
      id = R.id.bt_action_audio;
      AppCompatImageButton btActionAudio = ViewBindings.findChildViewById(rootView, id);
      if (btActionAudio == null) {
        break missingId;
      }

      id = R.id.bt_action_camera;
      AppCompatImageButton btActionCamera = ViewBindings.findChildViewById(rootView, id);
      if (btActionCamera == null) {
        break missingId;
      }

      id = R.id.bt_action_image;
      AppCompatImageButton btActionImage = ViewBindings.findChildViewById(rootView, id);
      if (btActionImage == null) {
        break missingId;
      }

      id = R.id.bt_action_video;
      AppCompatImageButton btActionVideo = ViewBindings.findChildViewById(rootView, id);
      if (btActionVideo == null) {
        break missingId;
      }

      id = R.id.bt_cancel_audio;
      AppCompatImageButton btCancelAudio = ViewBindings.findChildViewById(rootView, id);
      if (btCancelAudio == null) {
        break missingId;
      }

      id = R.id.bt_stop_audio;
      AppCompatImageButton btStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (btStopAudio == null) {
        break missingId;
      }

      id = R.id.ic_audio_control;
      ImageButton icAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (icAudioControl == null) {
        break missingId;
      }

      id = R.id.ic_close_image_preview;
      ImageButton icCloseImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (icCloseImagePreview == null) {
        break missingId;
      }

      id = R.id.ic_close_image_view;
      ImageButton icCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (icCloseImageView == null) {
        break missingId;
      }

      id = R.id.ic_equalizer_image_view;
      AppCompatImageView icEqualizerImageView = ViewBindings.findChildViewById(rootView, id);
      if (icEqualizerImageView == null) {
        break missingId;
      }

      id = R.id.id_podcast_recorder_container;
      RelativeLayout idPodcastRecorderContainer = ViewBindings.findChildViewById(rootView, id);
      if (idPodcastRecorderContainer == null) {
        break missingId;
      }

      id = R.id.id_timer_text_view;
      TextView idTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTimerTextView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_attachment_options;
      LinearLayout llAttachmentOptions = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentOptions == null) {
        break missingId;
      }

      id = R.id.rl_audio_preview;
      RelativeLayout rlAudioPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioPreview == null) {
        break missingId;
      }

      id = R.id.rl_image_preview;
      RelativeLayout rlImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (rlImagePreview == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast enforces the root's required
      // type.
      return new ViewChatCompetitionPopupBinding((ConstraintLayout) rootView, attachmentEditText,
          attachmentSendButton, btActionAudio, btActionCamera, btActionImage, btActionVideo,
          btCancelAudio, btStopAudio, icAudioControl, icCloseImagePreview, icCloseImageView,
          icEqualizerImageView, idPodcastRecorderContainer, idTimerTextView, ivImage,
          llAttachmentOptions, rlAudioPreview, rlImagePreview);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException instead if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw stands in place of any return, so a partly filled binding can never reach the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
