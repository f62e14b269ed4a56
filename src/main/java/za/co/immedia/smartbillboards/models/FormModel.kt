package za.co.immedia.smartbillboards.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One answer of a survey or poll, posted to the billboard's apiUrl: the form option's id and the
 * answer as text.
 */
data class FormModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("rawData") var rawData: String? = null
) : Serializable
