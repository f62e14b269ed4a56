package za.co.immedia.alchemy.remote.api.client

import za.co.immedia.alchemy.remote.api.MixContentApi

/**
 * ApiClient for the RxJava 2 mix content calls. One client and one api are shared app-wide.
 */
class MixContentApiClient private constructor() : ApiClient() {

    val api: MixContentApi = createService(MixContentApi::class.java)

    companion object {
        private val INSTANCE: MixContentApiClient by lazy { MixContentApiClient() }

        @JvmStatic
        fun getInstance(): MixContentApiClient = INSTANCE
    }
}
