/*
 * Exposes one GroupsAuthorizedGateway proxy, created once on the token-authorized client, to
 * Kotlin and Java callers.
 */
package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.network.interfaces.GroupsAuthorizedGateway

object ChatsApiFactory : BaseApiFactory() {
    @get:JvmName("instance")
    val instance = createAuthorisedService(GroupsAuthorizedGateway::class.java)

    @JvmStatic
    fun getInstance() = instance
}
