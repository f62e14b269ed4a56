/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hash come
 * from the wrapped function, so two wrappers of one lambda are treated as the same observer.
 */
package za.co.immedia.alchemy.ondemand.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class OnDemandAudioListFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate() = function

    /**
     * Any Observer that also exposes a function delegate matches when the delegates are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }


    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
