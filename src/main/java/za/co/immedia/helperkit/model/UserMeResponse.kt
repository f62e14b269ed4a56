package za.co.immedia.helperkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Cosmos news account's own profile (apiv1/user/me). Kept on CosmosUser.
 */
data class UserMeResponse(
    @SerializedName("first_name")
    var first_name: String? = null,
    @SerializedName("last_name")
    var last_name: String? = null,
    @SerializedName("display_name")
    var display_name: String? = null
) : Serializable
