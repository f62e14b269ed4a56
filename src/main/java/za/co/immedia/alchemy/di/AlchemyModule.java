/*
 * Supplies shared objects to the dependency graph: JSON handling, preferences, settings, analytics
 * trackers, UI and file helpers, interactors, and four Retrofit gateways that NetworkManager
 * wraps. Several providers memoize their result in a field, so one module instance hands back the
 * same Gson, DeviceCreateRequest, NetworkManager, SharedPreferences and SettingsHelper on every
 * call. The rest build a new object each time, except the @Singleton Bus. The gateways differ in
 * endpoint, in the headers their interceptors add as each request is sent, and in the OkHttp
 * client behind them. The authorized gateway reads the current user's access token from
 * SettingsHelper per request.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hwangjr.rxbus.Bus;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Provides;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.inject.Singleton;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.handler.RetrofitErrorHandler;
import za.co.immedia.alchemy.interactors.PanicButtonInteractorImpl;
import za.co.immedia.alchemy.interactors.UserAccountInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.remote.interceptors.AuthAuthenticator;
import za.co.immedia.alchemy.socketfactory.TLSSocketFactory;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.Utility;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;
import za.co.immedia.helperkit.model.ApplicationUser;

@dagger.Module
public class AlchemyModule {
    /**
     * Set once at construction; returned by provideApplicationContext and used directly by
     * provideSmsRetrieverClient.
     */
    private final Context mContext;

    /**
     * Lazily filled caches for the memoizing providers below; each stays null until its provider
     * first runs and is never reset afterward.
     */
    private NetworkManager mNetworkManager;
    private Gson mGson;
    private SharedPreferences mSharedPreferences;
    private DeviceCreateRequest deviceCreateRequest;
    private SettingsHelper mSettingsHelper;

    public AlchemyModule(Context mContext) {
        this.mContext = mContext;
    }

    @Provides
    Context provideApplicationContext() {
        return mContext;
    }

    @Provides
    public Gson provideGson() {
        // Created on the first call only, with GsonBuilder defaults; every later call returns that
        // same instance.
        if (mGson == null) {
            mGson = new GsonBuilder().create();
        }
        return mGson;
    }

    @Provides
    public CompositeSubscription provideCompositeSubscription() {
        // Not cached: each injection gets its own CompositeSubscription, so unsubscribing one does
        // not cancel subscriptions held in another.
        return new CompositeSubscription();
    }

    @Provides
    public DeviceCreateRequest provideDeviceCreateRequest() {
        // One request object for every caller of this module, so a field set by one caller is seen
        // by the others.
        if (deviceCreateRequest == null)
            deviceCreateRequest = new DeviceCreateRequest();

        return deviceCreateRequest;
    }

    @Provides
    public NetworkManager provideNetworkManager(final Context context, final AlchemyGateway alchemyService,
                                                final TokenApi alchemyTokenGateway, final AlchemyAuthorizedGateway alchemyAuthorizedGateway, final AlchemyStaticGateway alchemyStaticGateway) {
        // Only the arguments of the first call are used; later calls ignore the context and
        // gateways passed in and return the cached manager.
        if (mNetworkManager == null) {
            mNetworkManager = new NetworkManager(context, alchemyService, alchemyTokenGateway, alchemyAuthorizedGateway, alchemyStaticGateway);
        }
        return mNetworkManager;
    }

    @Provides
    public AlchemyGateway provideAlchemyGateway(final Context context) {
        // Runs for each outgoing request, adding the JSON accept header and the current user
        // agent.
        RequestInterceptor requestInterceptor = (RequestInterceptor.RequestFacade request) -> {
            request.addHeader("accept", "application/json");
            request.addHeader("User-Agent", Utility.getUserAgent());
        };

        // Errors go through the shared RetrofitErrorHandler instance; Retrofit logging is off.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getFabrikAppApiBaseUrl(context))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .setRequestInterceptor(requestInterceptor)
                .setClient(new Ok3Client(getTLS1_2Client()))
                .build();
        // Retrofit builds a proxy implementing AlchemyGateway whose calls go through the adapter
        // configured above.
        return restAdapter.create(AlchemyGateway.class);
    }

    @Provides
    public AlchemyStaticGateway provideAlchemyStaticGateway(final Context context) {
        RequestInterceptor requestInterceptor = (RequestInterceptor.RequestFacade request) -> {
            request.addHeader("accept", "application/json");
            request.addHeader("User-Agent", Utility.getUserAgent());
        };

        // Uses the static base URL, and no client is set, so Retrofit picks its default client and
        // the timeouts, connection pool and image/webp header of getTLS1_2Client do not apply to
        // this gateway.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getStaticFabrikAppApiBaseUrl(context))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .setRequestInterceptor(requestInterceptor)
                .build();

        return restAdapter.create(AlchemyStaticGateway.class);
    }

    @Provides
    public TokenApi provideAlchemyTokenGateway(final Context context, final TenantConfigurationHelper tenantConfigurationHelper) {
        // Evaluated per request, so changed tenant credentials take effect on the next call
        // without rebuilding the gateway.
        RequestInterceptor requestInterceptor = (RequestInterceptor.RequestFacade request) -> {
            String authClientCredentials = tenantConfigurationHelper.getAuthClientCredentials(context);

            // NO_WRAP keeps the encoded value on one line so no newline lands inside the header;
            // for example credentials a:b encode as YTpi, giving the header value Basic YTpi.
            request.addHeader("Authorization", "Basic " + Base64.encodeToString(authClientCredentials.getBytes(), Base64.NO_WRAP));
            request.addHeader("Content-type", "application/x-www-form-urlencoded");
            request.addHeader("accept", "application/json");
            // Every token request carries this api-version query parameter in addition to its own
            // parameters.
            request.addQueryParam("api-version", "1.21.0");
            request.addHeader("User-Agent", Utility.getUserAgent());
        };

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getFabrikAppApiTokenBaseUrl(context))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(requestInterceptor)
                .setClient(new Ok3Client(getTLS1_2Client()))
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .build();

        return restAdapter.create(TokenApi.class);
    }

    @Provides
    public AlchemyAuthorizedGateway provideAlchemyAuthorizedGateway(final Context context, final SettingsHelper settingsHelper) {
        RequestInterceptor requestInterceptor = (RequestInterceptor.RequestFacade request) -> {
            // Read on every request, so a token stored after sign-in or refresh is used on the
            // next call; with no user or no token the header becomes Bearer followed by nothing.
            ApplicationUser currentUser = settingsHelper.getApplicationUser();
            request.addHeader("Authorization", "Bearer " + ((currentUser != null && currentUser.accessToken != null) ? currentUser.accessToken : ""));
            request.addHeader("accept", "application/json");
            request.addHeader("User-Agent", Utility.getUserAgent());
        };

        // Same base URL as provideAlchemyGateway but backed by getTLS1_2ClientAuthorized, which
        // adds the AuthAuthenticator.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getFabrikAppApiBaseUrl(context))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(requestInterceptor)
                .setClient(new Ok3Client(getTLS1_2ClientAuthorized()))
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .build();

        return restAdapter.create(AlchemyAuthorizedGateway.class);
    }

    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        // Default preferences are fetched once and reused for the life of this module instance.
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mSharedPreferences;
    }

    @Provides
    public com.google.android.gms.analytics.Tracker provideGoogleAnalyticsTracker(final Context context, final TenantConfigurationHelper tenantConfigurationHelper) {
        // A new tracker is created per injection for the tenant's tracking id, with advertising id
        // collection turned on.
        com.google.android.gms.analytics.Tracker mTracker = GoogleAnalytics.getInstance(context)
                .newTracker(tenantConfigurationHelper.getGoogleAnalyticsTrackingId(context));
        mTracker.enableAdvertisingIdCollection(true);
        return mTracker;
    }

    @Provides
    @Nullable
    public Tracker provideMatomoTracker(Context context, TenantConfigurationHelper tenantConfigurationHelper) {
        // A tracking id of -1 means no Matomo tracking for this tenant; returning null is allowed
        // only because the method is @Nullable, and provideAnalyticsTracker accepts that null.
        if (tenantConfigurationHelper.getMatomoTrackingId(context) == -1) {
            return null;
        }

        // The tracking id is read again from tenant configuration here rather than reused from the
        // check; the builder gets the API URL, that id and the tenant id, and is built against the
        // Matomo instance for the context.
        return new TrackerBuilder(
                tenantConfigurationHelper.getMatomoApiUrl(context),
                tenantConfigurationHelper.getMatomoTrackingId(context),
                tenantConfigurationHelper.getTenantId(context)
        ).build(Matomo.getInstance(context));
    }

    @Provides
    public SettingsHelper provideSettingsHelper(Context context, Gson gson) {
        // Cached like Gson, so only the context and Gson of the first call reach the
        // SettingsHelper constructor.
        if (mSettingsHelper == null) {
            mSettingsHelper = new SettingsHelper(context, gson);
        }
        return mSettingsHelper;
    }

    @Provides
    public DateFormatHelper providesDateFormatHelper() {
        return new DateFormatHelper();
    }

    @Provides
    public FirebaseInstanceId provideFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance();
    }

    @Provides
    public SmsRetrieverClient provideSmsRetrieverClient() {
        // Uses the constructor's context rather than an injected one.
        return SmsRetriever.getClient(mContext);
    }

    @Provides
    public FirebaseNetworkManager provideFirebaseNetworkManager(Provider<FirebaseInstanceId> firebaseInstanceId, Provider<SmsRetrieverClient> smsRetrieverClient) {
        // Receives providers rather than instances, so neither FirebaseInstanceId nor the SMS
        // retriever client is obtained while this manager is constructed.
        return new FirebaseNetworkManager(firebaseInstanceId, smsRetrieverClient);
    }

    @Provides
    UserAccountInteractor provideUserAccountInteractor(NetworkManager networkManager, SettingsHelper settingsHelper, FirebaseNetworkManager firebaseNetworkManager) {
        return new UserAccountInteractorImpl(networkManager, settingsHelper, firebaseNetworkManager);
    }

    @Provides
    public AnalyticsTracker provideAnalyticsTracker(@Nullable Tracker matomoTracker, Context context) {
        // matomoTracker is null when provideMatomoTracker found a tracking id of -1; init is
        // handed that null as is.
        return AnalyticsTracker.Companion.init(matomoTracker, context);
    }

    @Provides
    public UrlHelper provideUrlHelper() {
        return UrlHelper.getInstance();
    }

    @Provides
    public TenantConfigurationHelper provideTenantConfigurationHelper(UrlHelper urlHelper) {
        return TenantConfigurationHelper.getInstance(urlHelper);
    }

    @Provides
    public PanicButtonInteractor providesPanicButtonInteractor(NetworkManager networkManager) {
        return new PanicButtonInteractorImpl(networkManager);
    }

    @Singleton
    @Provides
    public Bus providesBus() {
        // The only scoped binding in this module, so a Singleton-scoped component hands the same
        // Bus to every injection point, unlike the unscoped helpers below, which are built anew
        // each time.
        return new Bus();
    }

    @Provides
    public ImageLoader provideImageLoader() {
        return new ImageLoader();
    }

    @Provides
    public ResourceHelper provideResourceHelper(Context context) {
        return new ResourceHelper(context);
    }

    @Provides
    public FileHelper provideFileHelper(Context context) {
        return new FileHelper(context);
    }

    @Provides
    public GeneralHelper provideGeneralHelper() {
        return new GeneralHelper();
    }

    @Provides
    public DialogHelper provideDialogHelper(GeneralHelper generalHelper) {
        return new DialogHelper(generalHelper);
    }

    @Provides
    public MediaHelper provideMediaHelper(Context context) {
        return new MediaHelper(context);
    }

    /**
     * Builds the OkHttp client for the main and token gateways: a header interceptor, the custom
     * TLS socket factory with the platform's default X509 trust manager, 60-second read and
     * connect timeouts, a pool that keeps zero idle connections, and HTTP/1.1 only. Each call
     * builds a separate client.
     */
    private OkHttpClient getTLS1_2Client() {
        OkHttpClient client = null;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request originalRequest = chain.request();
                        // addHeader appends rather than replaces, so requests from Retrofit carry
                        // both the application/json and the image/webp accept values.
                        Request.Builder builder = originalRequest.newBuilder()
                                .addHeader("accept", "image/webp");
                        Request newRequest = builder.build();
                        return chain.proceed(newRequest);
                    })
                    .sslSocketFactory(new TLSSocketFactory(), (X509TrustManager) trustManagers[0])
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(0, 5, TimeUnit.MINUTES))
                    .protocols(CollectionUtils.listOf(Protocol.HTTP_1_1))
                    .build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * Same as getTLS1_2Client plus AuthAuthenticator, which OkHttp calls when a response comes
     * back 401 so it can supply a retried request or give up.
     */
    private OkHttpClient getTLS1_2ClientAuthorized() {
        OkHttpClient client = null;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request originalRequest = chain.request();
                        Request.Builder builder = originalRequest.newBuilder()
                                .addHeader("accept", "image/webp");
                        Request newRequest = builder.build();
                        return chain.proceed(newRequest);
                    })
                    .authenticator(new AuthAuthenticator())
                    .sslSocketFactory(new TLSSocketFactory(), (X509TrustManager) trustManagers[0])
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(0, 5, TimeUnit.MINUTES))
                    .protocols(CollectionUtils.listOf(Protocol.HTTP_1_1))
                    .build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }
}
