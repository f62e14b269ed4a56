/*
 * Lists the kinds of mix item, from audio and rewind variants to video, files, adverts and web.
 */
package za.co.immedia.alchemy.mix.model

enum class MixType {
    AUDIO,
    AUDIO_FEATURED,
    AUDIO_REWIND,
    AUDIO_REWIND_WITH_IMAGE,
    AUDIO_REWIND_FEATURED_WITH_IMAGE,
    ARENA_REWIND,
    ARENA_REWIND_FEATURED,
    AUDIO_REWIND_FEATURED,
    IMAGE,
    VIDEO,
    CLASSIC_VIDEO,
    FILE,
    ADVERT,
    WEB,
    SBC_AUDIO,
    CLASSIC_NEWS,
    SBC_VIDEO
}
