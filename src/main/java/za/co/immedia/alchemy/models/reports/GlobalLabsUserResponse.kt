package za.co.immedia.alchemy.models.reports

import com.google.gson.annotations.SerializedName

/**
 * Reply to creating a GlobalLabs user. The access token is passed on to the OTP or registration
 * screen.
 */
data class GlobalLabsUserResponse(
    @SerializedName("accessToken")
    var accessToken: String? = null
) : java.io.Serializable
