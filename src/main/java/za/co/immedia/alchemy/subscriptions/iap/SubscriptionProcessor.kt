/*
 * Wraps a BillingClient that exists only when an Activity is given; with a null activity every
 * public method returns without effect and no callback fires. initialize connects and, on success,
 * reports onConnected followed by the active subscriptions. A purchase started by
 * launchBillingFlow reports back through onPurchasesUpdated, which the client calls because this
 * object is registered as its listener. Every listener call passes through post.
 */
package za.co.immedia.alchemy.subscriptions.iap

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.subscriptions.iap.exceptions.NoSubscriptionsException

/**
 * Talks to Play billing for the purchase sheet: connects, lists the tenant's subscription plans
 * (R.array.subscription_product_ids), starts a purchase and reads the active subscriptions.
 * Results arrive on the listener on the main thread.
 */
class SubscriptionProcessor(private val activity: Activity?, private val listener: Listener) : PurchasesUpdatedListener {

    /** What the processor reports; every callback does nothing unless overridden. */
    abstract class Listener {
        open fun onConnected() {}
        open fun onAvailableSubscriptionsLoaded(skuDetails: List<ProductDetails>) {}
        open fun onAvailableSubscriptionsLoadFailed(e: NoSubscriptionsException) {}
        open fun onPurchaseResult(isPurchased: Boolean) {}
        open fun onActiveSubscriptionsLoaded(subscriptions: List<ActiveSubscription>) {}
    }

    /**
     * Null exactly when activity is null. The client is built from the application context and
     * registers this object to receive purchase updates.
     */
    private val billingClient: BillingClient? = activity?.let {
        BillingClient.newBuilder(it.applicationContext).setListener(this).enablePendingPurchases().build()
    }

    /** Connects; once connected the listener hears onConnected and the active subscriptions. */
    fun initialize() {
        val client = billingClient ?: return
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup is reported as a load failure whose message carries the raw
                // response code, so the sheet can show why no plans appeared.
                post {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        listener.onConnected()
                        checkActiveSubscriptions()
                    } else {
                        listener.onAvailableSubscriptionsLoadFailed(
                            NoSubscriptionsException("Play billing unavailable (${result.responseCode})"))
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun retrieveSubscriptions() {
        val client = billingClient ?: return
        // The !! cannot fail here, because billingClient is non-null only when activity is
        // non-null.
        val ids = activity!!.resources.getStringArray(R.array.subscription_product_ids)
        val params = QueryProductDetailsParams.newBuilder().setProductList(ids.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }).build()
        client.queryProductDetailsAsync(params) { result, details ->
            post {
                // An OK answer with an empty list is also reported as a failure, so
                // onAvailableSubscriptionsLoaded always receives at least one ProductDetails.
                if (result.responseCode == BillingClient.BillingResponseCode.OK && details.isNotEmpty()) {
                    listener.onAvailableSubscriptionsLoaded(details)
                } else {
                    listener.onAvailableSubscriptionsLoadFailed(NoSubscriptionsException("No subscription plans"))
                }
            }
        }
    }

    fun launchBillingFlow(productDetails: ProductDetails) {
        val client = billingClient ?: return
        // Only the product's first subscription offer is used. A product with no offers returns
        // here without launching, and the listener then hears nothing.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).setOfferToken(offerToken).build()
        )).build()
        // No result is returned here; the outcome arrives later in onPurchasesUpdated.
        client.launchBillingFlow(activity!!, params)
    }

    fun checkActiveSubscriptions() {
        val client = billingClient ?: return
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only PURCHASED entries count, so pending ones are dropped. Each product in a
                // purchase becomes its own ActiveSubscription: a purchase of products a and b with
                // token t yields (a, t) and (b, t). A non-OK answer posts nothing to the listener.
                val active = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .flatMap { p -> p.products.map { ActiveSubscription(it, p.purchaseToken, p.isAutoRenewing) } }
                post { listener.onActiveSubscriptionsLoaded(active) }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // True only for an OK result with at least one PURCHASED entry. A null list, a purchase
        // that is only pending, or any other response code all report false.
        val bought = result.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        post { listener.onPurchaseResult(bought) }
    }

    fun stop() {
        billingClient?.endConnection()
    }

    private fun post(action: () -> Unit) {
        // With a null activity the action is dropped rather than run on the calling thread.
        activity?.runOnUiThread(action)
    }
}
