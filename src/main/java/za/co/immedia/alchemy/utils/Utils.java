package za.co.immedia.alchemy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small static helpers shared by screens and presenters.
 */
public final class Utils {

    /**
     * Longest side, in pixels, of an image after {@link #compressImage}.
     */
    private static final int MAX_IMAGE_SIDE = 1280;

    private static final int JPEG_QUALITY = 80;

    private Utils() {
    }

    /**
     * Hides the soft keyboard from whichever view of the activity has focus, or from the window
     * when nothing has focus. A null activity is ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * Writes a smaller JPEG copy of an image for upload: scaled so its longest side is at most
     * 1280 px, turned upright according to its EXIF orientation and saved at quality 80 in the
     * app's cache directory.
     *
     * @param image   a content or file uri string, or an absolute file path
     * @param context context used to open the image
     * @return the path of the copy; the input unchanged when it cannot be read or written
     */
    public static String compressImage(String image, Context context) {
        if (image == null || context == null) {
            return image;
        }
        Uri uri = image.startsWith("/") ? Uri.fromFile(new File(image)) : Uri.parse(image);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(context, uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                FileLog.e("Not an image: {}", image);
                return image;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            Bitmap bitmap;
            try (InputStream in = open(context, uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return image;
            }

            Matrix matrix = new Matrix();
            float scale = Math.min(1f, (float) MAX_IMAGE_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            matrix.postScale(scale, scale);
            int rotation = rotationDegrees(context, uri);
            if (rotation != 0) {
                matrix.postRotate(rotation);
            }
            Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            File directory = new File(context.getCacheDir(), "compressed");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                output.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
            if (output != bitmap) {
                output.recycle();
            }
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (IOException | SecurityException | OutOfMemoryError e) {
            FileLog.e("Unable to compress image {}", image, e);
            return image;
        }
    }

    /**
     * @return the current time in UTC as an ISO-8601 string with milliseconds, for example
     * "2024-03-01T09:15:30.250Z"; null only if formatting fails
     */
    public static String getCurrentTimeStamp() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(new Date());
        } catch (RuntimeException e) {
            FileLog.e(e);
            return null;
        }
    }

    /**
     * Turns a string into a stable non-negative int, used as a notification and PendingIntent
     * request code: the same string always gives the same number.
     */
    public static int generateUniqueInteger(String value) {
        if (value == null) {
            return 0;
        }
        return value.hashCode() & Integer.MAX_VALUE;
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Unable to open " + uri);
        }
        return in;
    }

    /**
     * Largest power of two that keeps the decoded image at least {@link #MAX_IMAGE_SIDE} on its
     * longest side.
     */
    private static int sampleSize(int width, int height) {
        int longest = Math.max(width, height);
        int sampleSize = 1;
        while (longest / (sampleSize * 2) >= MAX_IMAGE_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private static int rotationDegrees(Context context, Uri uri) {
        try (InputStream in = open(context, uri)) {
            ExifInterface exif = new ExifInterface(in);
            return exif.getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
