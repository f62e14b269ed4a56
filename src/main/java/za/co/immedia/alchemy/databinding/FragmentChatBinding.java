/*
 * Gives typed access to every required view of the fragment_chat layout, whose root is a
 * BottomSheetLayout. inflate builds the tree and passes its root to bind. bind looks up each id in
 * a fixed order and stops at the first miss, throwing with that id's resource name. When all
 * lookups succeed, bind passes the views to the private constructor, which only stores them. The
 * unread_floating_indicator element is wrapped in its own ListItemChatUnreadFloaterBinding rather
 * than kept as a plain view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Every view field below is non-null once a binding exists, because bind throws rather than
   * construct the binding with a missing view.
   */
  @NonNull
  public final AppCompatImageButton activityChatButtonSend;

  @NonNull
  public final ProgressBar activityChatLoadingIndicator;

  @NonNull
  public final EmojiconEditText activityChatMessageEditText;

  @NonNull
  public final SmoothProgressBar activityChatSmoothProgressBar;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final RelativeLayout avatarParentLayout;

  @NonNull
  public final TextView avatarTextView;

  /**
   * Set from the root itself by a cast in bind, not found by id, so it always equals getRoot().
   */
  @NonNull
  public final BottomSheetLayout bottomsheet;

  @NonNull
  public final RelativeLayout chatSendBtmLayout;

  /**
   * Looked up as an ExtendedFloatingActionButton, so the view under fab_new_incoming must be that
   * type or a subclass.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabNewIncoming;

  @NonNull
  public final AppCompatImageButton idAndroidButtonRecord;

  @NonNull
  public final ImageButton idCameraChatButton;

  @NonNull
  public final TextView idCampaignTextPrompt;

  /**
   * idCancel1 and idCancel2 are two distinct ImageViews, found under R.id.id_cancel_1 and
   * R.id.id_cancel_2.
   */
  @NonNull
  public final ImageView idCancel1;

  @NonNull
  public final ImageView idCancel2;

  @NonNull
  public final TextView idCancelText;

  @NonNull
  public final RelativeLayout idMainContainer;

  @NonNull
  public final RelativeLayout idPodcastRecorderContainer;

  @NonNull
  public final ImageView idRecordingBeepImage;

  @NonNull
  public final RelativeLayout idRecordingCancelChevron;

  @NonNull
  public final TextView idTimerTextView;

  @NonNull
  public final ProgressBar profileAvatarLoadingIndicator;

  @NonNull
  public final RelativeLayout recordingStatus;

  /**
   * Typed as the app's RecyclerListView, not the plain RecyclerView, so the layout element must be
   * that class.
   */
  @NonNull
  public final RecyclerListView recyclerView;

  @NonNull
  public final RelativeLayout rlytBottom;

  @NonNull
  public final TextView tvChatReadOnly;

  /**
   * A nested binding for the included layout, not a View; reach the included root and its children
   * through this object.
   */
  @NonNull
  public final ListItemChatUnreadFloaterBinding unreadFloatingIndicator;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate; the
   * constructor only stores what bind has already checked.
   */
  private FragmentChatBinding(@NonNull BottomSheetLayout rootView,
      @NonNull AppCompatImageButton activityChatButtonSend,
      @NonNull ProgressBar activityChatLoadingIndicator,
      @NonNull EmojiconEditText activityChatMessageEditText,
      @NonNull SmoothProgressBar activityChatSmoothProgressBar, @NonNull ImageButton attachButton,
      @NonNull RoundedImageView avatarImageView, @NonNull RelativeLayout avatarParentLayout,
      @NonNull TextView avatarTextView, @NonNull BottomSheetLayout bottomsheet,
      @NonNull RelativeLayout chatSendBtmLayout, @NonNull ExtendedFloatingActionButton fabNewIncoming,
      @NonNull AppCompatImageButton idAndroidButtonRecord, @NonNull ImageButton idCameraChatButton,
      @NonNull TextView idCampaignTextPrompt, @NonNull ImageView idCancel1,
      @NonNull ImageView idCancel2, @NonNull TextView idCancelText,
      @NonNull RelativeLayout idMainContainer, @NonNull RelativeLayout idPodcastRecorderContainer,
      @NonNull ImageView idRecordingBeepImage, @NonNull RelativeLayout idRecordingCancelChevron,
      @NonNull TextView idTimerTextView, @NonNull ProgressBar profileAvatarLoadingIndicator,
      @NonNull RelativeLayout recordingStatus, @NonNull RecyclerListView recyclerView,
      @NonNull RelativeLayout rlytBottom, @NonNull TextView tvChatReadOnly,
      @NonNull ListItemChatUnreadFloaterBinding unreadFloatingIndicator) {
    this.rootView = rootView;
    this.activityChatButtonSend = activityChatButtonSend;
    this.activityChatLoadingIndicator = activityChatLoadingIndicator;
    this.activityChatMessageEditText = activityChatMessageEditText;
    this.activityChatSmoothProgressBar = activityChatSmoothProgressBar;
    this.attachButton = attachButton;
    this.avatarImageView = avatarImageView;
    this.avatarParentLayout = avatarParentLayout;
    this.avatarTextView = avatarTextView;
    this.bottomsheet = bottomsheet;
    this.chatSendBtmLayout = chatSendBtmLayout;
    this.fabNewIncoming = fabNewIncoming;
    this.idAndroidButtonRecord = idAndroidButtonRecord;
    this.idCameraChatButton = idCameraChatButton;
    this.idCampaignTextPrompt = idCampaignTextPrompt;
    this.idCancel1 = idCancel1;
    this.idCancel2 = idCancel2;
    this.idCancelText = idCancelText;
    this.idMainContainer = idMainContainer;
    this.idPodcastRecorderContainer = idPodcastRecorderContainer;
    this.idRecordingBeepImage = idRecordingBeepImage;
    this.idRecordingCancelChevron = idRecordingCancelChevron;
    this.idTimerTextView = idTimerTextView;
    this.profileAvatarLoadingIndicator = profileAvatarLoadingIndicator;
    this.recordingStatus = recordingStatus;
    this.recyclerView = recyclerView;
    this.rlytBottom = rlytBottom;
    this.tvChatReadOnly = tvChatReadOnly;
    this.unreadFloatingIndicator = unreadFloatingIndicator;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout root itself rather than the parent. bind needs that root. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label lets any failed lookup jump straight to the error code after the block, carrying
    // the last id assigned. For example, if the send button and loading indicator are found but
    // activity_chat_message_edit_text is not, id holds that value when the break runs, the message
    // names it, and no later id is looked up.
    missingId: {
      id = R.id.activity_chat_button_send;
      // The lookup searches the views under rootView. The result is assigned without a checked
      // type test inside the lookup, so a view of the wrong type under this id surfaces as a
      // ClassCastException on this assignment, not as null.
      AppCompatImageButton activityChatButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (activityChatButtonSend == null) {
        break missingId;
      }

      id = R.id.activity_chat_loading_indicator;
      ProgressBar activityChatLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityChatLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.activity_chat_message_edit_text;
      EmojiconEditText activityChatMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityChatMessageEditText == null) {
        break missingId;
      }

      id = R.id.activity_chat_smooth_progress_bar;
      SmoothProgressBar activityChatSmoothProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityChatSmoothProgressBar == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatar_parent_layout;
      RelativeLayout avatarParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarParentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_text_view;
      TextView avatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (avatarTextView == null) {
        break missingId;
      }

      // A root that is not a BottomSheetLayout fails with ClassCastException only after the eight
      // lookups above have succeeded; a missing earlier view is reported first.
      BottomSheetLayout bottomsheet = (BottomSheetLayout) rootView;

      id = R.id.chat_send_btm_layout;
      RelativeLayout chatSendBtmLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSendBtmLayout == null) {
        break missingId;
      }

      id = R.id.fab_new_incoming;
      ExtendedFloatingActionButton fabNewIncoming = ViewBindings.findChildViewById(rootView, id);
      if (fabNewIncoming == null) {
        break missingId;
      }

      id = R.id.id_android_button_record;
      AppCompatImageButton idAndroidButtonRecord = ViewBindings.findChildViewById(rootView, id);
      if (idAndroidButtonRecord == null) {
        break missingId;
      }

      id = R.id.id_camera_chat_button;
      ImageButton idCameraChatButton = ViewBindings.findChildViewById(rootView, id);
      if (idCameraChatButton == null) {
        break missingId;
      }

      id = R.id.id_campaign_text_prompt;
      TextView idCampaignTextPrompt = ViewBindings.findChildViewById(rootView, id);
      if (idCampaignTextPrompt == null) {
        break missingId;
      }

      id = R.id.id_cancel_1;
      ImageView idCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (idCancel1 == null) {
        break missingId;
      }

      id = R.id.id_cancel_2;
      ImageView idCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (idCancel2 == null) {
        break missingId;
      }

      id = R.id.id_cancel_text;
      TextView idCancelText = ViewBindings.findChildViewById(rootView, id);
      if (idCancelText == null) {
        break missingId;
      }

      id = R.id.id_main_container;
      RelativeLayout idMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (idMainContainer == null) {
        break missingId;
      }

      id = R.id.id_podcast_recorder_container;
      RelativeLayout idPodcastRecorderContainer = ViewBindings.findChildViewById(rootView, id);
      if (idPodcastRecorderContainer == null) {
        break missingId;
      }

      id = R.id.id_recording_beep_image;
      ImageView idRecordingBeepImage = ViewBindings.findChildViewById(rootView, id);
      if (idRecordingBeepImage == null) {
        break missingId;
      }

      id = R.id.id_recording_cancel_chevron;
      RelativeLayout idRecordingCancelChevron = ViewBindings.findChildViewById(rootView, id);
      if (idRecordingCancelChevron == null) {
        break missingId;
      }

      id = R.id.id_timer_text_view;
      TextView idTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTimerTextView == null) {
        break missingId;
      }

      id = R.id.profile_avatar_loading_indicator;
      ProgressBar profileAvatarLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.recording_status;
      RelativeLayout recordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordingStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlyt_bottom;
      RelativeLayout rlytBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlytBottom == null) {
        break missingId;
      }

      id = R.id.tv_chat_read_only;
      TextView tvChatReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReadOnly == null) {
        break missingId;
      }

      id = R.id.unread_floating_indicator;
      // Found as a plain View because it is the root of an included layout; its type is not
      // checked here.
      View unreadFloatingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadFloatingIndicator == null) {
        break missingId;
      }
      // Delegates checking and binding of the included layout's own children to that layout's
      // bind.
      ListItemChatUnreadFloaterBinding binding_unreadFloatingIndicator = ListItemChatUnreadFloaterBinding.bind(unreadFloatingIndicator);

      // The argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, for example the two ImageViews and the many RelativeLayouts, so a swap would
      // still compile but wire the wrong view to a field.
      return new FragmentChatBinding((BottomSheetLayout) rootView, activityChatButtonSend,
          activityChatLoadingIndicator, activityChatMessageEditText, activityChatSmoothProgressBar,
          attachButton, avatarImageView, avatarParentLayout, avatarTextView,
          bottomsheet, chatSendBtmLayout, fabNewIncoming, idAndroidButtonRecord,
          idCameraChatButton, idCampaignTextPrompt, idCancel1, idCancel2, idCancelText,
          idMainContainer, idPodcastRecorderContainer, idRecordingBeepImage,
          idRecordingCancelChevron, idTimerTextView, profileAvatarLoadingIndicator,
          recordingStatus, recyclerView, rlytBottom, tvChatReadOnly, binding_unreadFloatingIndicator);
    }
    // Reached only through a break. getResourceName gives the full name in the package:id/entry
    // form, for example ending in id/id_timer_text_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
