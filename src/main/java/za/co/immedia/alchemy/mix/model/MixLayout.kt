/*
 * Names four layout variants that a mix screen can take.
 */
package za.co.immedia.alchemy.mix.model

enum class MixLayout {
    DEFAULT,
    ONDEMAND,
    ARENA_NEWS,
    ONDEMAND_TODAY
}
