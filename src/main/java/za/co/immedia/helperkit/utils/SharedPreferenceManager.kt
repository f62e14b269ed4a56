/*
 * Wraps the app's private preference file, named after the package, in typed getters and setters.
 * Every setter writes through the one editor created in init and commits at once, and every getter
 * returns a fixed default when the key is absent. Doubles are stored as the raw bits of a long.
 * Lists are turned into JSON with Gson and stored as strings through the set operator, then read
 * back by building a parameterized List type.
 */
package za.co.immedia.helperkit.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList

class SharedPreferenceManager(context: Context) {

    private val pref: SharedPreferences

    /**
     * One editor is shared by every write, and each write commits immediately, so no edits stay
     * pending between calls.
     */
    private val editor: SharedPreferences.Editor


    init {
        // The file name is the package name, so every instance made from the same app's context
        // reads and writes the same store.
        pref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        editor = pref.edit()
    }

    fun setString(key: String?, value: String?) {
        editor.putString(key, value)
        // commit() writes synchronously on the calling thread before returning.
        editor.commit()
    }

    fun setInt(key: String?, value: Int) {
        editor.putInt(key, value)
        editor.commit()
    }

    fun setBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun setFloat(key: String?, value: Float) {
        editor.putFloat(key, value)
        editor.commit()
    }

    fun setDouble(key: String?, value: Double) {
        // Preferences have no double type, so the 64 bits are kept as a long and getDouble
        // reverses them exactly; for example, 1.5 comes back as 1.5.
        editor.putLong(key, java.lang.Double.doubleToLongBits(value))
        editor.commit()
    }

    fun setLong(key: String?, value: Long) {
        editor.putLong(key, value)
        editor.commit()
    }

    fun removeKey(key: String?) {
        editor.remove(key)
        editor.commit()
    }

    fun clearSession() {
        // Removes every key in the file, not just the ones set through this instance.
        editor.clear()
        editor.commit()
    }

    fun getString(key: String?): String? {
        return pref.getString(key, null)
    }

    fun getInt(key: String?): Int {
        return pref.getInt(key, 0)
    }

    fun getBoolean(key: String?): Boolean {
        return pref.getBoolean(key, false)
    }

    fun getFloat(key: String?): Float {
        return pref.getFloat(key, 0.0f)
    }

    fun getDouble(key: String?): Double {
        // The default is the bits of 0.0, which is the long 0, so an absent key reads as 0.0.
        return java.lang.Double.longBitsToDouble(
            pref.getLong(key, java.lang.Double.doubleToLongBits(0.0))
        )
    }

    fun getLong(key: String?): Long {
        return pref.getLong(key, 0)
    }

    fun <T> setList(key: String?, list: List<T?>?) {
        val gson = Gson()
        val json = gson.toJson(list)
        set(key, json)
    }

    fun <T> getList(key: String?, clazz: Class<T>?): List<T>? {
        // The runtime type List<clazz> lets Gson build elements of that class. If the key is
        // missing, the JSON is null and Gson returns null.
        val type: Type = TypeToken.getParameterized(List::class.java, clazz).type
        return Gson().fromJson(getString(key), type)
    }

    fun <T> setArrayList(key: String?, list: ArrayList<T>?) {
        val gson = Gson()
        val json = gson.toJson(list)
        set(key, json)
    }

    fun <T> getArrayList(key: String?, clazz: Class<T>?): ArrayList<T>? {
        val type: Type = TypeToken.getParameterized(List::class.java, clazz).type
        return  Gson().fromJson<Any>(getString(key), type) as ArrayList<T>?
    }

    /**
     * Lets callers write manager[key] = value, and is the write path used by setList and
     * setArrayList.
     */
    operator fun set(key: String?, value: String?) {
        editor.putString(key, value)
        editor.commit()
    }

}
