/*
 * Adapts a plain Kotlin function into a lifecycle Observer that passes each value to it, with
 * equality and hashing following the wrapped function.
 */
package za.co.immedia.smartbillboards.fragments

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * Hashes the function itself so that wrappers which are equal also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
