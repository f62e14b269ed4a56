/*
 * Gson-mapped category node that nests further CategoriesModel children to any depth, and
 * implements Serializable so a whole tree can be written with Java serialization.
 */
package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so fields absent from the JSON stay null and categoryAction stays
 * 0.
 */
data class CategoriesModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("summary")
    var summary: String? = null,
    @SerializedName("blurb")
    var blurb: String? = null,
    @SerializedName("thumbImage")
    var thumbImage: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("children")
    var children: List<CategoriesModel>? = null,

    @SerializedName("categoryAction")
    var categoryAction:Int = 0,
    @SerializedName("inlineTextField1")
    var inlineTextField1:String? = null,
    @SerializedName("inlineTextField2")
    var inlineTextField2:String? = null
) : Serializable
