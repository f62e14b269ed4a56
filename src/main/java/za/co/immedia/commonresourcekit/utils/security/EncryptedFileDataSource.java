/*
 * Follows the DataSource lifecycle. open prepares a decrypting stream at the spec's position and
 * returns how much is left to read. read hands out plain bytes until that count or the end of the
 * file, and close releases the stream. The fields carry state between these calls, so one instance
 * serves one open at a time. The BaseDataSource callbacks run in order: initializing, started,
 * bytesTransferred per read, then ended, which close sends only when open reached started.
 */
package za.co.immedia.commonresourcekit.utils.security;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ExoPlayer data source that reads a local encrypted file through a {@link CipherInputStream}.
 *
 * <p>For a counter-mode (CTR) cipher, opening at a position jumps straight to the AES block that
 * holds it, with the counter advanced by that many blocks, and decrypts only the bytes before the
 * position within that block. Any other transformation is decrypted from the start of the file
 * and the bytes before the position are read and dropped; its plain length is then unknown
 * unless the data spec gives one.
 */
public class EncryptedFileDataSource extends BaseDataSource {

    /**
     * CTR steps its counter once per 16-byte AES block, which sets the block arithmetic in open
     * and advance.
     */
    private static final int AES_BLOCK_SIZE = 16;

    private final String transformation;
    private final SecretKeySpec secretKeySpec;
    private final IvParameterSpec ivParameterSpec;

    @Nullable
    private Uri uri;
    @Nullable
    private InputStream inputStream;
    /**
     * Plain bytes still to hand out, or C.LENGTH_UNSET when unknown; read counts it down.
     */
    private long bytesRemaining;
    /**
     * Set only after open succeeds, so close reports transferEnded only for a transfer that was
     * started.
     */
    private boolean opened;

    public EncryptedFileDataSource(String transformation, SecretKeySpec secretKeySpec,
                                   IvParameterSpec ivParameterSpec) {
        super(/* isNetwork= */ false);
        this.transformation = transformation;
        this.secretKeySpec = secretKeySpec;
        this.ivParameterSpec = ivParameterSpec;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        transferInitializing(dataSpec);

        String path = dataSpec.uri.getPath();
        if (path == null) {
            throw new IOException("Not a file uri: " + dataSpec.uri);
        }
        File file = new File(path);
        long fileLength = file.length();
        long position = dataSpec.position;
        boolean counterMode = isCounterMode(transformation);
        // In CTR mode the encrypted file is as long as the plain one, so a position past its end
        // is rejected here. For other modes the error comes from dropFully instead.
        if (position < 0 || (counterMode && position > fileLength)) {
            throw new DataSourceException(DataSourceException.POSITION_OUT_OF_RANGE);
        }

        FileInputStream fileStream = new FileInputStream(file);
        try {
            long bytesToDrop;
            Cipher cipher;
            if (counterMode) {
                // For position 100, block is 6: the file is skipped to byte 96, the IV is advanced
                // by 6, and 4 decrypted bytes are dropped.
                long block = position / AES_BLOCK_SIZE;
                skipFully(fileStream, block * AES_BLOCK_SIZE);
                cipher = newCipher(advance(ivParameterSpec.getIV(), block));
                bytesToDrop = position - block * AES_BLOCK_SIZE;
            } else {
                // Other modes cannot start mid-file, so decryption starts from the IV and every
                // byte before the position is dropped.
                cipher = newCipher(ivParameterSpec.getIV());
                bytesToDrop = position;
            }
            inputStream = new CipherInputStream(fileStream, cipher);
            dropFully(inputStream, bytesToDrop);
        } catch (IOException | RuntimeException e) {
            // The file is closed directly, because the cipher stream may not exist yet. Clearing
            // inputStream keeps read and close away from a half-opened stream.
            fileStream.close();
            inputStream = null;
            throw e;
        }

        // A length in the spec wins. In CTR mode the length comes from the file: a 1000-byte file
        // opened at 100 leaves 900.
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesRemaining = dataSpec.length;
        } else if (counterMode) {
            bytesRemaining = fileLength - position;
        } else {
            bytesRemaining = C.LENGTH_UNSET;
        }

        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0 || inputStream == null) {
            return C.RESULT_END_OF_INPUT;
        }
        // Never asks for more than remains. The cast cannot overflow, because the smaller value is
        // at most readLength.
        int toRead = bytesRemaining == C.LENGTH_UNSET
                ? readLength
                : (int) Math.min(bytesRemaining, readLength);
        int read = inputStream.read(buffer, offset, toRead);
        // Running out early is an error only when a length was expected; with an unknown length it
        // is the normal end.
        if (read == -1) {
            if (bytesRemaining != C.LENGTH_UNSET) {
                throw new EOFException("File ended with " + bytesRemaining + " bytes still expected");
            }
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            // The finally block resets the stream and flag even when closing the stream throws.
            inputStream = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    private Cipher newCipher(byte[] iv) throws IOException {
        try {
            // A new cipher per open, because each position needs its own starting counter.
            // Security errors become IOException so open reports them like other failures.
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException("Unable to set up " + transformation + " decryption", e);
        }
    }

    static boolean isCounterMode(String transformation) {
        // Matches the mode segment in any case: "AES/CTR/NoPadding" counts as counter mode, while
        // a bare "AES" or null does not.
        return transformation != null && transformation.toUpperCase().contains("/CTR/");
    }

    /**
     * Adds {@code blocks} to the IV read as one big-endian 128-bit counter, the way CTR mode
     * steps it from block to block (wrapping past the top).
     */
    static byte[] advance(byte[] iv, long blocks) {
        // Cloned so the IV held by the caller is not changed.
        byte[] counter = iv.clone();
        long carry = blocks;
        for (int i = counter.length - 1; i >= 0 && carry != 0; i--) {
            // Adds one byte of carry at a time from the right. An IV ending 0xFF advanced by 1
            // gives a sum of 0x100, so that byte becomes 0x00 and 1 carries to the next byte. A
            // carry left past the first byte is dropped, which is the wrap.
            long sum = (counter[i] & 0xFFL) + (carry & 0xFFL);
            counter[i] = (byte) sum;
            carry = (carry >>> 8) + (sum >>> 8);
        }
        return counter;
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long skipped = in.skip(left);
            // skip may return 0 before the end, so reading one byte tells a stall apart from the
            // end of the file.
            if (skipped <= 0) {
                if (in.read() == -1) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            left -= skipped;
        }
    }

    /**
     * Reads and discards bytes; CipherInputStream.skip only skips what it has already decrypted.
     */
    private static void dropFully(InputStream in, long count) throws IOException {
        // The buffer holds at most 8 KiB and no more than is needed; dropping 0 bytes gives an
        // empty buffer and the loop never runs.
        byte[] scratch = new byte[(int) Math.min(count, 8 * 1024)];
        long left = count;
        while (left > 0) {
            int read = in.read(scratch, 0, (int) Math.min(left, scratch.length));
            if (read == -1) {
                // The stream ended before the position, which is how an out-of-range position
                // shows up outside CTR mode.
                throw new DataSourceException(DataSourceException.POSITION_OUT_OF_RANGE);
            }
            left -= read;
        }
    }
}
