/*
 * Declares, as a Retrofit 1 REST interface, every authenticated call the app makes against a
 * multi-tenant API, each returning an RxJava Observable of the decoded JSON or of the raw HTTP
 * response. Every path starts with a {tenantId} segment, so callers must pass the tenant id first
 * on each call. The calls cover devices, the current user and profile, chats and threads, group
 * membership, panic alerts, business likes, billboards and safety reporting. Retrofit builds the
 * implementation from the annotations, so the method names carry no meaning for the request; only
 * the annotations and parameter types do.
 */
package za.co.immedia.alchemy.network.interfaces;

import com.google.gson.internal.LinkedTreeMap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.RestMethod;
import retrofit.mime.MultipartTypedOutput;

import rx.Observable;

import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.alert.GroupAlertResponse;
import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.chat.Reaction;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse;
import za.co.immedia.alchemy.models.contentmoderation.BlockedUsers;
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentResponse;
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.contentmoderation.ReportedUser;
import za.co.immedia.alchemy.models.contentmoderation.ReportedUsersResponse;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.devices.DeviceResponse;
import za.co.immedia.alchemy.models.devices.DeviceUpdateRequest;
import za.co.immedia.alchemy.models.devices.DeviceValidResponse;
import za.co.immedia.alchemy.models.user.ChatUserProfile;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileImageResponse;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.services.models.LikeResponse;
import za.co.immedia.helperkit.model.SmartBillboardModel;

public interface AlchemyAuthorizedGateway {

    /**
     * Both createDevice and updateDevice PUT to the same URL and differ only in the body type, so
     * the server must tell a create from an update by the JSON fields the two request classes
     * serialize.
     */
    @PUT("/api/{tenantId}/devices")
    Observable<DeviceIdResponse> createDevice(@Path("tenantId") String tenantId, @Body DeviceCreateRequest deviceCreateRequest);

    // DELETE variant that is allowed to carry a request body
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @RestMethod(value = "DELETE", hasBody = true)
    @interface MOD_DELETE {
        String value();
    }

    @PUT("/api/{tenantId}/devices")
    Observable<DeviceIdResponse> updateDevice(@Path("tenantId") String tenantId, @Body DeviceUpdateRequest deviceUpdateRequest);

    /**
     * Returns the raw Retrofit Response rather than a model, so callers check the status code
     * themselves; the same holds for the other calls typed as Response.
     */
    @DELETE("/api/{tenantId}/devices/{id}")
    Observable<Response> deleteDevice(@Path("tenantId") String tenantId, @Path("id") String id);

    @GET("/api/{tenantId}/devices/{id}")
    Observable<DeviceValidResponse> isDeviceValid(@Path("tenantId") String tenantId, @Path("id") String deviceId);

    @GET("/api/{tenantId}/users/devices")
    Observable<List<DeviceResponse>> getUserDevices(@Path("tenantId") String tenantId);

    @GET("/api/{tenantId}/users/me")
    Observable<UserResponse> getUserMe(@Path("tenantId") String tenantId, @Query("deviceId") String deviceId, @Query("deviceName") String deviceName, @Query("registrationId") String registrationId, @Query("appVersion") String appVersion);

    @PUT("/api/{tenantId}/users/me")
    Observable<UserResponse> putUserMe(@Path("tenantId") String tenantId, @Body UserRequest userRequest);

    @DELETE("/api/{tenantId}/users/me")
    Observable<Response> deleteUserMe(@Path("tenantId") String tenantId, @Query("appVersion") String appVersion);

    @DELETE("/api/{tenantId}/users/devices/{deviceId}")
    Observable<Response> deleteUserDevice(@Path("tenantId") String tenantId, @Path("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/{tenantId}/users/confirmphoneonly")
    Observable<Boolean> submitOtpConfirmPhone(@Path("tenantId") String tenantId, @Field("Token") String token);

    @POST("/api/{tenantId}/users/sendcodetoconfirmphone")
    Observable<Response> requestOtpConfirmPhone(@Path("tenantId") String tenantId, @Body OtpToken token);

    /**
     * The String body is passed through the converter like any other body, so whatever the caller
     * supplies, even an empty string, is what the POST sends; deviceName goes in the query.
     */
    @POST("/api/{tenantId}/users/resendDeviceVerification/{deviceId}")
    Observable<Response> resendDeviceVerification(@Path("tenantId") String tenantId, @Path("deviceId") String deviceId, @Query("deviceName") String deviceName, @Body String body);

    @POST("/api/{tenantId}/users/resendEmailVerification")
    Observable<Response> resendEmailVerification(@Path("tenantId") String tenantId, @Body String body);

    @GET("/api/{tenantId}/profile")
    Observable<List<ProfileFieldItem>> getProfileFields(@Path("tenantId") String tenantId);

    @PUT("/api/{tenantId}/profile")
    Observable<List<ProfileFieldItem>> putProfileFields(@Path("tenantId") String tenantId, @Body List<ProfileFieldItem> body);

    /**
     * Sends a multipart body the caller assembles, with the image as one of its parts; the same
     * MultipartTypedOutput pattern is used for chat attachments.
     */
    @PUT("/api/{tenantId}/profile/image")
    Observable<ProfileImageResponse> putProfileImage(@Path("tenantId") String tenantId, @Body MultipartTypedOutput body);

    /**
     * Several methods share the /chats URL and differ only in query parameters: this one anchors
     * on a date, getChatsByPage on a page number, and the getChatsThread variants add
     * parentMessageId to fetch replies to one message. The int limit and boolean ignoreLimit are
     * primitives, so they are always sent, for example ...&ignoreLimit=false&limit=20.
     */
    @GET("/api/{tenantId}/chats")
    Observable<ChatsResponse> getChats(@Path("tenantId") String tenantId, @Query("groupId") String groupId, @Query("date") String date, @Query("ignoreLimit") boolean ignoreLimit, @Query("limit") int limit);

    @GET("/api/{tenantId}/chats")
    Observable<ChatsResponse> getChatsByPage(@Path("tenantId") String tenantId, @Query("groupId") String groupId, @Query("page") int page, @Query("ignoreLimit") boolean ignoreLimit, @Query("limit") int limit);

    /**
     * Pages through chats changed since fromDate, so a caller can keep asking with page 1, 2, 3
     * and so on until a page comes back short of limit.
     */
    @GET("/api/{tenantId}/chats/changes")
    Observable<ChatsResponse> getChatsChanges(@Path("tenantId") String tenantId, @Query("fromDate") String fromDate, @Query("page") int page, @Query("limit") int limit);

    @GET("/api/{tenantId}/chats")
    Observable<ChatsResponse> getChatsThread(@Path("tenantId") String tenantId, @Query("groupId") String groupId, @Query("parentMessageId") String parentMessageId, @Query("date") String date, @Query("ignoreLimit") boolean ignoreLimit, @Query("limit") int limit);

    /**
     * Overload that takes page as a String next to date; because a null String query is left out,
     * passing null page gives the same URL as the overload above, while a non-null value adds
     * &page=... to it.
     */
    @GET("/api/{tenantId}/chats")
    Observable<ChatsResponse> getChatsThread(@Path("tenantId") String tenantId, @Query("groupId") String groupId, @Query("parentMessageId") String parentMessageId, @Query("date") String date, @Query("page") String page, @Query("ignoreLimit") boolean ignoreLimit, @Query("limit") int limit);

    @GET("/api/{tenantId}/chats")
    Observable<ChatsResponse> getChatsThreadByPage(@Path("tenantId") String tenantId, @Query("groupId") String groupId, @Query("parentMessageId") String parentMessageId, @Query("page") int page, @Query("ignoreLimit") boolean ignoreLimit, @Query("limit") int limit);

    @POST("/api/{tenantId}/chats/send")
    Observable<ChatItemResponse> postChat(@Path("tenantId") String tenantId, @Body SendChatRequest sendChatRequest);

    @POST("/api/{tenantId}/chats/attachment")
    Observable<ChatAttachmentResponse> postChatAttachment(@Path("tenantId") String tenantId, @Body MultipartTypedOutput body);

    /**
     * Posts to the same attachment URL as postChatAttachment, but the contact data and its MIME
     * type go in the query string, and the body argument is only what the POST carries.
     */
    @POST("/api/{tenantId}/chats/attachment")
    Observable<ChatAttachmentResponse> postVCardChatAttachment(@Path("tenantId") String tenantId, @Query("jsonString") String jsonString, @Query("jsonMimeType") String jsonMimeType, @Body String empty);

    @PUT("/api/{tenantId}/chats/groups/join/bulk")
    Observable<List<GroupAlertResponse>> joinToBulkGroups(@Path("tenantId") String tenantId, @Body ArrayList<String> groupUuIds);

    @MOD_DELETE("/api/{tenantId}/chats/groups/leave/bulk")
    Observable<List<GroupAlertResponse>> leaveToBulkGroups(@Path("tenantId") String tenantId, @Body ArrayList<String> groupUuIds);

    @DELETE("/api/{tenantId}/chats/{chatId}")
    Observable<ChatItemResponse> deleteMessage(@Path("tenantId") String tenantId, @Path("chatId") String id);

    /**
     * The lock state travels in the lockChat query flag, and pinMessage below does the same with
     * pin, so the Object body is just what the PUT sends, whatever the caller passes in.
     */
    @PUT("/api/{tenantId}/chats/{chatId}/lock")
    Observable<ChatItemResponse> lockMessage(@Path("tenantId") String tenantId, @Path("chatId") String id, @Query("lockChat") boolean lock, @Body Object empty);

    @PUT("/api/{tenantId}/chats/{chatId}/pin")
    Observable<ChatItemResponse> pinMessage(@Path("tenantId") String tenantId, @Path("chatId") String id, @Query("pin") boolean pin, @Body Object empty);

    /**
     * Adding a reaction PUTs a Reaction body, while deleteReaction sends a DELETE with no body to
     * the same URL; both return the updated chat item.
     */
    @PUT("/api/{tenantId}/chats/{chatId}/react")
    Observable<ChatItemResponse> sendReaction(@Path("tenantId") String tenantId, @Path("chatId") String id, @Body Reaction reaction);

    @DELETE("/api/{tenantId}/chats/{chatId}/react")
    Observable<ChatItemResponse> deleteReaction(@Path("tenantId") String tenantId, @Path("chatId") String id);

    @GET("/api/{tenantId}/users/{userId}/profile")
    Observable<ChatUserProfile> getChatUserProfile(@Path("tenantId") String tenantId, @Path("userId") String id);

    /**
     * Gson decodes the JSON object into its own LinkedTreeMap, so each key maps to a Boolean, and
     * a non-boolean value in the response would fail decoding.
     */
    @GET("/api/{tenantId}/panic")
    Observable<LinkedTreeMap<String, Boolean>> getPanicAlert(@Path("tenantId") String tenantId);

    /**
     * Sending, reading and clearing a panic alert share one URL and are told apart only by the
     * HTTP method: POST, GET and DELETE.
     */
    @POST("/api/{tenantId}/panic")
    Observable<Response> sendPanicAlert(@Path("tenantId") String tenantId, @Body String emptyBodyString);

    @DELETE("/api/{tenantId}/panic")
    Observable<Response> deletePanicAlert(@Path("tenantId") String tenantId);

    /**
     * Like and unlike are separate POST endpoints rather than one toggle, and both return a
     * LikeResponse the caller can use for the new state.
     */
    @POST("/api/{tenantId}/directory/business/{businessId}/like")
    Observable<LikeResponse> likeBusiness(@Path("tenantId") String tenantId, @Path("businessId") String businessId, @Body String emptyBody);

    @POST("/api/{tenantId}/directory/business/{businessId}/unlike")
    Observable<LikeResponse> unlikeBusiness(@Path("tenantId") String tenantId, @Path("businessId") String businessId, @Body String emptyBody);

    @GET("/api/{tenantId}/smartbillboards")
    Observable<List<SmartBillboardModel>> getBillboards(@Path("tenantId") String tenantId, @Query("deviceID") String deviceId);

    /**
     * The three safety listing calls page with page and limit and return wrapper response types,
     * unlike getReportCategories, which returns a plain list.
     */
    @GET("/api/{tenantId}/safety/ignoredusers")
    Observable<BlockedUserResponse> getBlockedUsers(@Path("tenantId") String tenantId, @Query("page") int page, @Query("limit") int limit);

    @GET("/api/{tenantId}/safety/reports/member")
    Observable<ReportedUsersResponse> getReportedUsers(@Path("tenantId") String tenantId, @Query("page") int page, @Query("limit") int limit);

    @GET("/api/{tenantId}/safety/reports")
    Observable<ReportContentResponse> getSafetyReport(@Path("tenantId") String tenantId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Blocking POSTs to the ignored-users path for the user, and unblockUser DELETEs the same
     * path; the caller supplies the body string for the POST.
     */
    @POST("/api/{tenantId}/safety/ignoredusers/{userId}")
    Observable<BlockedUsers> blockUser(@Path("tenantId") String tenantId, @Path("userId") String id, @Body String emptyBody);

    @DELETE("/api/{tenantId}/safety/ignoredusers/{userId}")
    Observable<ResponseBody> unblockUser(@Path("tenantId") String tenantId, @Path("userId") String id);

    @GET("/api/{tenantId}/safety/reports/categories")
    Observable<List<ReportCategories>> getReportCategories(@Path("tenantId") String tenantId);

    /**
     * Reporting content and reporting a member post different body types to sibling URLs, and each
     * response type matches the list type that getSafetyReport or getReportedUsers returns.
     */
    @POST("/api/{tenantId}/safety/reports")
    Observable<ReportedContent> reportContent(@Path("tenantId") String tenantId, @Body ReportContentBody reportContentBody);

    @POST("/api/{tenantId}/safety/reports/member")
    Observable<ReportedUser> reportUser(@Path("tenantId") String tenantId, @Body ReportUserBody reportUserBody);
}
