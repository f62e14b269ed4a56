package za.co.immedia.smartbillboards.util

import android.os.Handler
import android.os.HandlerThread

/** A named background thread that runs posted work one item at a time, in order. */
class DispatchQueue(name: String) {

    private val handler = Handler(HandlerThread(name).apply { start() }.looper)

    fun postRunnable(runnable: Runnable) {
        handler.post(runnable)
    }
}
