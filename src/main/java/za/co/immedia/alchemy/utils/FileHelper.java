package za.co.immedia.alchemy.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Resolves shared content to file paths and writes bitmaps for chat attachments. The dependency
 * graph provides one per module (see AlchemyModule#provideFileHelper).
 */
public class FileHelper {

    private static final String THUMBNAIL_DIRECTORY = "thumbnails";

    private final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    /**
     * Finds the file behind a uri: the path of a file uri, the data column of a media store uri,
     * or the media, download or primary-storage file a documents-provider uri stands for.
     *
     * @return the absolute path, or null when the uri does not resolve to a file path
     */
    public String getFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                return getDocumentPath(uri);
            }
            return queryDataColumn(uri, null, null);
        } catch (RuntimeException e) {
            FileLog.e("Unable to resolve a file path for {}", uri, e);
            return null;
        }
    }

    /**
     * Writes the bitmap as a JPEG (quality 80) into the app's thumbnail directory, named after
     * the current time. A null bitmap writes nothing, and the returned file then does not exist.
     *
     * @return the file written
     */
    public File saveBitmap(Bitmap bitmap) {
        File directory = new File(context.getCacheDir(), THUMBNAIL_DIRECTORY);
        if (!directory.exists() && !directory.mkdirs()) {
            FileLog.e("Unable to create {}", directory.getAbsolutePath());
        }
        File file = new File(directory, "thumb_" + System.currentTimeMillis() + ".jpg");
        if (bitmap == null) {
            FileLog.e("No bitmap to save to {}", file.getAbsolutePath());
            return file;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("Bitmap compression failed");
            }
            out.flush();
        } catch (IOException e) {
            FileLog.e("Unable to save bitmap to {}", file.getAbsolutePath(), e);
            if (file.exists() && !file.delete()) {
                FileLog.e("Unable to delete {}", file.getAbsolutePath());
            }
        }
        return file;
    }

    private String getDocumentPath(Uri uri) {
        String authority = uri.getAuthority();
        String documentId = DocumentsContract.getDocumentId(uri);

        if ("com.android.externalstorage.documents".equals(authority)) {
            // "primary:Music/song.mp3" is a path on the primary shared storage.
            String[] parts = documentId.split(":", 2);
            if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                return new File(Environment.getExternalStorageDirectory(), parts[1]).getAbsolutePath();
            }
            return null;
        }

        if ("com.android.providers.downloads.documents".equals(authority)) {
            // Newer providers give "raw:/storage/..." ids that already hold the path.
            if (documentId.startsWith("raw:")) {
                return documentId.substring("raw:".length());
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                return queryDataColumn(contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        if ("com.android.providers.media.documents".equals(authority)) {
            // "image:42" is row 42 of the images table, and likewise for video and audio.
            String[] parts = documentId.split(":", 2);
            if (parts.length != 2) {
                return null;
            }
            Uri contentUri;
            switch (parts[0]) {
                case "image":
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "video":
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "audio":
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                default:
                    return null;
            }
            return queryDataColumn(contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{parts[1]});
        }
        return null;
    }

    private String queryDataColumn(Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        }
        return null;
    }
}
