/*
 * Static helpers for views and networking: slide-in and slide-out view animations, a per-install
 * random id kept in settings, a User-Agent string built from app, device and tenant data, a
 * drawable lookup by image id, and a Glide URL that asks for WebP. The only state they share is
 * the stored id preference.
 */
package za.co.immedia.alchemy.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.UUID;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.helperkit.utils.Settings;

public class Utility {

    public static void slideUp(View view, int originY) {
        view.setVisibility(View.VISIBLE);

        // The view starts its height plus originY below its place and moves up to it. For example,
        // height 200 and originY 50 start it 250 pixels lower; fillAfter keeps the end position.
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight() + originY, 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        animate.setInterpolator(new AccelerateDecelerateInterpolator());

    }

    public static void slideDown(View view, int originY) {
        // Moves the view down by its height plus originY over 500 ms.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight() + originY);
        animate.setDuration(500);
        view.startAnimation(animate);
        animate.setInterpolator(new AccelerateDecelerateInterpolator());
        view.setVisibility(View.GONE);
    }

    private final static String PREFERENCES_UNIQUE_ID = "preferences.unique.id";

    /**
     * Synchronized so that two concurrent first calls cannot each generate and store a different
     * id. After the first call, the stored value is returned unchanged.
     */
    synchronized public static String getUuid(Context context) {
        Settings settings = new Settings(context);
        String uniqueID = settings.getString(PREFERENCES_UNIQUE_ID, null);
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            settings.setString(PREFERENCES_UNIQUE_ID, uniqueID);
        }
        return uniqueID;
    }

    public static String getUserAgent() {

        // "?" stays in the string when the package lookup fails.
        String versionName = "?";
        try {
            String packageName = App.getAppContext().getPackageName();
            PackageInfo packageInfo = App.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // nothing to do
        }
        String appName = App.getAppContext().getString(R.string.app_name);
        String tenantId = TenantConfig.getId();
        String service = App.getDeviceServiceType();
        // Capitalises the first letter of the service type, so "abc" becomes "Abc".
        service = service.substring(0, 1).toUpperCase() + service.substring(1);
        // Produces "name/version(Linux; Service release; model) tenant".
        return appName + "/" + versionName + "(Linux; " + service + " " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") " + tenantId;
    }

    @Nullable
    public static Drawable getGroupImageDrawable(Context context, String imageId) {
        TypedArray images;
        // Both resource arrays are read by the same index, so the id at position i names the image
        // at position i.
        String[] imageIds = context.getResources().getStringArray(R.array.chatgroups_image_id);
        images = context.getResources().obtainTypedArray(R.array.chat_group_images);
        Drawable image = null;

        for (int i = 0; i < imageIds.length; i++) {
            if (imageIds[i].equalsIgnoreCase(imageId)) {
                // The comparison ignores case. No match leaves null as the result.
                image = ContextCompat.getDrawable(context, images.getResourceId(i, -1));
                break;
            }
        }

        // Returns the TypedArray to the system once the lookup is done.
        images.recycle();
        return image;
    }

    /**
     * The accept header asks the server for WebP instead of the default format.
     */
    public static GlideUrl getGlideUrlWithWebP(String url) {
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("accept", "image/webp")
                .build());
    }
}
