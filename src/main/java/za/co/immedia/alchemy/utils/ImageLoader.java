package za.co.immedia.alchemy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads remote images into image views through Glide. The dependency graph provides one instance
 * (see AlchemyModule#provideImageLoader).
 */
public class ImageLoader {

    /**
     * Passing this as the placeholder loads the image without a placeholder.
     */
    public static final int NO_PLACEHOLDER = -1;

    public ImageLoader() {
    }

    /**
     * Loads the url into the view, cropped to fill it. The placeholder shows while loading and
     * also when the url is empty or fails.
     *
     * @param context          context whose lifecycle the request follows; when null the view's
     *                         own context is used
     * @param url              image url; null or empty shows only the placeholder
     * @param placeholderResId drawable id, or {@link #NO_PLACEHOLDER} (-1) for none
     * @param imageView        target view
     */
    public void loadImage(Context context, String url, int placeholderResId, ImageView imageView) {
        RequestManager requestManager = requestManager(context, imageView);
        if (requestManager == null) {
            return;
        }
        RequestBuilder<Drawable> request = requestManager
                .load(emptyToNull(url))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop();
        if (placeholderResId != NO_PLACEHOLDER && placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId);
        }
        request.into(imageView);
    }

    /**
     * Loads the url into the view, scaled to fit inside it without cropping.
     *
     * @param context   context whose lifecycle the request follows; when null the view's own
     *                  context is used
     * @param url       image url; null or empty clears the view
     * @param imageView target view
     */
    public void loadImageCenterFit(Context context, String url, ImageView imageView) {
        RequestManager requestManager = requestManager(context, imageView);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(emptyToNull(url))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .fitCenter()
                .into(imageView);
    }

    /**
     * Glide refuses to start a load for a destroyed activity, so such a request is dropped.
     */
    private static RequestManager requestManager(Context context, ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Context requestContext = context != null ? context : imageView.getContext();
        if (requestContext instanceof Activity && ((Activity) requestContext).isDestroyed()) {
            return null;
        }
        return Glide.with(requestContext);
    }

    private static String emptyToNull(String url) {
        return url == null || url.trim().isEmpty() ? null : url;
    }
}
