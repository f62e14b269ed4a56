/*
 * Shows one message thread and its reply box. onCreate resolves the parent either from a pushed
 * reply or from the intent extra, and picks the group id. Online, the presenter fetches the
 * thread; offline, the stored replies are read from the cache. The presenter then reports back
 * through the ChatThreadView methods, which add, redraw or remove rows in mChatAdapter. EventBus
 * delivers socket messages, and only replies to this parent are passed on. Attachments go through
 * ChatAttachmentHandler, whose Host callbacks send through the presenter with the parent's id.
 * mChatItems and the adapter together hold the shown replies, and indexOf maps ids to positions
 * for redraws.
 */
package za.co.immedia.alchemy.ui.chat.information;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import androidx.lifecycle.LifecycleOwnerKt;
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.helperkit.utils.NetworkUtils;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ChatThreadAdapter;
import za.co.immedia.alchemy.databinding.ActivityChatThreadBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatThreadModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerChatThreadComponent;
import za.co.immedia.alchemy.models.chat.ChatCampaign;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatSenderResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.chat.enums.AttachmentType;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.contentmoderation.ReportedUser;
import za.co.immedia.alchemy.models.push.PushMessageData;
import za.co.immedia.alchemy.models.user.ChatUserProfile;
import za.co.immedia.alchemy.ui.ImagePagerActivity;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadView;
import za.co.immedia.alchemy.ui.contentmoderation.CmDialogs;
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.PlayerActivity;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.helperkit.helper.DateHelper;

/**
 * One message's thread: the parent message on top, its replies below, and the box to reply.
 * Opened from a message in a group (its reply count or its options) or a starred message, with the
 * parent in "za.co.immedia.alchemy.extra.CHAT_MESSAGE" (its group, unless "extra_chat_group_id"
 * names one), or from a thread reply's notification, with the reply in the push's extra. The
 * attach button replies with a photo, video, audio, file, location or contact card
 * (ChatAttachmentHandler); received images, videos and cards open in their viewers.
 */
public class ChatThreadActivity extends BaseActivity implements ChatThreadView, ChatThreadAdapter.ChatInteractionInterface {

    public static final String EXTRA_CHAT_MESSAGE = "za.co.immedia.alchemy.extra.CHAT_MESSAGE";
    /**
     * When this extra is present it takes precedence over the parent's own groupId, as onCreate
     * shows.
     */
    public static final String EXTRA_GROUP_ID = "extra_chat_group_id";
    public static final String[] CONTACTS_PERMISSION_ARRAY = {Manifest.permission.READ_CONTACTS};
    public static final String[] LOCATION_PERMISSIONS_ARRAY = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Handed to the presenter through getCompositeSubscription and cleared in onDestroy.
     */
    @Inject
    CompositeSubscription mCompositeSubscription;
    @Inject
    ChatThreadPresenter mChatPresenter;
    @Inject
    FileHelper fileHelper;

    private ActivityChatThreadBinding binding;
    /**
     * Built over mChatItems in onCreate. Its addAll and deleteItem calls change the rows shown.
     */
    ChatThreadAdapter mChatAdapter;
    /**
     * Searched by indexOf to turn a message id into a row position. It is appended to in
     * showStoredReplies.
     */
    final ArrayList<ChatItemResponse> mChatItems = new ArrayList<>();
    /**
     * Taken from EXTRA_GROUP_ID, or else from the parent's groupId. It is set on the presenter and
     * passed with every reply and attachment sent.
     */
    String mGroupId;
    /**
     * The thread's parent message. Its id is the parent id of every reply sent and of every thread
     * fetch.
     */
    ChatItemResponse chatItem;
    /** The member whose profile was last asked for; its profile sheet can report the member. */
    private ChatSenderResponse profileMember;
    private ChatAttachmentHandler attachments;

    /** Asks for the contacts or the location permissions (ContactsPermissionRequest, LocationPermissionRequest). */
    public final ActivityResultLauncher<String[]> multiplePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> attachments.onPermissionsResult(result));
    /** Page size, and creation time (ms) of the last stored reply read, for the replies read offline. */
    int limit = 20;
    long dbLastDate;

    /**
     * Passing a null groupId makes onCreate fall back to the parent's own groupId.
     */
    public static void start(Context context, ChatItemResponse parent, String groupId) {
        context.startActivity(new Intent(context, ChatThreadActivity.class)
                .putExtra(EXTRA_CHAT_MESSAGE, parent).putExtra(EXTRA_GROUP_ID, groupId));
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerChatThreadComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .chatThreadModule(new ChatThreadModule(this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A push extra takes precedence over EXTRA_CHAT_MESSAGE. The pushed reply is turned into
        // its parent by parentOf, so the thread shown is the one the reply belongs to.
        PushMessageData.MessageData pushedReply = (PushMessageData.MessageData) getIntent().getSerializableExtra(PushMessageBuilder.EXTRA_PUSH_MESSAGE_DATA);
        chatItem = pushedReply != null ? parentOf(pushedReply) : (ChatItemResponse) getIntent().getSerializableExtra(EXTRA_CHAT_MESSAGE);
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        // For example, a parent built from a push carries the reply's groupId, which is used
        // whenever no explicit group id was given.
        if (mGroupId == null && chatItem != null) {
            mGroupId = chatItem.groupId;
        }
        // chatItem and mGroupId are already set before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        binding = ActivityChatThreadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.chat_thread_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.parentChat.tvMessage.setText(chatItem.message);
        if (chatItem.getSender() != null) {
            binding.parentChat.usernameLayout.listItemChatUsernameTextView.setText(chatItem.getSender().username);
        }
        mChatPresenter.setGroupId(mGroupId);
        mChatAdapter = new ChatThreadAdapter(mChatItems, this);
        mChatAdapter.setUserId(mChatPresenter.getUserId());
        // Until the server's first page says otherwise, the thread counts as read up to its parent.
        mChatAdapter.setLastReadDate(chatItem.createdAt);
        mChatAdapter.setChatInteractionInterface(this);
        // reverseLayout is true, so item 0 is laid out at the bottom of the list and later items
        // stack upward.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        binding.recyclerView.setAdapter(mChatAdapter);
        binding.activityChatButtonSend.setOnClickListener(v -> sendReply());
        // The launcher lambda sends each picker or camera intent to startActivityForResult. The
        // results come back to the handler through onActivityResult. The Host lets the handler
        // read the caption from the text box and send with this thread's parent id.
        attachments = new ChatAttachmentHandler(this, (intent, code) -> {
            startActivityForResult(intent, code);
            return Unit.INSTANCE;
        }, new ChatAttachmentHandler.Host() {
            @NonNull
            @Override
            public String caption() {
                return getChatTextMessage();
            }

            @Override
            public void sendFile(@NonNull String path, @Nullable String thumbnail, @NonNull String mimeType, @NonNull String caption) {
                // The text box is cleared because its contents went out as the caption.
                mChatPresenter.sendChatAttachment(path, thumbnail, mimeType, caption, mGroupId, null, null, chatItem.id);
                binding.activityChatMessageEditText.setText("");
            }

            @Override
            public void sendPreviewed(@NonNull String uri, @NonNull String contentType, @NonNull String caption) {
                String path = contentType.startsWith("image/") ? Utils.compressImage(uri, ChatThreadActivity.this) : Uri.parse(uri).getPath();
                mChatPresenter.sendChatAttachment(path, null, contentType, caption, mGroupId, null, null, chatItem.id);
            }

            @Override
            public void sendText(@NonNull String text, @NonNull String mimeType, @NonNull String caption) {
                // A text payload carries no file path: the payload itself and its mime type are
                // passed in place of a file.
                mChatPresenter.sendChatAttachment(null, null, mimeType, caption, mGroupId, text, mimeType, chatItem.id);
                binding.activityChatMessageEditText.setText("");
            }
        });
        // The permission requests end in multiplePermissionLauncher, whose result goes back to
        // attachments.onPermissionsResult.
        binding.attachButton.setOnClickListener(v -> attachments.showOptions(new AttachmentPickerAction(this),
                new LocationPermissionRequest(this), new ContactsPermissionRequest(this)));
        // The parent's arrow shows the whole parent message in a sheet.
        binding.parentChat.arrowButton.setOnClickListener(v -> showParentSheet());
        // Online, the thread is fetched by the parent's id. Offline, only cached replies can be
        // shown.
        if (NetworkUtils.isOnline(this)) {
            mChatPresenter.fetchChatThreadMessages(chatItem.id, null, false, true);
        } else {
            showStoredReplies();
        }
        // Registration comes last, after the adapter exists, so socket replies can be added
        // straight away. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /** The parent of a pushed reply, in the reply's group. */
    private static ChatItemResponse parentOf(PushMessageData.MessageData reply) {
        ChatItemResponse parent = new ChatItemResponse();
        parent.id = reply.parentMessage.id;
        parent.message = reply.parentMessage.message;
        parent.direction = reply.parentMessage.direction;
        parent.createdAt = reply.parentMessage.createdAt;
        parent.attachments = reply.parentMessage.attachments;
        parent.groupId = reply.groupId;
        if (reply.parentMessage.sender != null) {
            parent.sender = new ChatSenderResponse();
            parent.sender.id = reply.parentMessage.sender.id;
            parent.sender.username = reply.parentMessage.sender.username;
        }
        return parent;
    }

    /** A reply to this thread's parent that the web socket received joins the replies. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageReceived(ChatItemResponse received) {
        // Top-level messages, whose parentMessage is null, and replies to other parents are
        // ignored.
        if (received.parentMessage != null && chatItem.id.equals(received.parentMessage.id)) {
            mChatPresenter.updateReceivedChatMessages(received);
        }
    }

    /** Without a network, the thread's replies come from the message cache. */
    private void showStoredReplies() {
        // The load runs in the lifecycle scope, so destroying the activity cancels it.
        Deferred<kotlin.Pair<String, ? extends java.util.List<? extends ChatItemResponse>>> stored = BuildersKt.async(
                LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadThreadMessagesKt.loadThreadMessages(this, continuation));
        stored.invokeOnCompletion(failure -> {
            // failure is non-null on an error or a cancellation. In that case nothing is listed
            // and the loading indicator stays as it was.
            if (failure == null) {
                showStoredReplies(stored.getCompleted());
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Lists the stored replies; the last viewed one counts as read. */
    void showStoredReplies(kotlin.Pair<String, ? extends java.util.List<? extends ChatItemResponse>> stored) {
        stopLoading();
        // The pair's first value is the last-read date; when it is null, the parent's createdAt is
        // used. The replies are appended both to mChatItems and to the adapter.
        mChatAdapter.setLastReadDate(stored.getFirst() != null ? stored.getFirst() : chatItem.createdAt);
        mChatItems.addAll(stored.getSecond());
        mChatAdapter.addAll(stored.getSecond());
    }

    private void showParentSheet() {
        // The type comes from the first attachment and is lowercased, so "IMAGE" becomes "image".
        // With no attachments it stays "text". Every attachment's value is collected, whatever its
        // type.
        String type = "text";
        ArrayList<String> images = new ArrayList<>();
        if (chatItem.attachments != null && !chatItem.attachments.isEmpty()) {
            Attachment first = chatItem.attachments.get(0);
            type = first.messageAttachmentType == null ? "text" : first.messageAttachmentType.toLowerCase(java.util.Locale.ROOT);
            for (Attachment a : chatItem.attachments) {
                images.add(a.messageAttachmentValue);
            }
        }
        // Null fields are passed as empty strings.
        ItemThreadParentBottomSheet.Companion.newInstance(chatItem.getSender() != null ? chatItem.getSender().username : "",
                chatItem.message != null ? chatItem.message : "", images, chatItem.direction != null ? chatItem.direction : "",
                chatItem.createdAt != null ? chatItem.createdAt : "", chatItem, type)
                .show(getSupportFragmentManager(), "ItemThreadParentBottomSheet");
    }

    @Override
    protected void onDestroy() {
        // Stops socket delivery, stops any audio the adapter is playing, and unsubscribes all
        // pending presenter calls.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mChatAdapter.stopAudioPlayer(true);
        mCompositeSubscription.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The handler returns true when the request code was its own. Any other result goes to the
        // base class.
        if (!attachments.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void sendReply() {
        String text = getChatTextMessage();
        // An invalid text sends nothing and leaves the box unchanged.
        if (!mChatPresenter.isChatMessageValid(text)) {
            return;
        }
        // A plain reply has an empty attachment array plus the group and parent ids. The box is
        // cleared at once, without waiting for a response.
        mChatPresenter.sendChat(new SendChatRequest(text, new String[0], mGroupId, chatItem.id), null);
        binding.activityChatMessageEditText.setText("");
    }

    /**
     * A linear search that returns -1 when the id is absent. TextUtils.equals treats two null ids
     * as equal.
     */
    private int indexOf(String chatId) {
        for (int i = 0; i < mChatItems.size(); i++) {
            if (TextUtils.equals(mChatItems.get(i).id, chatId)) {
                return i;
            }
        }
        return -1;
    }

    // ---- ChatThreadView ----

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public String getStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }

    @Override
    public String getChatTextMessage() {
        // A null Editable is read as "".
        return binding.activityChatMessageEditText.getText() == null ? "" : binding.activityChatMessageEditText.getText().toString();
    }

    @Override
    public void startLoading() {
        binding.activityChatLoadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoading() {
        binding.activityChatLoadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingIndicator() {
        stopLoading();
    }

    /** Each page is stored in the message cache (for offline use) before it is listed; later pages follow. */
    @Override
    public void setChatItemList(ChatsResponse chatsResponse) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ChatItemsLoaderKt.loadChatItems(this, chatsResponse, continuation));
        if (!chatsResponse.chatItems.isEmpty()) {
            SaveLastViewedMessageKt.saveLastViewedMessage(this, chatsResponse.chatItems.get(0));
        }
    }

    @Override
    public void onSocketMessageReceived(ChatItemResponse chatItemResponse) {
        mChatAdapter.addAll(Collections.singletonList(chatItemResponse));
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateChatItemsList(ChatItemResponse chatItemResponse) {
        // Unlike onSocketMessageReceived, this also hides the loading indicator.
        stopLoading();
        mChatAdapter.addAll(Collections.singletonList(chatItemResponse));
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateChatItem(String chatId) {
        // A position found in mChatItems is used as the adapter position. An unknown id redraws
        // nothing.
        int index = indexOf(chatId);
        if (index >= 0) {
            mChatAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void deleteMessage(ChatItemResponse chatItemResponse) {
        mChatAdapter.deleteItem(chatItemResponse);
    }

    @Override
    public void initMessageOptions(ChatItemResponse chatItemResponse) {
        // Only another member's reply with a known sender gets the dialog: which 0 stars or
        // unstars, 1 reports the message, 2 reports the sender. Any other message toggles its star
        // with no dialog.
        if (chatItemResponse.getDirection() == ChatDirection.INBOUND && chatItemResponse.getSender() != null) {
            // Another member's reply can also be reported, or its sender.
            String[] options = {getString(chatItemResponse.isStarred ? R.string.chat_option_unstar : R.string.chat_option_star),
                    getString(R.string.cm_report_message), getString(R.string.cm_report_member)};
            new AlertDialog.Builder(this).setItems(options, (dialog, which) -> {
                if (which == 0) {
                    star(chatItemResponse);
                } else if (which == 1) {
                    new ReportContentDialog(this, chatItemResponse, null, new MessageOptionReportListener(this)).show();
                } else {
                    new ReportContentDialog(this, null, chatItemResponse.getSender(),
                            new MessageOptionUserReportListener(this, chatItemResponse)).show();
                }
            }).show();
        } else {
            star(chatItemResponse);
        }
    }

    private void star(ChatItemResponse chatItemResponse) {
        // Sets the opposite of isStarred, then redraws that row once the callback runs.
        MessageOptions.INSTANCE.star(this, chatItemResponse, !chatItemResponse.isStarred, () -> {
            updateChatItem(chatItemResponse.id);
            return null;
        });
    }

    @Override
    public void refreshChat() {
        // The same first-page fetch that onCreate makes.
        mChatPresenter.fetchChatThreadMessages(chatItem.id, null, false, true);
    }

    @Override
    public void setChatUserProfile(ChatUserProfile chatUserProfile) {
        // The dialog is built from profileMember, which onUsernameLongPress set before the fetch.
        // Without it, nothing is shown.
        ChatSenderResponse member = profileMember;
        if (member == null) {
            return;
        }
        new AlertDialog.Builder(this).setTitle(member.username)
                .setPositiveButton(R.string.cm_report_member, (dialog, which) ->
                        new ReportContentDialog(this, null, member, new ProfileSheetReportListener(this, member)).show())
                .show();
    }

    @Override
    public void showHideChatCampaign(ChatCampaign chatCampaign) {
        // The campaign prompt is shown only when a campaign is given.
        binding.idCampaignTextPrompt.setVisibility(chatCampaign == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void sendReactionToast(String reaction, int message) {
        showToast(message);
    }

    @Override
    public void removeReactionToast(int message) {
        showToast(message);
    }

    @Override
    public void showMessage(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(R.string.okay, null).show();
    }

    @Override
    public void showMessage(String title, String message, DialogInterface.OnClickListener okListener,
                            DialogInterface.OnClickListener cancelListener, String okText, String cancelText) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(okText, okListener).setNegativeButton(cancelText, cancelListener).show();
    }

    @Override
    public void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        // Falls back to the generic warning text when the throwable has no message.
        Toast.makeText(this, throwable.getMessage() != null ? throwable.getMessage() : getString(R.string.text_warning), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRegisterPrompt() {
        showMessage(getString(R.string.text_warning), getString(R.string.chat_sign_in_to_read));
    }

    @Override
    public void showCmError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCmSuccess(ReportedContent reportedContent, ChatItemResponse chatItem) {
        // The message is marked as removed locally and its row redrawn. The success dialog offers
        // blocking only when the sender is known; otherwise it gets a null action.
        chatItem.isContentRemoved = true;
        updateChatItem(chatItem.id);
        ChatSenderResponse sender = chatItem.getSender();
        CmDialogs.INSTANCE.showReportSuccess(this, R.string.cm_message_reported, sender, chatItem,
                reportedContent.getReportedCategoriesString(), sender == null ? null : () -> {
                    mChatPresenter.blockUser(sender.id);
                    return null;
                });
    }

    @Override
    public void showCmUserSuccess(ReportedUser reportedUser, ChatSenderResponse chatSenderResponse, boolean isUserReported) {
        // An earlier report changes only the text shown. Blocking the member is offered in both
        // cases.
        CmDialogs.INSTANCE.showReportSuccess(this, isUserReported ? R.string.cm_member_already_reported : R.string.cm_member_reported,
                chatSenderResponse, null, null, () -> {
                    mChatPresenter.blockUser(chatSenderResponse.id);
                    return null;
                });
    }

    @Override
    public void startActionIntent(Intent intent, String title) {
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void transitionTo(Class<?> activity, Bundle extras, int requestCode, boolean finish) {
        startActivityForResult(new Intent(this, activity).putExtras(extras), requestCode);
        if (finish) {
            finish();
        }
    }

    // ---- ChatThreadAdapter.ChatInteractionInterface ----

    private void view(String url, String type) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), type));
    }

    @Override
    public void showImageView(String username, String message, ArrayList<String> imageUrlList, String direction, String time) {
        String subtitle;
        try {
            // A time that fails to parse leaves no subtitle. Outbound messages, matched
            // case-insensitively, are titled with the "you" string instead of the username.
            subtitle = DateHelper.Companion.format(time, "dd MMMM yyyy HH:mm");
        } catch (RuntimeException e) {
            subtitle = null;
        }
        startActivity(new Intent(this, ImagePagerActivity.class)
                .putExtra(ImagePagerActivity.EXTRA_TITLE, "outbound".equalsIgnoreCase(direction) ? getString(R.string.you) : username)
                .putExtra(ImagePagerActivity.EXTRA_DESCRIPTION, message)
                .putExtra(ImagePagerActivity.EXTRA_PHOTO_URLS, imageUrlList.toArray(new String[0]))
                .putExtra(ImagePagerActivity.EXTRA_SUBTITLE, subtitle));
    }

    @Override
    public void showVideoView(String videoUrl, AttachmentType contentType) {
        // The player gets a list holding just this one video.
        startActivity(new Intent(this, PlayerActivity.class).setAction(PlayerActivity.ACTION_VIEW_LIST)
                .putExtra(PlayerActivity.URI_LIST_EXTRA, new String[]{videoUrl}));
    }

    @Override
    public void showFileView(String url, String fileName) {
        // A null type lets the system choose a viewer from the URI alone.
        view(url, null);
    }

    @Override
    public void onTextLongPress(ChatItemResponse chatItem) {
        initMessageOptions(chatItem);
    }

    @Override
    public void onAttachmentLongPress(ChatItemResponse chatItemResponse, int attachmentType) {
        initMessageOptions(chatItemResponse);
    }

    @Override
    public void onStreamPlay(ChatItemResponse chatItem) {
    }

    @Override
    public void stopAudioMessage(ChatItemResponse chatItem) {
    }

    @Override
    public void showVideoLinkView(String videoUrl) {
        view(videoUrl, null);
    }

    @Override
    public void onThreadReplyClick(ChatItemResponse chatItem) {
    }

    @Override
    public void onContactCardClick(ChatItemResponse chatItemResponse) {
        // The first attachment's value is passed as the "VCard" extra. A message without
        // attachments opens nothing.
        if (chatItemResponse.attachments != null && !chatItemResponse.attachments.isEmpty()) {
            startActivity(new Intent(this, ContactDetailActivity.class)
                    .putExtra("VCard", chatItemResponse.attachments.get(0).messageAttachmentValue));
        }
    }

    @Override
    public void onUsernameLongPress(ChatSenderResponse chatSenderResponse) {
        // The member is remembered before the fetch, so that setChatUserProfile can title the
        // dialog and report that member.
        profileMember = chatSenderResponse;
        mChatPresenter.fetchChatUserProfile(chatSenderResponse.id);
    }
}
