/*
 * Declares the suspend Retrofit calls for a tenant's chat groups: listing the groups, paging
 * through chat changes since a date, joining and leaving a group, and switching group
 * notifications on or off. Each call puts the tenant id into the path and sends an api-version
 * query that callers may override. Every call returns the raw Response, so callers must check the
 * status and the body themselves. Joining uses PUT and leaving uses DELETE on the same group path,
 * and notifications follow the same pattern on their own sub-path.
 */
package za.co.immedia.alchemy.network.interfaces

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import za.co.immedia.alchemy.models.chat.ChatsResponse
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse

interface GroupsAuthorizedGateway {


    @GET("/api/{tenantId}/chats/groups")
    suspend fun getChatGroups(
        @Path("tenantId") tenantId: String,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Response<ChatGroupResponse>

    /**
     * fromDate is sent as the caller formats it, and page and limit select one slice, so a caller
     * wanting every change must ask for further pages itself.
     */
    @GET("/api/{tenantId}/chats/changes")
    suspend fun getChatChanges(
        @Path("tenantId") tenantId: String,
        @Query("fromDate") fromDate: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Response<ChatsResponse>


    /**
     * Whatever string is passed as empty goes out as the PUT body, in whatever form the configured
     * converter gives it.
     */
    @PUT("/api/{tenantId}/chats/groups/{groupId}")
    suspend fun joinChatGroup(
        @Path("tenantId") tenantId: String,
        @Path("groupId") groupId: String,
        @Body empty: String,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Response<ChatGroup>

    @DELETE("/api/{tenantId}/chats/groups/{groupId}")
    suspend fun leaveChatGroup(
        @Path("tenantId") tenantId: String,
        @Path("groupId") groupId: String,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Response<ChatGroup>

    @PUT("/api/{tenantId}/chats/groups/{groupId}/notifications")
    suspend fun enableGroupNotifications(
        @Path("tenantId") tenantId: String,
        @Path("groupId") groupId: String,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Response<ChatGroup>

    @DELETE("/api/{tenantId}/chats/groups/{groupId}/notifications")
    suspend fun disableGroupNotifications(
        @Path("tenantId") tenantId: String,
        @Path("groupId") groupId: String,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Response<ChatGroup>
}
