package za.co.immedia.helperkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One field of a billboard survey or poll, parsed from SmartBillboardModel.referenceData. type
 * picks the input row; metaData carries the choices of a selection or poll.
 */
data class FormOptions(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("isRequired")
    var isRequired: Boolean = false,
    @SerializedName("metaData")
    var metaData: MetaData? = null,
    /**
     * Local state: the picker's chips, built from metaData.options on first use.
     */
    var chips: ArrayList<Chip>? = null,
    /**
     * Local state: the picked choices joined for display and for the submitted answer.
     */
    var multiSelectionText: String? = null
) : Serializable {

    data class MetaData(
        @SerializedName("maxSelections")
        var maxSelections: Int? = null,
        @SerializedName("options")
        var options: List<String>? = null
    ) : Serializable
}
