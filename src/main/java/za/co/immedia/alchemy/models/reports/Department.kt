/*
 * A report department holding a comment, a name and its ordered tests.
 */
package za.co.immedia.alchemy.models.reports

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Serializable by kotlinx.serialization as well as java.io.Serializable.
 */
@Serializable
data class Department(
    @SerializedName("comment")
    var comment: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("orderedTests")
    var orderedTests: List<OrderedTest>
) : java.io.Serializable
