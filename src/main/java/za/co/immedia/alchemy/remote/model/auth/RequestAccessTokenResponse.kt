package za.co.immedia.alchemy.remote.model.auth

/**
 * The news account's access token (apiv1/auth/issue-access-token), or the error that refused it.
 */
data class RequestAccessTokenResponse(
    var token: String? = null,
    var secret: String? = null,
    var expires: Long? = null,
    var error: String? = null
)
