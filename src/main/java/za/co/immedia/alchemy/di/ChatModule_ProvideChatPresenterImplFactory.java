/*
 * Builds a ChatPresenterImpl on request by delegating to a ChatModule instance, in a form the
 * injection graph can hold and call repeatedly. The constructor stores its ten arguments
 * unchanged, and each get() resolves seven of the dependency providers into instances at that
 * moment. It passes the chat interactor and analytics tracker on as Providers, so the presenter
 * decides when, and how often, to obtain those two. The static create and provideChatPresenterImpl
 * methods let callers build the factory or run the module method without an existing factory
 * instance.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class ChatModule_ProvideChatPresenterImplFactory implements Factory<ChatPresenterImpl> {
    private final ChatModule module;
    private final Provider<ChatView> chatViewProvider;
    /**
     * Kept as a Provider and handed through unresolved in get(), so building the presenter does
     * not by itself build a ChatInteractor.
     */
    private final Provider<ChatInteractor> chatInteractorProvider;
    private final Provider<UserAccountInteractor> userAccountInteractorProvider;
    private final Provider<SettingsHelper> settingsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FileHelper> fileHelperProvider;
    private final Provider<DateFormatHelper> dateFormatHelperProvider;
    private final Provider<ResourceHelper> resourceHelperProvider;
    /**
     * Like chatInteractorProvider, this is passed on without calling get(), so no tracker instance
     * is obtained when the presenter is created.
     */
    private final Provider<AnalyticsTracker> AnalyticsTrackerProvider;

    /**
     * Stores the module and providers without checking them; nothing is resolved until get() is
     * called.
     */
    public ChatModule_ProvideChatPresenterImplFactory(ChatModule module, Provider<ChatView> chatViewProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider, Provider<DateFormatHelper> dateFormatHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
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
    public ChatPresenterImpl get() {
        return provideChatPresenterImpl(module, chatViewProvider.get(), chatInteractorProvider, userAccountInteractorProvider.get(), settingsHelperProvider.get(), contextProvider.get(), fileHelperProvider.get(), dateFormatHelperProvider.get(), resourceHelperProvider.get(), AnalyticsTrackerProvider);
    }

    /**
     * Does the same as calling the constructor, and gives the graph a static entry point for
     * wiring this factory.
     */
    public static ChatModule_ProvideChatPresenterImplFactory create(ChatModule module, Provider<ChatView> chatViewProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider, Provider<DateFormatHelper> dateFormatHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        return new ChatModule_ProvideChatPresenterImplFactory(module, chatViewProvider, chatInteractorProvider, userAccountInteractorProvider, settingsHelperProvider, contextProvider, fileHelperProvider, dateFormatHelperProvider, resourceHelperProvider, AnalyticsTrackerProvider);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
     * module method returns null, so a null presenter never reaches an injection site.
     */
    public static ChatPresenterImpl provideChatPresenterImpl(ChatModule instance, ChatView chatView, Provider<ChatInteractor> chatInteractorProvider, UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context context, FileHelper fileHelper, DateFormatHelper dateFormatHelper, ResourceHelper resourceHelper, Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        return Preconditions.checkNotNull(instance.provideChatPresenterImpl(chatView, chatInteractorProvider, userAccountInteractor, settingsHelper, context, fileHelper, dateFormatHelper, resourceHelper, AnalyticsTrackerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
