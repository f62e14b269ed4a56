package za.co.immedia.alchemy.models.enums

/** An item image's aspect; items carry it as the constant's ordinal (imageAspect). */
enum class ImageAspect {
    AspectSquare,
    Aspect16x9,
    Aspect9x16,
    Aspect10x16
}
