package za.co.immedia.alchemy.remote.model.news

/**
 * The names of a news account, sent with its newsletters so that they stay (apiv1/user/update).
 */
data class CosmosUpdateNamesRequest(
    val access_token: String?,
    val first_name: String?,
    val last_name: String?,
    val display_name: String?,
    val newsletters: List<Int>?
)
