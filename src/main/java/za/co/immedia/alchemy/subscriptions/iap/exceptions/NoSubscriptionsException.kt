package za.co.immedia.alchemy.subscriptions.iap.exceptions

/** Play billing offered no subscription plans (or could not be reached to ask). */
class NoSubscriptionsException(message: String) : Exception(message)
