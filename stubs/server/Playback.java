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
 * The same silence is the file of every audio content the data files name ({@link #AUDIO}); six
 * seconds of it in an MPEG transport stream ({@link #VIDEO}) is the file of every video content
 * and the ZalleNex broadcasts' segment. Both are made once, here.
 */
final class Playback {

    /** MPEG-1 layer III, 128 kbit/s, 44.1 kHz, joint stereo: 417 bytes a frame, 1152 samples. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0x64};
    private static final int FRAME_LENGTH = 417;
    private static final int FRAMES_PER_MINUTE = 60 * 44100 / 1152;

    static final byte[] AUDIO = silence(FRAMES_PER_MINUTE);
    static final byte[] VIDEO = transportStream(6 * 44100 / 1152 + 1);

    private static byte[] silence(int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            out.write(FRAME_HEADER, 0, FRAME_HEADER.length);
            out.write(new byte[FRAME_LENGTH - FRAME_HEADER.length], 0, FRAME_LENGTH - FRAME_HEADER.length);
        }
        return out.toByteArray();
    }

    /**
     * An MPEG transport stream: its program table (PAT), the program's map (PMT, PID 0x1000) naming
     * one MPEG audio stream (PID 0x100, also its clock's), and that stream's silent frames, one PES
     * packet each with its time stamp (90 kHz), whose first TS packet carries the same time as the
     * program clock (PCR), from which a player reads the stream's duration.
     */
    private static byte[] transportStream(int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] counters = new int[0x1001];
        tsPackets(out, 0, section(0x00, new byte[] {0x00, 0x01, (byte) 0xF0, 0x00}), counters, -1);
        tsPackets(out, 0x1000, section(0x02, new byte[] {(byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
                0x03, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00}), counters, -1);
        byte[] frame = silence(1);
        for (int i = 0; i < frames; i++) {
            long pts = 90000L * i * 1152 / 44100;
            ByteArrayOutputStream pes = new ByteArrayOutputStream();
            int length = 3 + 5 + frame.length;
            pes.writeBytes(new byte[] {0x00, 0x00, 0x01, (byte) 0xC0, (byte) (length >> 8), (byte) length,
                    (byte) 0x80, (byte) 0x80, 0x05,
                    (byte) (0x21 | (pts >> 29) & 0x0E), (byte) (pts >> 22), (byte) (0x01 | (pts >> 14) & 0xFE),
                    (byte) (pts >> 7), (byte) (0x01 | (pts << 1) & 0xFE)});
            pes.writeBytes(frame);
            tsPackets(out, 0x100, pes.toByteArray(), counters, pts);
        }
        return out.toByteArray();
    }

    /** A PSI section (pointer field first) for program 1, with its CRC-32 (MPEG-2). */
    private static byte[] section(int tableId, byte[] body) {
        int length = 5 + body.length + 4;
        byte[] s = new byte[1 + 3 + length];
        byte[] head = {0x00, (byte) tableId, (byte) (0xB0 | length >> 8), (byte) length, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00};
        System.arraycopy(head, 0, s, 0, head.length);
        System.arraycopy(body, 0, s, head.length, body.length);
        int crc = 0xFFFFFFFF;
        for (int i = 1; i < s.length - 4; i++) {
            crc ^= (s[i] & 0xFF) << 24;
            for (int b = 0; b < 8; b++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            s[s.length - 4 + i] = (byte) (crc >> (24 - 8 * i));
        }
        return s;
    }

    /**
     * The payload in 188-byte packets of one PID; the last is filled out by its adaptation field, as
     * is the first when it carries the clock (pcr, 90 kHz; none when negative).
     */
    private static void tsPackets(ByteArrayOutputStream out, int pid, byte[] payload, int[] counters, long pcr) {
        for (int at = 0; at < payload.length; ) {
            boolean clock = at == 0 && pcr >= 0;
            int size = Math.min(clock ? 176 : 184, payload.length - at);
            int stuffing = 184 - size;
            out.write(0x47);
            out.write((at == 0 ? 0x40 : 0x00) | pid >> 8);
            out.write(pid);
            out.write((stuffing > 0 ? 0x30 : 0x10) | counters[pid]++ & 0x0F);
            if (stuffing > 0) {
                out.write(stuffing - 1);
                if (stuffing > 1) {
                    out.write(clock ? 0x10 : 0x00);
                    if (clock) {
                        out.writeBytes(new byte[] {(byte) (pcr >> 25), (byte) (pcr >> 17), (byte) (pcr >> 9),
                                (byte) (pcr >> 1), (byte) (pcr << 7 | 0x7E), 0x00});
                    }
                    for (int i = clock ? 8 : 2; i < stuffing; i++) {
                        out.write(0xFF);
                    }
                }
            }
            out.write(payload, at, size);
            at += size;
        }
    }

    int handle(HttpExchange ex, String method, List<String> rest) throws IOException {
        need(method, "GET");
        if (rest.size() != 1) {
            throw notFound(ex);
        }
        String name = rest.get(0);
        if (name.endsWith(".mp3")) {
            return Mix.sendBytes(ex, AUDIO, "audio/mpeg");
        }
        throw notFound(ex);
    }
}
