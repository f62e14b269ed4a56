package za.co.immedia.smartbillboards.util

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import kotlin.jvm.JvmStatic
import timber.log.Timber

object StringUtils {


    /**
     * Is empty.
     *
     * @param value the str
     * @return the boolean
     */
    @JvmStatic
    fun isEmpty(value: String?): Boolean {
        return value?.trim { it <= ' ' }?.isEmpty()
                ?: true
    }

    /**
     * Encrypts the given string
     *
     * @param value    the unencrypted string
     * @param password the encryption key
     * @return the encrypted string
     */
    @JvmStatic
    fun encrypt(value: String, password: String): String {

        var encryptedString = value

        try {
            val keySpec = DESKeySpec(password.toByteArray(Charset.defaultCharset()))

            val keyFactory = SecretKeyFactory.getInstance("DES")
            val key = keyFactory.generateSecret(keySpec)
            val clearText = value.toByteArray(Charset.defaultCharset())

            // Cipher is not thread safe
            val cipher = Cipher.getInstance("DES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            encryptedString = Base64.encodeToString(cipher.doFinal(clearText), Base64.DEFAULT)


        } catch (e: Exception) {
            Timber.e("Unable to encrypt string" + e)
        }

        return encryptedString
    }


    /**
     * Decrypts the given string
     *
     * @param value    the encrypted string
     * @param password the encryption key
     * @return the decrypted string
     */
    @JvmStatic
    fun decrypt(value: String, password: String): String {

        var unencryptedString = value

        try {
            val keySpec = DESKeySpec(password.toByteArray(Charset.defaultCharset()))
            val keyFactory = SecretKeyFactory.getInstance("DES")
            val key = keyFactory.generateSecret(keySpec)

            val encrypedPwdBytes = Base64.decode(value, Base64.DEFAULT)
            // Cipher is not thread safe
            val cipher = Cipher.getInstance("DES")
            cipher.init(Cipher.DECRYPT_MODE, key)
            unencryptedString = String(cipher.doFinal(encrypedPwdBytes), Charsets.UTF_8)


        } catch (e: Exception) {
            Timber.e("Unable to decrypt string" + e)

        }

        return unencryptedString
    }
}
