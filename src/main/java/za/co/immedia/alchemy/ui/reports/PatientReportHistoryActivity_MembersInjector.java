/*
 * Sets the injected fields of a PatientReportHistoryActivity under Dagger's MembersInjector
 * contract. Each dependency is held as a javax.inject Provider in a final field, and injectMembers
 * calls get() on each provider once per call, passing the result to a setter. The first six values
 * go through BaseActivity_MembersInjector to fields the activity inherits, and the last three are
 * assigned by the static setters here. Those setters are public and static, so a single field can
 * be set without an injector instance.
 */
package za.co.immedia.alchemy.ui.reports;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.PatientHistoryAdapter;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class PatientReportHistoryActivity_MembersInjector implements MembersInjector<PatientReportHistoryActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  /**
   * This is a separate provider from analyticsTrackerProvider. That one feeds the inherited
   * tracker, while this one feeds the activity's own mAnalyticsTracker field; whether both yield
   * one object depends on the providers passed in.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PatientHistoryAdapter> mPatientHistoryAdapterProvider;

  private final Provider<ReportsHistoryPresenter> mReportsHistoryPresenterProvider;

  /**
   * Only stores the providers; nothing is obtained from them until injectMembers runs.
   */
  public PatientReportHistoryActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PatientHistoryAdapter> mPatientHistoryAdapterProvider,
      Provider<ReportsHistoryPresenter> mReportsHistoryPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPatientHistoryAdapterProvider = mPatientHistoryAdapterProvider;
    this.mReportsHistoryPresenterProvider = mReportsHistoryPresenterProvider;
  }

  /**
   * Forwards the nine providers to the constructor in the same order. Two parameters share the
   * AnalyticsTracker type, so swapping them still compiles but would fill the wrong fields.
   */
  public static MembersInjector<PatientReportHistoryActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PatientHistoryAdapter> mPatientHistoryAdapterProvider,
      Provider<ReportsHistoryPresenter> mReportsHistoryPresenterProvider) {
    return new PatientReportHistoryActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mAnalyticsTrackerProvider, mPatientHistoryAdapterProvider, mReportsHistoryPresenterProvider);
  }

  /**
   * Each run calls get() again, so injecting the same activity twice asks each provider afresh.
   * Base-class fields are filled before this class's own.
   */
  @Override
  public void injectMembers(PatientReportHistoryActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMPatientHistoryAdapter(instance, mPatientHistoryAdapterProvider.get());
    injectMReportsHistoryPresenter(instance, mReportsHistoryPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mAnalyticsTracker must not be private; the same holds for the
   * two setters below.
   */
  public static void injectMAnalyticsTracker(PatientReportHistoryActivity instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectMPatientHistoryAdapter(PatientReportHistoryActivity instance,
      PatientHistoryAdapter mPatientHistoryAdapter) {
    instance.mPatientHistoryAdapter = mPatientHistoryAdapter;
  }

  public static void injectMReportsHistoryPresenter(PatientReportHistoryActivity instance,
      ReportsHistoryPresenter mReportsHistoryPresenter) {
    instance.mReportsHistoryPresenter = mReportsHistoryPresenter;
  }
}
