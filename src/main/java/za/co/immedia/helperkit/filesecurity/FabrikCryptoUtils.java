/*
 * Encrypts or decrypts a whole file in one step, either with AES or with Blowfish in CBC mode with
 * PKCS5 padding, and the Cipher mode passed in picks the direction. Each static method builds a
 * key from the bytes of the secret string, reads the entire input file into memory, runs a single
 * doFinal and writes the result to the output file. Checked crypto and I/O failures mostly come
 * back wrapped in IllegalStateException, so callers see unchecked exceptions.
 */
package za.co.immedia.helperkit.filesecurity;

import android.media.MediaCodec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The helper utility for file encryption and decryption
 * can be accessed statically!-->doCryptoInBlowFish(javax.crypto.Cipher.ENCRYPT_MODE, secretKey,fileToEncrypt, encryptedFile);
 */
public class FabrikCryptoUtils {
    /**
     * Pass Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE; decrypting needs the same secret string
     * that was used to encrypt.
     */
    public static void doCryptoInAES(int cipherMode, String secretKey, File inputFile,
                                     File outputFile) throws MediaCodec.CryptoException {
        try {

            // The key is the raw bytes of the string in the platform charset, and AES accepts only
            // 16, 24 or 32 bytes. For example, a 16-character ASCII secret gives AES-128, while a
            // 10-character one fails in init with InvalidKeyException, which is rethrown as
            // IllegalStateException.
            Key secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(cipherMode, secretKeySpec);

            FileInputStream inputStream = new FileInputStream(inputFile);

            // The buffer is sized from the file length cast to int, so the whole file is held in
            // memory at once.
            byte[] inputBytes = new byte[(int) inputFile.length()];
            try {
                inputStream.read(inputBytes);
            } finally {
                inputStream.close();
            }

            // A single doFinal handles the whole buffer; decrypting with the wrong key usually
            // fails here with BadPaddingException.
            byte[] outputBytes = cipher.doFinal(inputBytes);

            // FileOutputStream truncates an existing output file before the result is written.
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(outputBytes);

            outputStream.close();

        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException
                | BadPaddingException | IllegalBlockSizeException | FileNotFoundException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    public static void doCryptoInBlowFish(int cipherMode, String secretKey, File
            inputFile, File outputFile) throws MediaCodec.CryptoException {
        try {
            // Blowfish takes keys of 4 to 56 bytes, so a wider range of secret lengths works here
            // than in the AES method.
            Key ky = new SecretKeySpec(secretKey.getBytes(), "Blowfish");
            Cipher cip = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");

            // CBC needs an IV as long as Blowfish's 8-byte block; the same fixed IV is used in
            // both modes, so a file encrypted here decrypts here.
            cip.init(cipherMode, ky, new IvParameterSpec(
                    "!a3edr45".getBytes()));

            FileInputStream inFis = new FileInputStream(inputFile);
            byte[] inData = new byte[(int) inputFile.length()];
            try {
                inFis.read(inData);
            } finally {
                inFis.close();
            }

            byte[] in = cip.doFinal(inData);
            FileOutputStream outFs = new FileOutputStream(
                    outputFile);
            outFs.write(in);
            outFs.close();
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException |
                BadPaddingException | IllegalBlockSizeException | IOException e) {
            e.fillInStackTrace();
            throw new IllegalStateException(e);
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

}
