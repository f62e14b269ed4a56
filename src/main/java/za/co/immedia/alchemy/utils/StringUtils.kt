package za.co.immedia.alchemy.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

import kotlin.text.Charsets

import za.co.immedia.alchemy.ui.components.TypefaceSpan
import za.co.immedia.alchemy.utils.ui.FontType
import za.co.immedia.alchemy.utils.ui.TypefaceUtil

/**
 * Utility class for common string operations
 */
object StringUtils {

    /**
     * Determines whether a string is null or empty.
     *
     * @param value The string to inspect
     * @return `true` if the string is null or blank; otherwise `false`.
     */
    @JvmStatic
    fun isEmpty(value: String?): Boolean {
        return value?.trim { it <= ' ' }.isNullOrEmpty()
    }

    /**
     * Encrypt a text string
     *
     * @param value    The string to encrypt
     * @param password The password required to perform the encryption
     * @return Encrypted [String]
     */
    @JvmStatic
    fun encrypt(value: String, password: String): String {
        var encrypted = ""

        try {
            val keySpec = DESKeySpec(password.toByteArray(Charset.defaultCharset()))
            val keyFactory = SecretKeyFactory.getInstance("DES")
            val key = keyFactory.generateSecret(keySpec)

            val cleartext = value.toByteArray(Charset.defaultCharset())
            val cipher = Cipher.getInstance("DES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val encryptedBytes = cipher.doFinal(cleartext)
            encrypted = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            FileLog.e("Unable to encrypt string", e)
        }

        return encrypted
    }

    /**
     * Decrypt a text string
     *
     * @param value    The string to decrypt
     * @param password The password required to perform the decryption
     * @return Decrypted [String]
     */
    @JvmStatic
    fun decrypt(value: String, password: String): String {
        var decrypted = value

        try {
            val keySpec = DESKeySpec(password.toByteArray(Charset.defaultCharset()))
            val keyFactory = SecretKeyFactory.getInstance("DES")
            val key = keyFactory.generateSecret(keySpec)

            val encryptedBytes = Base64.decode(value, Base64.DEFAULT)
            val cipher = Cipher.getInstance("DES")
            cipher.init(Cipher.DECRYPT_MODE, key)

            val decryptedBytes = cipher.doFinal(encryptedBytes)

            decrypted = String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            FileLog.e("Unable to decrypt string", e)
        }

        return decrypted
    }

    /**
     * Returns a [SpannableString] object with styled text between the
     * specified [highlights] strings.
     *
     * @param content The content to display
     * @param highlights Array containing all highlight strings in the [content]
     * @return A [SpannableString] object with styled text between the specified [highlights] strings
     */
    fun spannableString(content: String, vararg highlights: String): SpannableString {

        return buildSpannableString(
            content,
            TypefaceUtil.getTypeface(FontType.REGULAR),
            TypefaceUtil.getTypeface(FontType.BOLD),
            *highlights
        )
    }

    /**
     * Returns a [SpannableString] object with styled text between the
     * specified [highlights] strings.
     *
     * @param content           The content to display
     * @param contentTypeface   The font type for the entire [content]
     * @param highlightTypeface The font type for the strings between the [highlights]
     * @param highlights        Array containing all highlight strings in the [content]
     * @return A [SpannableString] object with styled text between the specified [highlights] strings
     */
    fun spannableString(
        content: String,
        contentTypeface: FontType,
        highlightTypeface: FontType,
        vararg highlights: String
    ): SpannableString {

        return buildSpannableString(
            content,
            TypefaceUtil.getTypeface(contentTypeface),
            TypefaceUtil.getTypeface(highlightTypeface),
            *highlights
        )
    }

    /**
     * @param content The content to display
     * @param contentTypeFace The typeface for the entire [content]
     * @param highlightTypeFace The typeface for the [highlights]
     * @param highlights Array containing all highlight strings in the [content]
     * @return A [SpannableString] object with styled text for the specified [highlights] strings
     */
    private fun buildSpannableString(
        content: String,
        contentTypeFace: Typeface,
        highlightTypeFace: Typeface,
        vararg highlights: String
    ): SpannableString {

        val spannable = SpannableString(content)

        val contentTypefaceSpan = TypefaceSpan(contentTypeFace)
        val highlightTypefaceSpan = TypefaceSpan(highlightTypeFace)

        spannable.setSpan(contentTypefaceSpan, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        for (highlight in highlights) {
            val start = content.indexOf(highlight)
            if (start < 0) continue
            spannable.setSpan(
                TypefaceSpan(highlightTypeFace),
                start,
                start + highlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
