package za.co.immedia.alchemy.ui.playback.interfaces;

import java.util.List;

import za.co.immedia.alchemy.rewind.model.LiveResponse;

/** The mini player, as PlaybackPresenterImpl drives it. */
public interface PlaybackView {

    /** The tenant's live stations, as the server lists them. */
    void setMultiStreamResponses(List<LiveResponse> multiStreamResponses);
}
