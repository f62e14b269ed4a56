package za.co.immedia.alchemy.ui.base;

import android.widget.PopupWindow;

import javax.inject.Inject;

import za.co.immedia.helperkit.helper.AnalyticsTracker;

/** Base of the app's popup windows, injected by the app component. */
public abstract class BasePopupWindow extends PopupWindow {

    @Inject
    protected AnalyticsTracker analyticsTracker;
}
