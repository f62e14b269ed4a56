package za.co.immedia.alchemy.remote.model.auth

/**
 * The news API's request token (apiv1/auth/issue-request-token), the first step of a sign-in.
 */
data class RequestTokenResponse(
    var request_token: String? = null,
    var error: String? = null
)
