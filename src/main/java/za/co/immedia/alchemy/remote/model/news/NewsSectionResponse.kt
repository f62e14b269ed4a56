/*
 * Gson reads the nested arrays straight into these ArrayList subclasses, so no level needs a
 * wrapper field.
 */
package za.co.immedia.alchemy.remote.model.news

/**
 * The publication's sections (apiv1/pub/sections/get-all): a bare array of section lists.
 */
class NewsSectionResponse : ArrayList<NewsSectionResponse.NewsSectionResponseSubList>() {

    /**
     * One list of top-level sections.
     */
    class NewsSectionResponseSubList : ArrayList<NewsSectionResponseSubList.NewsSectionResponseSubListItem>() {

        /**
         * All fields have defaults, so a missing one reads as empty, false or null.
         */
        data class NewsSectionResponseSubListItem(
            val id: String = "",
            val name: String = "",
            val link: String? = null,
            val hideInApp: Boolean = false,
            val sections: List<Section>? = null
        ) {
            /**
             * A subsection, with no deeper nesting.
             */
            data class Section(
                val id: String = "",
                val name: String = "",
                val link: String? = null
            )
        }
    }
}
