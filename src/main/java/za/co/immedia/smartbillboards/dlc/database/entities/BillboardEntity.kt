/*
 * Room entity for the billboard_content table, holding one billboard's content and media flags.
 * The stored path is encrypted and is decrypted on demand with a key from cipher storage. Equality
 * and hashing use only id.
 */
package za.co.immedia.smartbillboards.dlc.database.entities

import android.content.Context
import androidx.room.Entity
import androidx.room.PrimaryKey
import za.co.immedia.commonresourcekit.utils.keystore.CipherStorageFactory
import za.co.immedia.smartbillboards.util.StringUtils

@Entity(tableName = "billboard_content")
class BillboardEntity {

    @PrimaryKey
    lateinit var id: String
    var type: String = ""
    var url: String = ""
    var text: String = ""
    var mediaUrl: String = ""
    var path: String? = null
    var timestamp = System.currentTimeMillis()
    var callToAction: Int = 0
    var hasThirdPartyText: Boolean = false
    var hasAudio: Boolean = false
    var hasVideo: Boolean = false

    fun getDecryptedPath(context: Context): String {
        val cipherStorage = CipherStorageFactory.getInstance(context)
        // Throws NullPointerException if no path has been stored.
        val encryptedPath = path!!
        // A null key from storage fails on the !! below before any decryption is tried.
        val key = cipherStorage.decrypt("generic_key", true)
        return StringUtils.decrypt(encryptedPath, key!!)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as BillboardEntity

        // Rows with the same id are equal even if every other field differs.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    init {
        // Gives the lateinit id a value at construction, so reading it before Room fills it
        // returns an empty string instead of throwing.
        id = ""
    }
}
