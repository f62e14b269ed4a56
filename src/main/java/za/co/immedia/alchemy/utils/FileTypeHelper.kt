/*
 * Maps a MIME type to a FileType, checking media prefixes first and then the document table.
 */
package za.co.immedia.alchemy.utils

object FileTypeHelper {
    /** The kind of file a MIME type names. */
    @JvmStatic
    fun getType(mimeType: String): FileType = when {
        mimeType.startsWith("image/") -> FileType.IMAGE
        mimeType.startsWith("video/") -> FileType.VIDEO
        mimeType.startsWith("audio/") -> FileType.AUDIO
        // Only exact matches count, so "application/pdf; charset=x" becomes OTHER.
        DocumentFileType.getType(mimeType) != null -> FileType.DOCUMENT
        else -> FileType.OTHER
    }
}
