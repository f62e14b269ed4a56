package za.co.immedia.helperkit.utils

import android.net.Uri

/**
 * Recognises YouTube links and pulls the video id out of them.
 */
object YouTubeHelper {

    /**
     * Hosts that serve YouTube videos, compared without a leading "www." or "m.".
     */
    private val YOUTUBE_HOSTS = setOf("youtube.com", "youtu.be", "youtube-nocookie.com", "music.youtube.com")

    /**
     * Video ids are 11 characters of letters, digits, '-' and '_'.
     */
    private val VIDEO_ID = Regex("^[A-Za-z0-9_-]{11}$")

    /**
     * Path prefixes that are followed by the video id, as in youtube.com/embed/ID.
     */
    private val ID_PATH_PREFIXES = listOf("embed", "v", "shorts", "live", "e")

    /**
     * @return true when the url points at a YouTube host; a url without a scheme, such as
     * "youtu.be/ID", is read as https
     */
    @JvmStatic
    fun isYoutubeUrl(url: String?): Boolean {
        val host = parse(url)?.host ?: return false
        return normaliseHost(host) in YOUTUBE_HOSTS
    }

    /**
     * Reads the video id from watch links (v query parameter), short links (youtu.be/ID) and
     * embed, shorts and live links.
     *
     * @return the 11-character id, or null when the url is not a YouTube video link
     */
    @JvmStatic
    fun getVideoId(url: String?): String? {
        val uri = parse(url) ?: return null
        val host = uri.host?.let { normaliseHost(it) } ?: return null
        if (host !in YOUTUBE_HOSTS) return null

        val segments = uri.pathSegments ?: emptyList()
        val candidate = when {
            host == "youtu.be" -> segments.firstOrNull()
            segments.size >= 2 && segments[0] in ID_PATH_PREFIXES -> segments[1]
            else -> uri.getQueryParameter("v")
        }
        return candidate?.takeIf { VIDEO_ID.matches(it) }
    }

    private fun parse(url: String?): Uri? {
        val trimmed = url?.trim()
        if (trimmed.isNullOrEmpty()) return null
        val withScheme = when {
            trimmed.startsWith("//") -> "https:$trimmed"
            !trimmed.contains("://") -> "https://$trimmed"
            else -> trimmed
        }
        return try {
            Uri.parse(withScheme)
        } catch (e: Exception) {
            null
        }
    }

    private fun normaliseHost(host: String): String {
        val lower = host.lowercase()
        return when {
            lower.startsWith("www.") -> lower.removePrefix("www.")
            lower.startsWith("m.") -> lower.removePrefix("m.")
            else -> lower
        }
    }
}
