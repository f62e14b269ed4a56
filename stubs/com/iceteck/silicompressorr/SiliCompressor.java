// Stand-in for SiliCompressor (com.iceteck.silicompressorr, not served by the registry): the
// members this app calls. Videos are not re-encoded: the source file is sent as it is.
package com.iceteck.silicompressorr;

import android.content.Context;
import java.net.URISyntaxException;

public class SiliCompressor {
    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /** Returns the path of the video to send: here the source itself. */
    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        return videoFilePath;
    }
}
