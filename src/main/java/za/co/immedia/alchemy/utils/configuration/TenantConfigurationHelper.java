package za.co.immedia.alchemy.utils.configuration;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Reads the tenant's identity, credentials and web links from the tenant resources
 * (res/values/tenant.xml). Links given there as a path ("/legal/eula") are resolved against the
 * tenant's API host from {@link UrlHelper}; links with a scheme are used as they are.
 */
public class TenantConfigurationHelper {

    /**
     * Returned by {@link #getMatomoTrackingId(Context)} when the tenant has no Matomo site.
     */
    public static final int NO_MATOMO_TRACKING_ID = -1;

    private static volatile TenantConfigurationHelper lastInstance;

    private final UrlHelper urlHelper;

    public TenantConfigurationHelper(UrlHelper urlHelper) {
        this.urlHelper = urlHelper != null ? urlHelper : UrlHelper.getInstance();
    }

    /**
     * Builds a helper around the given url helper. It also becomes the instance that
     * {@link #getInstance()} returns.
     */
    public static TenantConfigurationHelper getInstance(UrlHelper urlHelper) {
        TenantConfigurationHelper helper = new TenantConfigurationHelper(urlHelper);
        lastInstance = helper;
        return helper;
    }

    /**
     * @return the helper last built by {@link #getInstance(UrlHelper)}, or one around the shared
     * {@link UrlHelper} if none was built yet
     */
    public static TenantConfigurationHelper getInstance() {
        TenantConfigurationHelper helper = lastInstance;
        if (helper == null) {
            synchronized (TenantConfigurationHelper.class) {
                helper = lastInstance;
                if (helper == null) {
                    helper = new TenantConfigurationHelper(UrlHelper.getInstance());
                    lastInstance = helper;
                }
            }
        }
        return helper;
    }

    public String getTenantId(Context context) {
        return context.getString(R.string.tenant_id);
    }

    /**
     * @return "clientId:clientSecret", the OAuth client credentials the token and API requests
     * send Basic-encoded
     */
    public String getAuthClientCredentials(Context context) {
        return context.getString(R.string.tenant_auth_client_id)
                + ":" + context.getString(R.string.tenant_auth_client_secret);
    }

    public String getGoogleAnalyticsTrackingId(Context context) {
        return context.getString(R.string.tenant_google_analytics_tracking_id);
    }

    /**
     * @return the tenant's Matomo site id, or {@link #NO_MATOMO_TRACKING_ID} (-1) when the
     * resource is blank or not a number
     */
    public int getMatomoTrackingId(Context context) {
        String value = context.getString(R.string.tenant_matomo_tracking_id).trim();
        if (value.isEmpty()) {
            return NO_MATOMO_TRACKING_ID;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return NO_MATOMO_TRACKING_ID;
        }
    }

    /**
     * @return the Matomo tracking endpoint, such as "https://stats.example.com/matomo.php"
     */
    public String getMatomoApiUrl(Context context) {
        return resolve(context, context.getString(R.string.tenant_matomo_api_url));
    }

    public String getTermsAndConditionsUrl(Context context) {
        return resolve(context, context.getString(R.string.tenant_terms_and_conditions_url));
    }

    public String getPrivacyPolicyUrl(Context context) {
        return resolve(context, context.getString(R.string.tenant_privacy_policy_url));
    }

    public String getCommunityGuidelinesUrl(Context context) {
        return resolve(context, context.getString(R.string.tenant_community_guidelines_url));
    }

    public String getEulaUrl(Context context) {
        return resolve(context, context.getString(R.string.tenant_eula_url));
    }

    /**
     * @return the tenant's Twitter page, or an empty string when the tenant has none
     */
    public String getTenantTwitterUrl(Context context) {
        return resolve(context, context.getString(R.string.tenant_twitter_url));
    }

    /**
     * @return the tenant's Instagram page, or an empty string when the tenant has none
     */
    public String getTenantInstagramUrl(Context context) {
        return resolve(context, context.getString(R.string.tenant_instagram_url));
    }

    /**
     * @return the tenant's Facebook page, or an empty string when the tenant has none
     */
    public String getTenantFacebookUrl(Context context) {
        return resolve(context, context.getString(R.string.tenant_facebook_url));
    }

    /**
     * A blank value stays empty. A value with a scheme is returned trimmed. A path is appended to
     * the tenant's API host, with exactly one '/' between them.
     */
    private String resolve(Context context, String value) {
        String link = value == null ? "" : value.trim();
        if (link.isEmpty() || !TextUtils.isEmpty(Uri.parse(link).getScheme())) {
            return link;
        }
        String base = urlHelper.getFabrikAppApiTokenBaseUrl(context);
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (link.startsWith("/") ? link : "/" + link);
    }
}
