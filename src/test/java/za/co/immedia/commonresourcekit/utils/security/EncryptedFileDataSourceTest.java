package za.co.immedia.commonresourcekit.utils.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.CipherOutputStream;

/** Files written through the provider's cipher read back, from any position, through the factory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptedFileDataSourceTest {

    @Test
    public void readsDecryptedBytesFromAnyPosition() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        FileEncryptionProvider provider = FileEncryptionProvider.getInstance(context);

        byte[] plain = new byte[10_000];
        new Random(7).nextBytes(plain);
        File file = File.createTempFile("encrypted", ".bin");
        try (CipherOutputStream out = new CipherOutputStream(new FileOutputStream(file), provider.getEncryptionCipher())) {
            out.write(plain);
        }
        assertEquals(plain.length, file.length());

        DataSource.Factory factory = new EncryptedFileDataSourceFactory(provider.getDecryptionCipher(),
                provider.getSecretKeySpec(), provider.getIvParameterSpec(), null);
        for (int position : new int[]{0, 1, 15, 16, 17, 4099, 9999, 10_000}) {
            DataSource source = factory.createDataSource();
            long length = source.open(new DataSpec.Builder()
                    .setUri(Uri.fromFile(file)).setPosition(position).build());
            assertEquals(plain.length - position, length);
            assertArrayEquals("from " + position,
                    Arrays.copyOfRange(plain, position, plain.length), readAll(source));
            source.close();
        }

        DataSource bounded = factory.createDataSource();
        bounded.open(new DataSpec.Builder().setUri(Uri.fromFile(file)).setPosition(33).setLength(100).build());
        assertArrayEquals(Arrays.copyOfRange(plain, 33, 133), readAll(bounded));
        bounded.close();
    }

    @Test
    public void counterAdvancesWithCarry() {
        byte[] iv = new byte[16];
        iv[15] = (byte) 0xFF;
        iv[14] = (byte) 0xFF;
        byte[] advanced = EncryptedFileDataSource.advance(iv, 1);
        assertEquals(1, advanced[13]);
        assertEquals(0, advanced[14]);
        assertEquals(0, advanced[15]);
    }

    private static byte[] readAll(DataSource source) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[777];
        int read;
        while ((read = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
