package za.co.immedia.alchemy.subscriptions.iap

/** A subscription Play billing reports as bought and not yet acknowledged away. */
data class ActiveSubscription(
    val productId: String,
    val purchaseToken: String,
    val autoRenewing: Boolean
)
