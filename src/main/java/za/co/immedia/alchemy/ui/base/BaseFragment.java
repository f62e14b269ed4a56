/*
 * Gives the app's fragments their shared helpers and small context shortcuts. onCreate fills the
 * injected fields from the app component, so none of them may be used before it runs. The other
 * methods forward to the fragment's context or hosting BaseActivity, and most go through
 * requireContext or requireActivity, which throw once the fragment is detached, so they may be
 * called only while it is attached.
 */
package za.co.immedia.alchemy.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Base of the app's fragments: injects the shared helpers from the app component and offers the
 * dialogs, toasts, links and broadcasts that the screens use.
 */
public abstract class BaseFragment extends Fragment {

    @Inject
    protected AnalyticsTracker analyticsTracker;
    @Inject
    protected ResourceHelper mResourceHelper;
    @Inject
    protected TenantConfigurationHelper tenantConfigurationHelperEulaUrl;
    @Inject
    protected ImageLoader imageLoader;
    @Inject
    protected UserAccountInteractor mUserAccountInteractor;
    @Inject
    protected Gson gson;
    @Inject
    protected DialogHelper dialogHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; until then every injected field is null, so code in onAttach
        // or a constructor cannot use them.
        App.getInstance().getComponent().inject(this);
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is some other activity, and returns null when
        // detached.
        return (BaseActivity) getActivity();
    }

    public Context getApplicationContext() {
        // The application context outlives this fragment, so it suits objects that are kept after
        // the view is gone.
        return requireContext().getApplicationContext();
    }

    public void showDialog(String title, String message) {
        // A null listener on the OK button simply closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.okay, null)
                .show();
    }

    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int message) {
        showToast(getString(message));
    }

    public int getColor(@ColorRes int color) {
        return ContextCompat.getColor(requireContext(), color);
    }

    public void launchUrl(String url) {
        // Needs a BaseActivity host; when detached, getBaseActivity returns null and this call
        // throws.
        getBaseActivity().launchUrl(url);
    }

    public void launchUrl(String url, @StringRes int title) {
        getBaseActivity().launchUrl(url, title);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 on, the receiver is registered as not exported, so other apps cannot
        // send it broadcasts; older versions take the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Pair with registerReceiver while attached to the same host; unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(receiver);
    }

    public void sendBroadcast(Intent intent) {
        requireContext().sendBroadcast(intent);
    }

    /** Back, as if pressed on the hosting activity. */
    public void onBackPressed() {
        requireActivity().onBackPressed();
    }
}
