package za.co.immedia.alchemy.utils.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import za.co.immedia.alchemy.R;

/**
 * Permission helpers.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Tells the user that a refused permission can be granted in the app's settings, and opens them. */
    public static void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_denied_settings)
                .setPositiveButton(R.string.action_settings, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }
}
