package za.co.immedia.alchemy.remote.model.news

/**
 * The profile a new news account fills in at registration (apiv1/user/update-profile).
 */
data class CosmosUpdateProfileRequest(
    val access_token: String,
    val first_name: String,
    val last_name: String,
    val cellphone: String,
    val password: String,
    val password_confirm: String
)
