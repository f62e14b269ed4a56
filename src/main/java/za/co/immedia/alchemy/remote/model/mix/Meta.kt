package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Groups Content items with tags, a category and a description, all nullable and filled by Gson
 * from the named keys.
 */
data class Meta(

    @SerializedName("content") var content: MutableList<Content>? = null,
    @SerializedName("tags") var tags: MutableList<String>? = null,
    @SerializedName("category") var category: CategoriesModel? = null,
    @SerializedName("description") var description: String? = null


) : Serializable
