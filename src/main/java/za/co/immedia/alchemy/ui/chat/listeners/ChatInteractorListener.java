package za.co.immedia.alchemy.ui.chat.listeners;

import android.net.Uri;

/**
 * Results of the chat interactors' media look-ups (shared images, videos and audio).
 */
public interface ChatInteractorListener {
    void onGetImageUri(Uri shareImageUri);

    void onGetVideoUri(Uri shareVideoUri);

    void onGetAudioUri(Uri shareAudioUri);

    void onGetImage(Uri shareImageUri, String groupId);

    void onGetVideo(String shareImageUri, String groupId);

    void onGetAudio(String shareAudioUri, String groupId);
}
