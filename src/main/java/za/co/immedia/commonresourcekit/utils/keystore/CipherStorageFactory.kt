package za.co.immedia.commonresourcekit.utils.keystore

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom

/**
 * Keeps named secret keys for this install (private preferences), made on first request.
 */
class CipherStorageFactory private constructor(private val prefs: SharedPreferences) {

    /** The key stored under [alias]; with [createIfMissing] a new random key is made and kept. */
    @Synchronized
    fun decrypt(alias: String, createIfMissing: Boolean): String? {
        prefs.getString(alias, null)?.let { return it }
        if (!createIfMissing) return null
        val key = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
        prefs.edit().putString(alias, key).apply()
        return key
    }

    companion object {
        @Volatile
        private var instance: CipherStorageFactory? = null

        @JvmStatic
        fun getInstance(context: Context): CipherStorageFactory = instance ?: synchronized(this) {
            instance ?: CipherStorageFactory(
                context.applicationContext.getSharedPreferences("cipher_storage", Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
