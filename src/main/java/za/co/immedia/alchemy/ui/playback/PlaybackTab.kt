/*
 * Defines four tab constants, NOW, LIVE, PLAYLIST and NONE, for playback views.
 */
package za.co.immedia.alchemy.ui.playback

enum class PlaybackTab {
    NOW, LIVE, PLAYLIST, NONE
}
