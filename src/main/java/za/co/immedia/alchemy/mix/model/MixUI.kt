/*
 * Names the twelve UI styles in which mix tab content appears.
 */
package za.co.immedia.alchemy.mix.model

enum class MixUI {
    DEFAULT,
    REWIND,
    REWIND_WITH_IMAGES,
    ONDEMAND,
    NEWS,
    ARENA_REWIND,
    VIDEO,
    CLASSIC_NEWS,
    CLASSIC_VIDEO,
    ONDEMAND_TODAY,
    EBOOK,
    SBC_VIDEO,
}
