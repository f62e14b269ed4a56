package za.co.immedia.alchemy.subscriptions.iap

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Knows whether the user holds an active Play subscription, from the purchases that Play billing
 * reports. Until Play answers, and whenever it can't, the user counts as not subscribed.
 */
class SubscriptionHelper private constructor(context: Context) : PurchasesUpdatedListener {

    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    var isSubscribed = false
        private set

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            isSubscribed = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        }
    }

    /** The subscriptions Play billing reported as bought (see SubscriptionProcessor). */
    fun setActiveSubscriptions(subscriptions: List<ActiveSubscription>) {
        isSubscribed = subscriptions.isNotEmpty()
    }

    /** Connects to Play billing if needed, reads the subscriptions, then calls back. */
    private fun refresh(onDone: (Boolean) -> Unit) {
        if (billingClient.isReady) {
            query(onDone)
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    query(onDone)
                } else {
                    onDone(isSubscribed)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun query(onDone: (Boolean) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            onPurchasesUpdated(result, purchases)
            onDone(isSubscribed)
        }
    }

    companion object {
        private var instance: SubscriptionHelper? = null

        @JvmStatic
        fun getInstance(activity: Activity): SubscriptionHelper =
            instance ?: SubscriptionHelper(activity).also { instance = it }

        /** Reads the user's subscriptions, then runs onReady on the main thread. */
        @JvmStatic
        fun init(activity: Activity, onReady: Runnable) {
            getInstance(activity).refresh { activity.runOnUiThread(onReady) }
        }

        @JvmStatic
        fun checkSubscription(activity: Activity, callback: (Boolean) -> Unit) {
            getInstance(activity).refresh { subscribed -> activity.runOnUiThread { callback(subscribed) } }
        }
    }
}
