/*
 * Adds page-numbered fetching for thread screens to the group chat interactor. It reuses the
 * inherited run helper, so results also arrive on the main thread through the caller's composite.
 */
package za.co.immedia.alchemy.interactors;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ChatThreadInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatItemsOnFinishedListener;
import za.co.immedia.alchemy.utils.MediaHelper;

/**
 * The chat requests of a thread screen: the group's messages and one thread's replies come by
 * page number (page 1 when none is given); the rest is as in a group.
 */
public class ChatThreadInteractorImpl extends ChatInteractorImpl implements ChatThreadInteractor {

    public ChatThreadInteractorImpl(ChatInteractorListener listener, NetworkManager networkManager,
                                    Provider<CompositeSubscription> compositeSubscription, MediaHelper mediaHelper) {
        super(listener, networkManager, compositeSubscription, mediaHelper);
    }

    /**
     * Null or empty gives 1, and "3" gives 3. A non-numeric string throws NumberFormatException on
     * the calling thread before any request starts.
     */
    private static int page(String page) {
        return page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
    }

    /**
     * Takes a primitive boolean, so this method sits beside the inherited Boolean form of
     * fetchChatItems as an overload instead of replacing it.
     */
    @Override
    public void fetchChatItems(CompositeSubscription cs, String groupId, String page, boolean ignoreLimit,
                               GetChatItemsOnFinishedListener l) {
        run(cs, mNetworkManager.getChatsByPage(groupId, page(page), ignoreLimit), l::onSuccess, l::onError);
    }

    @Override
    public void fetchChatThreadItems(CompositeSubscription cs, String groupId, String parentMessageId, String page,
                                     boolean ignoreLimit, GetChatItemsOnFinishedListener l) {
        // Thread replies use the same page rule as the group's messages.
        run(cs, mNetworkManager.getChatsThreadByPage(groupId, parentMessageId, page(page), ignoreLimit), l::onSuccess, l::onError);
    }
}
