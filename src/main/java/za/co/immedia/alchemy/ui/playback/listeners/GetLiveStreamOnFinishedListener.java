/*
 * Callback for the live station fetch: either the list of stations or the error.
 */
package za.co.immedia.alchemy.ui.playback.listeners;

import java.util.List;

import za.co.immedia.alchemy.rewind.model.LiveResponse;

public interface GetLiveStreamOnFinishedListener {

    void onSuccess(List<LiveResponse> liveResponses);

    void onError(Throwable throwable);
}
