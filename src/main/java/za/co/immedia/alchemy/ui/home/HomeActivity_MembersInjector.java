/*
 * Fills the injected fields of a HomeActivity from a set of providers. The nine providers are
 * stored at construction, either directly or through create, and each injectMembers call asks
 * every provider for one value and assigns it. Six values go to fields of the base activity and
 * are set through the static methods of BaseActivity_MembersInjector. The other three are set
 * through this class's own static methods, which write straight to the activity's fields, so those
 * fields must be visible from this package. Base fields are set before the home-specific ones.
 */
package za.co.immedia.alchemy.ui.home;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    /**
     * Each provider is kept for the lifetime of this injector and is asked again on every
     * injectMembers call, not once at construction.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<ResourceHelper> resourceHelperProvider;
    private final Provider<GeneralHelper> generalHelperProvider;
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<SettingsHelper> settingsHelperProvider;
    private final Provider<HomePresenter> homePresenterProvider;

    public HomeActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider, Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<GeneralHelper> generalHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<HomePresenter> homePresenterProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
        this.mGsonProvider = mGsonProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.generalHelperProvider = generalHelperProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.settingsHelperProvider = settingsHelperProvider;
        this.homePresenterProvider = homePresenterProvider;
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor; it does
     * nothing beyond creating a new injector.
     */
    public static MembersInjector<HomeActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider, Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<GeneralHelper> generalHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<HomePresenter> homePresenterProvider) {
        return new HomeActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, compositeSubscriptionProvider, settingsHelperProvider, homePresenterProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // Values are fetched and assigned one at a time in the order shown, so if a provider's get
        // throws, the earlier fields stay set and the later ones are left untouched.
        BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
        BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
        BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
        // Only these three fields belong to HomeActivity itself, and they are set after all base
        // fields.
        HomeActivity_MembersInjector.injectCompositeSubscription(instance, compositeSubscriptionProvider.get());
        HomeActivity_MembersInjector.injectSettingsHelper(instance, settingsHelperProvider.get());
        HomeActivity_MembersInjector.injectHomePresenter(instance, homePresenterProvider.get());
    }

    /**
     * Assigns the value exactly as given, with no null check, replacing whatever the field held;
     * it can also be called on its own to set just this one field.
     */
    public static void injectCompositeSubscription(HomeActivity instance, CompositeSubscription compositeSubscription) {
        instance.compositeSubscription = compositeSubscription;
    }

    /**
     * Same pattern as above: a plain field write that can be used without building an injector.
     */
    public static void injectSettingsHelper(HomeActivity instance, SettingsHelper settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }

    public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
        instance.homePresenter = homePresenter;
    }
}
