/*
 * Names three kinds of content, with no data attached to any kind.
 */
package za.co.immedia.smartbillboards.models.enums

enum class ContentType {
    MIX_CONTENT, ON_DEMAND, BILLBOARD
}
