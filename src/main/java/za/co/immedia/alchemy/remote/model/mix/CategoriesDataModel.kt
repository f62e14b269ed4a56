/*
 * Immutable category record holding Child nodes and an untyped parent value.
 */
package za.co.immedia.alchemy.remote.model.mix

import java.util.ArrayList

data class CategoriesDataModel(
    val children: ArrayList<Child>,
    val id: String,
    val image: String,
    val parent: Any,
    val thumbImage: String,
    val title: String
)
