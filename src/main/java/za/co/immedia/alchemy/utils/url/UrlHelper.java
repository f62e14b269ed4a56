package za.co.immedia.alchemy.utils.url;

import android.content.Context;

import za.co.immedia.alchemy.R;

/**
 * Helper class that handles dealing with Urls.
 */
public class UrlHelper {

    /**
     * Created eagerly; the helper has no state, so one shared instance serves all callers.
     */
    private static final UrlHelper INSTANCE = new UrlHelper();
    private UrlHelper(){
    }

    /**
     * Gets an instance of this helper class.
     *
     * @return instance to use
     */
    public static UrlHelper getInstance(){
        return INSTANCE;
    }

    /**
     * Method is used for getting the 'fabrik_app_api_url' from 'strings.xml'.
     *
     * @param context to get the Url from
     *
     * @return Url string
     */
    public String getFabrikAppApiBaseUrl(Context context) {
      // Appends the API version path, so a resource value "X" gives "X/1.21.0". The resource
      // should not end with a slash.
      return context.getResources().getString(R.string.fabrik_app_api_url) + "/1.21.0";
    }

    /**
     * Method is used for getting the 'fabrik_app_api_url' from 'strings.xml'.
     *
     * @param context to get the Url from
     *
     * @return Url string
     */
    public String getFabrikAppApiTokenBaseUrl(Context context) {
        // Same base as getFabrikAppApiBaseUrl but without the version segment.
        return context.getResources().getString(R.string.fabrik_app_api_url);
    }

    public String getFabrikAppApiWebSocketUrl(Context context) {
        return context.getResources().getString(R.string.fabrik_app_web_socket_url);
    }

    public String getStaticFabrikAppApiBaseUrl(Context context) {
        // Uses the same version segment as the main API URL, so the two change together.
        return context.getResources().getString(R.string.fabrik_static_app_api_url) + "/1.21.0";
    }

    /**
     * Gets the video api base url
     *
     * @param context to be used
     * @return video base url
     */
    public String getVideosBaseUrl(Context context) {
        return context.getResources().getString(R.string.fabrik_videos_url) + "/1.21.0";
    }

}
