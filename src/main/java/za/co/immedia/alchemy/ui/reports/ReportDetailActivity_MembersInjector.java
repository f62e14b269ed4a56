/*
 * Sets the injected fields of a ReportDetailActivity through Dagger's MembersInjector contract.
 * Eight javax.inject Providers are kept in final fields, and injectMembers takes one value from
 * each via get() and passes it to a setter. Six values reach inherited fields through
 * BaseActivity_MembersInjector. The presenter and tracker are then assigned by the two public
 * static setters here, which can also be called on their own.
 */
package za.co.immedia.alchemy.ui.reports;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class ReportDetailActivity_MembersInjector implements MembersInjector<ReportDetailActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<ReportDetailPresenter> mReportDetailPresenterProvider;

  /**
   * Distinct from analyticsTrackerProvider, which serves the inherited tracker; this one fills the
   * activity's own mAnalyticsTracker.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created before injectMembers.
   */
  public ReportDetailActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<ReportDetailPresenter> mReportDetailPresenterProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mReportDetailPresenterProvider = mReportDetailPresenterProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  /**
   * Forwards the eight providers to the constructor unchanged. Here the presenter provider comes
   * before the second AnalyticsTracker provider, the reverse of
   * PatientReportHistoryActivity_MembersInjector. Both tracker parameters share a type, so a swap
   * still compiles.
   */
  public static MembersInjector<ReportDetailActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<ReportDetailPresenter> mReportDetailPresenterProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new ReportDetailActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mReportDetailPresenterProvider, mAnalyticsTrackerProvider);
  }

  /**
   * Fills base-class fields first, then mReportDetailPresenter, then mAnalyticsTracker. Each run
   * calls get() afresh, so a second injection asks every provider again.
   */
  @Override
  public void injectMembers(ReportDetailActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMReportDetailPresenter(instance, mReportDetailPresenterProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * This is a plain field assignment, so mReportDetailPresenter must be visible from this package
   * and not private.
   */
  public static void injectMReportDetailPresenter(ReportDetailActivity instance,
      ReportDetailPresenter mReportDetailPresenter) {
    instance.mReportDetailPresenter = mReportDetailPresenter;
  }

  public static void injectMAnalyticsTracker(ReportDetailActivity instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
