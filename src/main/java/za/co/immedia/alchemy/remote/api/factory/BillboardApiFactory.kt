package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.remote.api.BillboardApi

object BillboardApiFactory : BaseApiFactory() {
    /**
     * Built once, on first access, with the client that sends the user's token, so billboards can
     * be chosen per user. Without a signed-in user the requests go out without a token.
     */
    @get:JvmName("instance")
    val instance = createAuthorisedService(BillboardApi::class.java)

    @JvmStatic
    fun getInstance() = instance
}
