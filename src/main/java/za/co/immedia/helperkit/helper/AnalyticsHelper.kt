/*
 * Builds a Matomo tracker from the URL, ID, tenant and context fields and wraps it in an
 * AnalyticsTracker.
 */
package za.co.immedia.helperkit.helper

import android.content.Context
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder

object AnalyticsHelper {

    var matomoApiUrl: String? = null
    var tenantId: String? = null
    var matomoId = -1
    var context: Context? = null
    var gmsId: String? = null

    var analyticsTracker: AnalyticsTracker? = null

    private fun getTracker(): AnalyticsTracker {
        val trackerMatomo: Tracker = TrackerBuilder(matomoApiUrl, matomoId, tenantId).build(Matomo.getInstance(context))
        return AnalyticsTracker.init(trackerMatomo, context!!)
    }

    /**
     * Set all four fields first; a null context throws.
     */
    fun setTracker(){
        analyticsTracker = getTracker()
    }
}
