/*
 * Coarse file categories that FileTypeHelper derives from a MIME type.
 */
package za.co.immedia.alchemy.utils

enum class FileType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    OTHER
}
