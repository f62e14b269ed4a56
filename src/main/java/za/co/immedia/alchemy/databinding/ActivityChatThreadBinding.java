/*
 * Binds the chat thread screen to typed fields: a bottom sheet root, the message input with send,
 * record, camera and attach buttons, the scroll buttons, the avatar views, the recording status
 * views and the message list. Both inflate overloads end in bind. bind looks up each id under the
 * root in a fixed order, stops at the first one missing and throws with its resource name. Two
 * children are included layouts: bind finds each of their root views and hands it to that layout's
 * own binding class, so this class exposes nested binding objects for them rather than views. The
 * root is also exposed a second time, as bottomsheet.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class ActivityChatThreadBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot, which is the same object held in bottomsheet.
   */
  @NonNull
  private final BottomSheetLayout rootView;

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
  public final RelativeLayout avatarParentLayout;

  /**
   * This field is not found by id: bind fills it by casting the root itself, so it is always the
   * same instance that getRoot returns.
   */
  @NonNull
  public final BottomSheetLayout bottomsheet;

  @NonNull
  public final RelativeLayout chatSendBtmLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabNewIncoming;

  @NonNull
  public final FloatingActionButton fabScrollDown;

  @NonNull
  public final FloatingActionButton fabScrollUp;

  @NonNull
  public final AppCompatImageButton idAndroidButtonRecord;

  @NonNull
  public final ImageButton idCameraChatButton;

  @NonNull
  public final TextView idCampaignTextPrompt;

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
  public final RoundedImageView ivAvatar;

  /**
   * A nested binding, not a view; the included layout's children are reached through this object's
   * own fields.
   */
  @NonNull
  public final IncludeLayoutItemChatParentBinding parentChat;

  @NonNull
  public final ProgressBar profileAvatarLoadingIndicator;

  @NonNull
  public final RelativeLayout recordingStatus;

  @NonNull
  public final RecyclerListView recyclerView;

  @NonNull
  public final RelativeLayout rlytBottom;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvChatReadOnly;

  /**
   * Also a nested binding built from the included view found under unread_floating_indicator, so
   * its children are reached through it.
   */
  @NonNull
  public final ListItemChatUnreadFloaterBinding unreadFloatingIndicator;

  /**
   * Private, so only bind creates instances. Arguments are passed positionally, 32 of them
   * including the root. Several share a type, such as RelativeLayout, TextView and ImageView, so
   * swapping two of them in either this list or the call in bind would still compile but wire the
   * wrong view to a field.
   */
  private ActivityChatThreadBinding(@NonNull BottomSheetLayout rootView,
      @NonNull AppCompatImageButton activityChatButtonSend,
      @NonNull ProgressBar activityChatLoadingIndicator,
      @NonNull EmojiconEditText activityChatMessageEditText,
      @NonNull SmoothProgressBar activityChatSmoothProgressBar, @NonNull ImageButton attachButton,
      @NonNull RelativeLayout avatarParentLayout, @NonNull BottomSheetLayout bottomsheet,
      @NonNull RelativeLayout chatSendBtmLayout,
      @NonNull ExtendedFloatingActionButton fabNewIncoming,
      @NonNull FloatingActionButton fabScrollDown, @NonNull FloatingActionButton fabScrollUp,
      @NonNull AppCompatImageButton idAndroidButtonRecord, @NonNull ImageButton idCameraChatButton,
      @NonNull TextView idCampaignTextPrompt, @NonNull ImageView idCancel1,
      @NonNull ImageView idCancel2, @NonNull TextView idCancelText,
      @NonNull RelativeLayout idMainContainer,
      @NonNull RelativeLayout idPodcastRecorderContainer,
      @NonNull ImageView idRecordingBeepImage,
      @NonNull RelativeLayout idRecordingCancelChevron, @NonNull TextView idTimerTextView,
      @NonNull RoundedImageView ivAvatar, @NonNull IncludeLayoutItemChatParentBinding parentChat,
      @NonNull ProgressBar profileAvatarLoadingIndicator,
      @NonNull RelativeLayout recordingStatus, @NonNull RecyclerListView recyclerView,
      @NonNull RelativeLayout rlytBottom, @NonNull TextView tvAvatar,
      @NonNull TextView tvChatReadOnly,
      @NonNull ListItemChatUnreadFloaterBinding unreadFloatingIndicator) {
    this.rootView = rootView;
    this.activityChatButtonSend = activityChatButtonSend;
    this.activityChatLoadingIndicator = activityChatLoadingIndicator;
    this.activityChatMessageEditText = activityChatMessageEditText;
    this.activityChatSmoothProgressBar = activityChatSmoothProgressBar;
    this.attachButton = attachButton;
    this.avatarParentLayout = avatarParentLayout;
    this.bottomsheet = bottomsheet;
    this.chatSendBtmLayout = chatSendBtmLayout;
    this.fabNewIncoming = fabNewIncoming;
    this.fabScrollDown = fabScrollDown;
    this.fabScrollUp = fabScrollUp;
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
    this.ivAvatar = ivAvatar;
    this.parentChat = parentChat;
    this.profileAvatarLoadingIndicator = profileAvatarLoadingIndicator;
    this.recordingStatus = recordingStatus;
    this.recyclerView = recyclerView;
    this.rlytBottom = rlytBottom;
    this.tvAvatar = tvAvatar;
    this.tvChatReadOnly = tvChatReadOnly;
    this.unreadFloatingIndicator = unreadFloatingIndicator;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new hierarchy is detached and gets no layout parameters from a
    // container; the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means parent only provides layout parameters during inflation; attaching
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_chat_thread, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatThreadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the view that was not
    // found. Lookups run in this order, so only the first gap is reported: with both attach_button
    // and fab_scroll_up missing, the error names attach_button.
    missingId: {
      id = R.id.activity_chat_button_send;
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

      id = R.id.avatar_parent_layout;
      RelativeLayout avatarParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarParentLayout == null) {
        break missingId;
      }

      // No lookup here, so id keeps its previous value. A root that is not a BottomSheetLayout
      // throws ClassCastException at this point, before the ids below are checked, instead of
      // producing the missing-view message.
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

      id = R.id.fab_scroll_down;
      FloatingActionButton fabScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollDown == null) {
        break missingId;
      }

      id = R.id.fab_scroll_up;
      FloatingActionButton fabScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollUp == null) {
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

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.parentChat;
      // Found as a plain View because its concrete type is handled by the nested binding; a null
      // result still counts as missing and reports parentChat.
      View parentChat = ViewBindings.findChildViewById(rootView, id);
      if (parentChat == null) {
        break missingId;
      }
      // Resolution of the included layout's own children is delegated to that binding's bind,
      // outside this method's missingId handling.
      IncludeLayoutItemChatParentBinding binding_parentChat = IncludeLayoutItemChatParentBinding.bind(parentChat);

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

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat_read_only;
      TextView tvChatReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReadOnly == null) {
        break missingId;
      }

      id = R.id.unread_floating_indicator;
      // Same pattern as parentChat: the included root is located here, then wrapped in its own
      // binding below.
      View unreadFloatingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadFloatingIndicator == null) {
        break missingId;
      }
      ListItemChatUnreadFloaterBinding binding_unreadFloatingIndicator = ListItemChatUnreadFloaterBinding.bind(unreadFloatingIndicator);

      // The root is cast once more for the rootView argument, and bottomsheet is that same object,
      // so the two fields always agree.
      return new ActivityChatThreadBinding((BottomSheetLayout) rootView, activityChatButtonSend,
          activityChatLoadingIndicator, activityChatMessageEditText, activityChatSmoothProgressBar,
          attachButton, avatarParentLayout, bottomsheet, chatSendBtmLayout, fabNewIncoming,
          fabScrollDown, fabScrollUp, idAndroidButtonRecord, idCameraChatButton, idCampaignTextPrompt,
          idCancel1, idCancel2, idCancelText, idMainContainer, idPodcastRecorderContainer,
          idRecordingBeepImage, idRecordingCancelChevron, idTimerTextView, ivAvatar,
          binding_parentChat, profileAvatarLoadingIndicator, recordingStatus, recyclerView,
          rlytBottom, tvAvatar, tvChatReadOnly, binding_unreadFloatingIndicator);
    }
    // Reached only through a break, with id set to the first lookup that returned null, e.g. a
    // message ending in id/recycler_view when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
