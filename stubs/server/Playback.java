// Part of the stand-in server (see StandInServer): the media files the live streams of data.json
// name, below /media/ (their icons are StandInServer's placeholder image). Not the real service.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import static server.StandInServer.need;
import static server.StandInServer.notFound;

/**
 * Paths below /media:
 * <pre>
 * GET {name}.mp3    a live stream: MPEG audio frames of silence (128 kbit/s, 44.1 kHz), a minute long
 * </pre>
 */
final class Playback {

    /** MPEG-1 layer III, 128 kbit/s, 44.1 kHz, joint stereo: 417 bytes a frame, 1152 samples. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0x64};
    private static final int FRAME_LENGTH = 417;
    private static final int FRAMES_PER_MINUTE = 60 * 44100 / 1152;

    private final byte[] silence;

    Playback() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < FRAMES_PER_MINUTE; i++) {
            out.write(FRAME_HEADER, 0, FRAME_HEADER.length);
            out.write(new byte[FRAME_LENGTH - FRAME_HEADER.length], 0, FRAME_LENGTH - FRAME_HEADER.length);
        }
        silence = out.toByteArray();
    }

    int handle(HttpExchange ex, String method, List<String> rest) throws IOException {
        need(method, "GET");
        if (rest.size() != 1) {
            throw notFound(ex);
        }
        String name = rest.get(0);
        if (name.endsWith(".mp3")) {
            return Mix.sendBytes(ex, silence, "audio/mpeg");
        }
        throw notFound(ex);
    }
}
