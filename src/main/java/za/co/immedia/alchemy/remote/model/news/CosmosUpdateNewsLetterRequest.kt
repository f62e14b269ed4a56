package za.co.immedia.alchemy.remote.model.news

/**
 * The ids of every newsletter the user wants (apiv1/user/update).
 */
data class CosmosUpdateNewsLetterRequest(
    val newsletters: List<Int>
)
