/*
 * Declares what a presenter can call on the messages screen. It has ChatThreadView's methods with
 * the same signatures except that updateChatItemsList also takes a chat id and
 * hideLoadingIndicator is absent. It adds getActivity, updateChatMessageStatus, pinMessage and
 * lockMessage.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.ChatCampaign;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatSenderResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.contentmoderation.ReportedUser;
import za.co.immedia.alchemy.models.user.ChatUserProfile;

/**
 * The messages screen, as its presenter drives it.
 */
public interface ChatView {
    /**
     * A FragmentActivity is both a Context and a lifecycle owner, so this gives a presenter both
     * for the screen; ChatThreadView declares no such accessor.
     */
    FragmentActivity getActivity();

    CompositeSubscription getCompositeSubscription();

    String getStringExtra(String name);

    String getChatTextMessage();

    void startLoading();

    void stopLoading();

    void setChatItemList(ChatsResponse chatsResponse);

    void onSocketMessageReceived(ChatItemResponse chatItemResponse);

    void updateChatItem(String chatId);

    void deleteMessage(ChatItemResponse chatItemResponse);

    void initMessageOptions(ChatItemResponse chatItemResponse);

    void refreshChat();

    void setChatUserProfile(ChatUserProfile chatUserProfile);

    void showHideChatCampaign(ChatCampaign chatCampaign);

    void sendReactionToast(String reaction, @StringRes int message);

    void removeReactionToast(@StringRes int message);

    void showMessage(String title, String message);

    void showMessage(String title, String message, DialogInterface.OnClickListener okListener,
                     DialogInterface.OnClickListener cancelListener, String okText, String cancelText);

    void showToast(@StringRes int message);

    void showErrorMessage(Throwable throwable);

    void showRegisterPrompt();

    void showCmError(String message);

    void showCmSuccess(ReportedContent reportedContent, ChatItemResponse chatItem);

    void showCmUserSuccess(ReportedUser reportedUser, ChatSenderResponse chatSenderResponse, boolean isUserReported);

    void startActionIntent(Intent intent, String title);

    void transitionTo(Class<?> activity, Bundle extras, int requestCode, boolean finish);

    /**
     * Unlike ChatThreadView's version, this one takes a chat id beside the item.
     */
    void updateChatItemsList(ChatItemResponse chatItemResponse, String chatId);

    void updateChatMessageStatus(String messageId);

    /**
     * pinMessage and lockMessage share name and argument type with the ChatPresenter methods of
     * the same names, and like them return nothing.
     */
    void pinMessage(ChatItemResponse chatItemResponse);

    void lockMessage(ChatItemResponse chatItemResponse);
}
