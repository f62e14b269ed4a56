package za.co.immedia.helperkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in Cosmos news account: its access token and, once fetched, its profile. Stored as
 * JSON in the app preferences and passed between screens as a Serializable extra.
 */
data class CosmosUser(
    @SerializedName("expires")
    val expires: Long? = null,
    @SerializedName("secret")
    val secret: String? = null,
    @SerializedName("token")
    val token: String,
    @SerializedName("userResponse")
    var userResponse: UserMeResponse? = null
) : Serializable
