package za.co.immedia.alchemy.ui.base;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import za.co.immedia.helperkit.helper.AnalyticsTracker;

/** Base of the app's dialog fragments, injected by the app component. */
public abstract class BaseDialogFragment extends DialogFragment {

    @Inject
    protected AnalyticsTracker mAnalyticsTracker;
}
