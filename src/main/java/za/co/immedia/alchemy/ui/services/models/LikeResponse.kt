package za.co.immedia.alchemy.ui.services.models

import com.google.gson.annotations.SerializedName

/**
 * A business's like state and like count after a like or unlike.
 */
data class LikeResponse(
    @SerializedName("isLiked")
    val isLiked: Boolean = false,
    @SerializedName("count")
    val count: Int = 0
)
