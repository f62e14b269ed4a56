/*
 * Request body carrying only an email address.
 */
package za.co.immedia.alchemy.remote.model.news

data class ResetPasswordRequest(
    val email: String
)
