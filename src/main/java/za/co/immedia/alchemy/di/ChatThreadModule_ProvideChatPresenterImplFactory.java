/*
 * Creates the activity-scoped ChatThreadPresenterImpl by forwarding resolved dependencies to
 * ChatThreadModule.provideChatPresenterImpl. The constructor only stores the module and the ten
 * providers. On get(), the view, account interactor, settings, context, file, date-format and
 * resource helpers are resolved at that moment. The chat thread interactor and analytics tracker
 * stay as Providers. Keeping the interactor unresolved matters because the interactor needs the
 * listener, and the listener is this presenter, so resolving it eagerly would need the presenter
 * before it exists.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatThreadInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.ChatThreadPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadView;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class ChatThreadModule_ProvideChatPresenterImplFactory implements Factory<ChatThreadPresenterImpl> {
    private final ChatThreadModule module;
    private final Provider<ChatThreadView> chatViewProvider;
    /**
     * Never resolved here; the presenter receives this provider and creates its interactor later,
     * once it can act as the interactor's listener.
     */
    private final Provider<ChatThreadInteractor> chatInteractorProvider;
    private final Provider<UserAccountInteractor> userAccountInteractorProvider;
    private final Provider<SettingsHelper> settingsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FileHelper> fileHelperProvider;
    private final Provider<DateFormatHelper> dateFormatHelperProvider;
    private final Provider<ResourceHelper> resourceHelperProvider;
    /**
     * Passed through unresolved, as with the interactor provider, so the tracker is obtained by
     * the presenter rather than at construction time.
     */
    private final Provider<AnalyticsTracker> AnalyticsTrackerProvider;

    /**
     * No argument is checked or resolved here; any provider problem surfaces only on the first
     * get().
     */
    public ChatThreadModule_ProvideChatPresenterImplFactory(ChatThreadModule module, Provider<ChatThreadView> chatViewProvider, Provider<ChatThreadInteractor> chatInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider, Provider<DateFormatHelper> dateFormatHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        this.module = module;
        this.chatViewProvider = chatViewProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.userAccountInteractorProvider = userAccountInteractorProvider;
        this.settingsHelperProvider = settingsHelperProvider;
        this.contextProvider = contextProvider;
        this.fileHelperProvider = fileHelperProvider;
        this.dateFormatHelperProvider = dateFormatHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.AnalyticsTrackerProvider = AnalyticsTrackerProvider;
    }

    @Override
    public ChatThreadPresenterImpl get() {
        return provideChatPresenterImpl(module, chatViewProvider.get(), chatInteractorProvider, userAccountInteractorProvider.get(), settingsHelperProvider.get(), contextProvider.get(), fileHelperProvider.get(), dateFormatHelperProvider.get(), resourceHelperProvider.get(), AnalyticsTrackerProvider);
    }

    /**
     * Static counterpart of the constructor, used to wire the factory with the module and
     * providers.
     */
    public static ChatThreadModule_ProvideChatPresenterImplFactory create(ChatThreadModule module, Provider<ChatThreadView> chatViewProvider, Provider<ChatThreadInteractor> chatInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider, Provider<DateFormatHelper> dateFormatHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        return new ChatThreadModule_ProvideChatPresenterImplFactory(module, chatViewProvider, chatInteractorProvider, userAccountInteractorProvider, settingsHelperProvider, contextProvider, fileHelperProvider, dateFormatHelperProvider, resourceHelperProvider, AnalyticsTrackerProvider);
    }

    /**
     * A null return from the module method becomes a NullPointerException with the given message
     * instead of a null presenter.
     */
    public static ChatThreadPresenterImpl provideChatPresenterImpl(ChatThreadModule instance, ChatThreadView chatView, Provider<ChatThreadInteractor> chatInteractorProvider, UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context context, FileHelper fileHelper, DateFormatHelper dateFormatHelper, ResourceHelper resourceHelper, Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        return Preconditions.checkNotNull(instance.provideChatPresenterImpl(chatView, chatInteractorProvider, userAccountInteractor, settingsHelper, context, fileHelper, dateFormatHelper, resourceHelper, AnalyticsTrackerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
