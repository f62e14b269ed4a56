/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hash follow
 * the wrapped function, so two adapters around the same lambda compare equal.
 */
package za.co.immedia.smartbillboards.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        val thisFunction = functionDelegate
        return (other is Observer<*>) && (other is FunctionAdapter) && (thisFunction == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }
}
