/*
 * One chat channel's id and name from JSON, Serializable so instances can pass through Java
 * serialization.
 */
package za.co.immedia.helperkit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatGroupData(
    @SerializedName("id")
    var id:String? = null,
    @SerializedName("name")
    var name:String? = null
): Serializable
