/*
 * Supplies the chat thread screen's view, presenter, interactor and interactor listener to a
 * component, starting from the ChatThreadView given to the constructor. A single activity-scoped
 * ChatThreadPresenterImpl is exposed both as ChatThreadPresenter and as ChatInteractorListener.
 * The interactor is built with that listener, so its callbacks reach the same presenter the view
 * uses. The presenter takes its interactor as a Provider, which breaks the presenter, listener and
 * interactor loop: an interactor is only created when something calls that provider, after the
 * presenter exists.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.ChatThreadInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.ChatThreadInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.ChatThreadPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

@dagger.Module
public class ChatThreadModule {

    /**
     * Fixed for the life of the module; provideChatView returns this exact reference every time.
     */
    private final ChatThreadView mChatThreadView;

    public ChatThreadModule(ChatThreadView ChatThreadView) {
        mChatThreadView = ChatThreadView;
    }

    @Provides
    ChatThreadView provideChatView() {
        return mChatThreadView;
    }

    /**
     * Unscoped, so each request builds a new ChatThreadInteractorImpl. The CompositeSubscription
     * is passed as a Provider, leaving the interactor to fetch instances when it needs them.
     */
    @Provides
    ChatThreadInteractor providesChatInteractor(ChatInteractorListener chatInteractorListener, NetworkManager networkManager, Provider<CompositeSubscription> compositeSubscriptionProvider, MediaHelper mediaHelper) {
        return new ChatThreadInteractorImpl(chatInteractorListener, networkManager, compositeSubscriptionProvider, mediaHelper);
    }

    @Provides
    @ActivityScope
    ChatThreadPresenterImpl provideChatPresenterImpl(ChatThreadView chatView, Provider<ChatThreadInteractor> chatInteractorProvider, UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context context, FileHelper fileHelper, DateFormatHelper dateFormatHelper, ResourceHelper resourceHelper, Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        return new ChatThreadPresenterImpl(chatView, chatInteractorProvider, userAccountInteractor, settingsHelper, context, fileHelper, dateFormatHelper, resourceHelper, AnalyticsTrackerProvider);
    }

    /**
     * Returns the presenter itself, so interactor callbacks land on the activity-scoped instance
     * rather than a separate listener.
     */
    @Provides
    ChatInteractorListener provideChatInteractorListener(ChatThreadPresenterImpl chatPresenterImpl) {
        return chatPresenterImpl;
    }

    @Provides
    ChatThreadPresenter providesChatPresenter(ChatThreadPresenterImpl chatPresenterImpl) {
        return chatPresenterImpl;
    }

}
