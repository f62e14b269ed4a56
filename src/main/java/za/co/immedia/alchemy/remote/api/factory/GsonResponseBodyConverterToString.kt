/*
 * Retrofit converter that turns a response body into T with Gson.
 */
package za.co.immedia.alchemy.remote.api.factory

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

class GsonResponseBodyConverterToString<T>(
    private val gson: Gson,
    private val type: Type
) : Converter<ResponseBody, T> {

    // Falls back to the raw body string when it isn't valid JSON.
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // string() reads the whole body and closes it, so the text is read once and reused for
        // both outcomes.
        val strResponse = value.string()
        // The unchecked cast is erased at runtime, so it never throws here.
        var base: T = strResponse as T

        try {
            // Malformed JSON throws JsonSyntaxException, a subclass of JsonParseException, so it
            // is caught as well.
            base = gson.fromJson<T>(strResponse, type)
        } catch (ignored: JsonParseException) {
        }
        return base
    }

}
