package za.co.immedia.alchemy.models

/** A news push-notification topic the reader can subscribe to; stored in the preferences. */
data class NotificationTopics(
    var id: String = "",
    var name: String = "",
    var isSubscribed: Boolean = false
)
