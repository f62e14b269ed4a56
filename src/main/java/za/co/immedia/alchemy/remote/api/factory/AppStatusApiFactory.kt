/*
 * Exposes one BillboardApi proxy, created once on the non-authorized client, as a static instance
 * Java can call.
 */
package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.remote.api.BillboardApi

object AppStatusApiFactory : BaseApiFactory() {
    @get:JvmName("instance")
    val instance = createNonAuthorisedService(BillboardApi::class.java)

    @JvmStatic
    fun getInstance() = instance
}
