/*
 * Recursive category node; its children list may be null at any level.
 */
package za.co.immedia.alchemy.remote.model.mix

import java.util.ArrayList

data class Child(
    val children: ArrayList<Child>?,
    val id: String,
    val image: String,
    val thumbImage: String,
    val title: String
)
