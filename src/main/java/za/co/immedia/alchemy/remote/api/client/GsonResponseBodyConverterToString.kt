package za.co.immedia.alchemy.remote.api.client

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 * Parses the response body with Gson, falling back to the raw body string when it isn't valid JSON.
 */
class GsonResponseBodyConverterToString<T>(private val gson: Gson, private val type: Type) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // string() reads the whole body and consumes it, so it can be read only once.
        val strResponse = value.string()

        // If Gson rejects the text, this raw string is returned as T.
        var base: T? = strResponse as T

        try {
            base = gson.fromJson<T>(strResponse, type)

        } catch (ignored: JsonParseException) {

        }

        return base
    }
}
