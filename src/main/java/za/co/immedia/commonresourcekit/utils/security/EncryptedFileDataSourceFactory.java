package za.co.immedia.commonresourcekit.utils.security;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ExoPlayer {@link DataSource.Factory} for local files encrypted with
 * {@link FileEncryptionProvider}: every source it creates decrypts the file as the player reads
 * it, so no plain copy is written to storage.
 *
 * <p>Each source gets its own cipher of the same transformation as the one passed in, because
 * the player may read from several sources on different threads.
 */
public class EncryptedFileDataSourceFactory implements DataSource.Factory {

    private final Cipher cipher;
    private final SecretKeySpec secretKeySpec;
    private final IvParameterSpec ivParameterSpec;
    private final TransferListener transferListener;

    /**
     * @param cipher           a cipher of the transformation the files were encrypted with
     * @param secretKeySpec    the key the files were encrypted with
     * @param ivParameterSpec  the IV the files were encrypted with
     * @param transferListener told about each read, typically the player's bandwidth meter; may
     *                         be null
     */
    public EncryptedFileDataSourceFactory(Cipher cipher, SecretKeySpec secretKeySpec,
                                          IvParameterSpec ivParameterSpec,
                                          TransferListener transferListener) {
        this.cipher = cipher;
        this.secretKeySpec = secretKeySpec;
        this.ivParameterSpec = ivParameterSpec;
        this.transferListener = transferListener;
    }

    @Override
    public EncryptedFileDataSource createDataSource() {
        EncryptedFileDataSource dataSource =
                new EncryptedFileDataSource(cipher.getAlgorithm(), secretKeySpec, ivParameterSpec);
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        return dataSource;
    }
}
