/*
 * Supplies Dagger bindings for the lab-reports feature. It builds two Retrofit 1 gateways to the
 * same endpoint, one plain and one sending a bearer token, combines them in a network manager, and
 * wraps that in an interactor shared by presenters for three report screens. Each secondary
 * constructor fills only the view field for the screen it serves. A given module instance can
 * therefore only run the presenter provider that matches its constructor, because the others read
 * an unset lateinit field and throw. The stored context also backs the @ActivityContext binding
 * and the EditText provider.
 */
package za.co.immedia.alchemy.di

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.jakewharton.retrofit.Ok3Client
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.adapters.PatientHistoryAdapter
import za.co.immedia.alchemy.adapters.ReportsAdapter
import za.co.immedia.alchemy.di.annotations.ActivityContext
import za.co.immedia.alchemy.exceptions.handler.RetrofitErrorHandler
import za.co.immedia.alchemy.interactors.GlobalLabsInteractorImpl
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity
import za.co.immedia.alchemy.ui.reports.ReportDetailPresenterImpl
import za.co.immedia.alchemy.ui.reports.ReportsHistoryPresenterImpl
import za.co.immedia.alchemy.ui.reports.ReportsPresenterImpl
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView
import za.co.immedia.alchemy.ui.reports.interfaces.ReportHistoryView
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsView
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.helperkit.helper.AnalyticsTracker

@Module
class AlchemyGloballabsModule {

    /**
     * Leaves all three view fields unset, so no presenter provider can be used with a module built
     * this way.
     */
    constructor(context: Context?) {
        this.context = context
    }

    /**
     * Serves the reports list screen by setting mReportsView, which provideReportsPresenterImpl
     * needs.
     */
    constructor(context: Context?, reportsView: ReportsView, mAnalyticsTracker: AnalyticsTracker?) {
        this.context = context
        mReportsView = reportsView
        this.mAnalyticsTracker = mAnalyticsTracker
    }

    /**
     * The activity acts as both the context and the history view that
     * provideReportsHistoryPresenterImpl passes on.
     */
    constructor(patientReportHistoryActivity: PatientReportHistoryActivity) {
        context = patientReportHistoryActivity
        mReportHistoryView = patientReportHistoryActivity
    }

    /**
     * The activity acts as both the context and the detail view that
     * provideReportDetailPresenterImpl passes on.
     */
    constructor(reportDetailActivity: ReportDetailActivity) {
        context = reportDetailActivity
        mReportDetailView = reportDetailActivity
    }

    /**
     * No provider in this module has a scope, so every injection gets a newly built object,
     * including a new manager here.
     */
    @Provides
    fun providesGlobalLabsNetworkManager(
        globalLabsGateway: GlobalLabsGateway,
        globalLabsAuthorizedGateway: GlobalLabsAuthorizedGateway
    ): GlobalLabsNetworkManager {
        return GlobalLabsNetworkManager(globalLabsGateway, globalLabsAuthorizedGateway)
    }

    /**
     * Each call builds a new OkHttpClient and RestAdapter. The interceptor runs on every request,
     * so Utility.getUserAgent() is read each time rather than once.
     */
    @Provides
    fun providesGlobalLabsGateway(context: Context): GlobalLabsGateway {

        val requestInterceptor = RequestInterceptor { request ->

            request.addHeader("Accept", "*/*")
            request.addHeader("User-Agent", Utility.getUserAgent())
            request.addHeader("Accept-Language", "en;q=1.0")
        }

        val okHttpClient =
            OkHttpClient.Builder()
                .build()

        // The base URL comes from a string resource, so it can differ between resource
        // configurations. Failed calls go through the shared RetrofitErrorHandler instance.
        val builder = RestAdapter.Builder()
            .setEndpoint(context.getString(R.string.global_labs_external_api))
            .setErrorHandler(RetrofitErrorHandler.getInstance())
            .setClient(Ok3Client(okHttpClient))
            .setRequestInterceptor(requestInterceptor)

        return builder.build().create(GlobalLabsGateway::class.java)
    }

    /**
     * This gateway matches the plain one except that it adds the Authorization header and limits
     * logging to BASIC.
     */
    @Provides
    fun provideAlchemyAuthorizedGateway(
        context: Context,
        settingsHelper: SettingsHelper,
    ): GlobalLabsAuthorizedGateway {

        val requestInterceptor = RequestInterceptor { request ->
            request.addHeader("Accept", "*/*")
            request.addHeader("User-Agent", Utility.getUserAgent())
            request.addHeader("Accept-Language", "en;q=1.0")
            // The token is read from settingsHelper on every request, not when the gateway is
            // built. A token saved after injection is still sent on later calls.
            request.addHeader(
                "Authorization",
                "Bearer " + settingsHelper.globalLabsAuthToken
            )
        }

        val okHttpClient =
            OkHttpClient.Builder()
                .build()

        return RestAdapter.Builder()
            .setEndpoint(context.getString(R.string.global_labs_external_api))
            // Headers carry the bearer token, so only basic request lines are logged
            .setLogLevel(RestAdapter.LogLevel.BASIC)
            .setRequestInterceptor(requestInterceptor)
            .setClient(Ok3Client(okHttpClient))
            .setErrorHandler(RetrofitErrorHandler.getInstance())
            .build()
            .create(GlobalLabsAuthorizedGateway::class.java)
    }

    /**
     * The interactor receives a Provider, not an instance, so it decides when and how often a
     * CompositeSubscription is obtained.
     */
    @Provides
    fun providesGlobalLabsInteractor(
        globalLabsNetworkManager: GlobalLabsNetworkManager,
        compositeSubscriptionProvider: Provider<CompositeSubscription>
    ): GlobalLabsInteractor {
        return GlobalLabsInteractorImpl(globalLabsNetworkManager, compositeSubscriptionProvider)
    }

    /**
     * This interface binding only forwards the instance made by provideReportsPresenterImpl.
     * Dagger resolves that provider first.
     */
    @Provides
    fun provideReportsPresenter(reportsPresenter: ReportsPresenterImpl): ReportsPresenter {
        return reportsPresenter
    }

    @Provides
    fun provideReportsPresenterImpl(
        globalLabsInteractorProvider: Provider<GlobalLabsInteractor>,
        userAccountInteractor: UserAccountInteractor
    ): ReportsPresenterImpl {
        // mReportsView is set only by the three-argument constructor. With any other constructor
        // this access throws UninitializedPropertyAccessException.
        return ReportsPresenterImpl(
            mReportsView,
            globalLabsInteractorProvider,
            userAccountInteractor
        )
    }

    @Provides
    fun provideReportHistoryPresenter(reportsHistoryPresenter: ReportsHistoryPresenterImpl): ReportsHistoryPresenter {
        return reportsHistoryPresenter
    }

    @Provides
    fun provideReportsHistoryPresenterImpl(
        globalLabsInteractorProvider: Provider<GlobalLabsInteractor>,
        userAccountInteractor: UserAccountInteractor
    ): ReportsHistoryPresenterImpl {
        // mReportHistoryView is set only by the PatientReportHistoryActivity constructor. With any
        // other constructor this access throws.
        return ReportsHistoryPresenterImpl(
            mReportHistoryView,
            globalLabsInteractorProvider,
            userAccountInteractor
        )
    }

    @Provides
    fun provideReportDetailPresenter(reportDetailPresenter: ReportDetailPresenterImpl): ReportDetailPresenter {
        return reportDetailPresenter
    }

    @Provides
    fun provideReportDetailPresenterImpl(
        globalLabsInteractorProvider: Provider<GlobalLabsInteractor>,
        userAccountInteractor: UserAccountInteractor
    ): ReportDetailPresenterImpl {
        // mReportDetailView is set only by the ReportDetailActivity constructor. With any other
        // constructor this access throws.
        return ReportDetailPresenterImpl(
            mReportDetailView,
            globalLabsInteractorProvider,
            userAccountInteractor
        )
    }

    @Provides
    fun providesPatientHistoryAdapter(): PatientHistoryAdapter {
        return PatientHistoryAdapter()
    }

    @Provides
    fun provideReportsAdapter(analyticsTracker: AnalyticsTracker): ReportsAdapter {
        return ReportsAdapter(analyticsTracker)
    }

    /**
     * Returns null when the module was built with a null context. Both consumers of this binding
     * must accept a nullable Context.
     */
    @Provides
    @ActivityContext
    fun provideActivityContext(): Context? {
        return context
    }

    /**
     * Returns a new EditText on every injection, not yet attached to any parent. Its layout params
     * assume the parent is a LinearLayout.
     */
    @Provides
    fun provideEditText(@ActivityContext context: Context?): EditText {

        val editText = EditText(context)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // setMargins takes pixel values, so these 8-pixel side margins cover less physical space
        // on denser screens.
        lp.setMargins(8, 0, 8, 0)
        editText.layoutParams = lp

        return editText
    }

    /**
     * Exactly one of these three lateinit fields is set, by the constructor matching its screen.
     * The context-only constructor sets none of them.
     */
    private lateinit var mReportHistoryView: ReportHistoryView
    private lateinit var mReportsView: ReportsView
    private lateinit var mReportDetailView: ReportDetailView

    /**
     * Context is nullable only because the first two constructors accept null. The activity
     * constructors always set it.
     */
    private var context: Context? = null

    private var mAnalyticsTracker: AnalyticsTracker? = null
}
