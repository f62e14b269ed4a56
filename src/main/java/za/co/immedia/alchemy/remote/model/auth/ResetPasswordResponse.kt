package za.co.immedia.alchemy.remote.model.auth

/**
 * The news API's plain result: success, or an error text with its code (11: the user exists).
 */
data class ResetPasswordResponse(
    var success: Boolean = false,
    var error: String? = null,
    var code: Int? = null
)
