package za.co.immedia.smartbillboards

import android.app.Application
import android.content.Context

open class BillboardApp : Application() {

    companion object {
        // Running application instance, so its context can be reached statically
        private var instance: BillboardApp? = null
        /**
         * Throws if called before the application object exists.
         */
        fun applicationContext(): Context = instance!!.applicationContext
    }

    /**
     * Assigned at construction as well, before onCreate runs.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

}
