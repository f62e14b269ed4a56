package za.co.immedia.alchemy.remote.model.news

/**
 * The news account's profile (apiv1/user/profile): the ids of the newsletters it receives.
 */
data class NewsLetterProfileResponse(
    var newsletters: List<Int>? = null,
    var error: String? = null
)
