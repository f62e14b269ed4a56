/*
 * Wires the chat screen: the view passed to the constructor, one ChatPresenterImpl per
 * activity-scoped component, and a ChatInteractor that reports back to that presenter. The
 * presenter and interactor depend on each other. The cycle is broken because the presenter
 * receives a Provider of the interactor rather than an instance. The interactor is therefore built
 * only when the presenter calls get, by which time the scoped presenter exists to act as its
 * listener.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.ChatInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

@dagger.Module
public class ChatModule {
    private ChatView mChatView;

    public ChatModule(ChatView chatView) {
        this.mChatView = chatView;
    }

    @Provides
    ChatView provideChatView() {
        return mChatView;
    }

    @Provides
    ChatInteractor providesChatInteractor(ChatInteractorListener chatInteractorListener, NetworkManager networkManager, Provider<CompositeSubscription> compositeSubscription
            , MediaHelper mediaHelper) {
        // Unscoped, so each get on the presenter's Provider yields a new ChatInteractorImpl.
        return new ChatInteractorImpl(chatInteractorListener, networkManager, compositeSubscription, mediaHelper);
    }

    @Provides
    @ActivityScope
    ChatPresenterImpl provideChatPresenterImpl(ChatView chatView, Provider<ChatInteractor> chatInteractor, UserAccountInteractor userAccountInteractor,
                                               SettingsHelper settingsHelper, Context context, FileHelper fileHelper, DateFormatHelper dateFormatHelper, ResourceHelper resourceHelper, Provider<AnalyticsTracker> AnalyticsTracker) {
        return new ChatPresenterImpl(chatView, chatInteractor, userAccountInteractor, settingsHelper, context, fileHelper, dateFormatHelper, resourceHelper, AnalyticsTracker);
    }

    /**
     * Binds the listener to the same scoped presenter, so interactor callbacks reach the instance
     * the view talks to.
     */
    @Provides
    ChatInteractorListener provideChatInteractorListener(ChatPresenterImpl chatPresenterImpl) {
        return chatPresenterImpl;
    }

    @Provides
    ChatPresenter providesChatPresenter(ChatPresenterImpl chatPresenterImpl) {
        // Same scoped instance as the listener binding, exposed under the ChatPresenter interface.
        return chatPresenterImpl;
    }
}
