/*
 * Fills a SDBusinessDetailFragment's injected fields from nine providers held since construction.
 * injectMembers draws one value from each base-class provider and writes it through the base
 * injector's static setters, then sets the fragment's own two fields. The subscription field is
 * the exception: it receives the provider itself rather than a drawn value. Each static setter can
 * also be called alone to set a single field.
 */
package za.co.immedia.alchemy.ui.services;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Sets the fields of SDBusinessDetailFragment: the BaseFragment fields first through the base
 * injector, then the presenter and the subscription provider the fragment declares itself.
 */
public final class SDBusinessDetailFragment_MembersInjector implements MembersInjector<SDBusinessDetailFragment> {
    /**
     * One provider per injected field, in the order injectMembers uses them; none is called before
     * injectMembers runs.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<ResourceHelper> mResourceHelperProvider;
    private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<SDBusinessDetailPresenter> sdBusinessDetailPresenterProvider;

    /**
     * Only stores the providers; nothing is drawn until injectMembers, so building the injector
     * creates none of the objects the fields will hold.
     */
    public SDBusinessDetailFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ResourceHelper> mResourceHelperProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SDBusinessDetailPresenter> sdBusinessDetailPresenterProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mResourceHelperProvider = mResourceHelperProvider;
        this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
        this.gsonProvider = gsonProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.sdBusinessDetailPresenterProvider = sdBusinessDetailPresenterProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor, and only wraps that
     * constructor call, returning it as the MembersInjector interface.
     */
    public static MembersInjector<SDBusinessDetailFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ResourceHelper> mResourceHelperProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SDBusinessDetailPresenter> sdBusinessDetailPresenterProvider) {
        return new SDBusinessDetailFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, compositeSubscriptionProvider, sdBusinessDetailPresenterProvider);
    }

    @Override
    public void injectMembers(SDBusinessDetailFragment instance) {
        // The seven BaseFragment fields are set through the base injector's setters, since they
        // belong to the base class; each provider's get() is called once per injection.
        BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
        BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
        BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
        BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
        BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        // Hands over the provider unchanged, with no get() here; each of the other eight fields
        // receives exactly one drawn value.
        injectCompositeSubscriptionProvider(instance, compositeSubscriptionProvider);
        // The presenter is drawn last, after every other field of the fragment is set.
        injectSdBusinessDetailPresenter(instance, sdBusinessDetailPresenterProvider.get());
    }

    /** The fragment keeps the provider and draws a new subscription whenever its own is spent. */
    public static void injectCompositeSubscriptionProvider(SDBusinessDetailFragment instance, Provider<CompositeSubscription> compositeSubscriptionProvider) {
        instance.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    /**
     * A plain field write; calling it again replaces the presenter.
     */
    public static void injectSdBusinessDetailPresenter(SDBusinessDetailFragment instance, SDBusinessDetailPresenter sdBusinessDetailPresenter) {
        instance.sdBusinessDetailPresenter = sdBusinessDetailPresenter;
    }
}
