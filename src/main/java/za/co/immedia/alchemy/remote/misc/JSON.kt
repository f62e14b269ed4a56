package za.co.immedia.alchemy.remote.misc

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Holds the Gson the Retrofit 2 clients convert with. Lenient parsing lets a bare string body
 * (for example a download URL) be read without failing.
 */
class JSON {
    val gson: Gson = GsonBuilder()
        .setLenient()
        .create()
}
