package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.remote.api.MixContentApi

object MixContentApiFactory : BaseApiFactory() {
    /**
     * Built once, on first access, with the client that sends the user's token.
     */
    private val authorisedInstance = createAuthorisedService(MixContentApi::class.java)

    /**
     * Built once, on first access, with the client that sends no token.
     */
    private val nonAuthorisedInstance = createNonAuthorisedService(MixContentApi::class.java)

    @JvmStatic
    fun getInstance(): MixContentApi = authorisedInstance

    @JvmStatic
    fun getNonAuthorisedinstance(): MixContentApi = nonAuthorisedInstance
}
