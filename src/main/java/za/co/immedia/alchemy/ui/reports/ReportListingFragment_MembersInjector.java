/*
 * Sets the injected fields of a ReportListingFragment through Dagger's MembersInjector contract.
 * Nine javax.inject Providers are kept in final fields, and injectMembers takes one value from
 * each with get(). The first seven go through BaseFragment_MembersInjector to fields the fragment
 * inherits. The last two, the ReportsAdapter and ReportsPresenter, are assigned by the public
 * static setters at the end, which can also set one field on its own.
 */
package za.co.immedia.alchemy.ui.reports;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.ReportsAdapter;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class ReportListingFragment_MembersInjector implements MembersInjector<ReportListingFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * Its type is TenantConfigurationHelper; injectMembers passes its value to
   * BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ReportsAdapter> mReportsAdapterProvider;

  private final Provider<ReportsPresenter> mReportsPresenterProvider;

  /**
   * Stores the providers only; none is asked for a value until injectMembers runs.
   */
  public ReportListingFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<ReportsAdapter> mReportsAdapterProvider,
      Provider<ReportsPresenter> mReportsPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mReportsAdapterProvider = mReportsAdapterProvider;
    this.mReportsPresenterProvider = mReportsPresenterProvider;
  }

  /**
   * Forwards the nine providers to the constructor in order. The seven base-fragment providers
   * come first, in the same sequence injectMembers uses, followed by the adapter and presenter.
   * Each has a distinct type, so the compiler rejects a mismatched argument.
   */
  public static MembersInjector<ReportListingFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<ReportsAdapter> mReportsAdapterProvider,
      Provider<ReportsPresenter> mReportsPresenterProvider) {
    return new ReportListingFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mReportsAdapterProvider, mReportsPresenterProvider);
  }

  /**
   * Base-class fields are filled before mReportsAdapter and mReportsPresenter. Every run calls
   * get() again, so injecting the fragment a second time asks each provider afresh.
   */
  @Override
  public void injectMembers(ReportListingFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMReportsAdapter(instance, mReportsAdapterProvider.get());
    injectMReportsPresenter(instance, mReportsPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mReportsAdapter and mReportsPresenter must be reachable from
   * this package and not private.
   */
  public static void injectMReportsAdapter(ReportListingFragment instance,
      ReportsAdapter mReportsAdapter) {
    instance.mReportsAdapter = mReportsAdapter;
  }

  public static void injectMReportsPresenter(ReportListingFragment instance,
      ReportsPresenter mReportsPresenter) {
    instance.mReportsPresenter = mReportsPresenter;
  }
}
