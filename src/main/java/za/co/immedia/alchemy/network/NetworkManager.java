package za.co.immedia.alchemy.network;

import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.chat.Reaction;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse;
import za.co.immedia.alchemy.models.contentmoderation.BlockedUsers;
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.contentmoderation.ReportedUser;
import za.co.immedia.alchemy.models.contentmoderation.ReportedUsersResponse;
import za.co.immedia.alchemy.models.user.ChatUserProfile;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

import com.google.gson.internal.LinkedTreeMap;

import okhttp3.ResponseBody;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

import rx.Observable;

import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.devices.DeviceResponse;
import za.co.immedia.alchemy.models.devices.DeviceUpdateRequest;
import za.co.immedia.alchemy.models.devices.DeviceValidResponse;
import za.co.immedia.alchemy.models.competition.Competition;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileImageRequest;
import za.co.immedia.alchemy.models.user.ProfileImageResponse;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserRequestWithProfileFields;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.models.user.UserWithProfileKeysResponse;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.services.models.LikeResponse;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;
import za.co.immedia.alchemy.utils.Device;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.model.AccessTokenResponse;

/**
 * The app's single entry to the Fabrik REST API. Each method returns the gateway's cold RxJava 1
 * Observable, so nothing is sent until the caller subscribes, and the caller picks the threads.
 * The tenant id for the {tenantId} path segment is read from the tenant configuration on every
 * call. HTTP failures arrive as the exceptions RetrofitErrorHandler maps them to.
 */
public class NetworkManager {

    /**
     * OAuth grant used to sign in with a user name (phone number, email or uid) and the one-time
     * code or provider token as the password.
     */
    static final String GRANT_TYPE_PASSWORD = "password";
    static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    /**
     * Several POSTs carry their data in the path or query; Retrofit still needs a body for them,
     * so this empty string is sent.
     */
    private static final String EMPTY_BODY = "";

    private final Context mContext;
    private final AlchemyGateway mAlchemyGateway;
    private final TokenApi mTokenApi;
    private final AlchemyAuthorizedGateway mAlchemyAuthorizedGateway;
    private final AlchemyStaticGateway mAlchemyStaticGateway;

    public NetworkManager(Context context, AlchemyGateway alchemyGateway, TokenApi tokenApi,
                          AlchemyAuthorizedGateway alchemyAuthorizedGateway, AlchemyStaticGateway alchemyStaticGateway) {
        mContext = context;
        mAlchemyGateway = alchemyGateway;
        mTokenApi = tokenApi;
        mAlchemyAuthorizedGateway = alchemyAuthorizedGateway;
        mAlchemyStaticGateway = alchemyStaticGateway;
    }

    private String tenantId() {
        return TenantConfigurationHelper.getInstance(UrlHelper.getInstance()).getTenantId(mContext);
    }

    private String deviceId() {
        return Device.getId(mContext);
    }

    /**
     * The app's version name, or "?" when the package cannot be read.
     */
    private String appVersion() {
        try {
            String versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "?";
        } catch (PackageManager.NameNotFoundException e) {
            return "?";
        }
    }

    /**
     * The device's model name, sent as the device name.
     */
    /** The name the devices list compares with to mark this device. */
    private static String deviceName() {
        return AppHelper.getInstance().getDeviceName();
    }

    // ---- live streams ----

    public Observable<List<LiveResponse>> getLiveStream() {
        return mAlchemyGateway.getLiveStream(tenantId());
    }

    // ---- sign-in and registration ----

    public Observable<UserExistsResponse> getUserExists(String phoneNumber, String emailOrUid, String loginProvider) {
        return mAlchemyGateway.getUserExists(tenantId(), phoneNumber, emailOrUid, loginProvider);
    }

    public Observable<Response> requestOtpToken(OtpToken otpToken) {
        return mAlchemyGateway.requestOtpToken(tenantId(), otpToken);
    }

    /**
     * Signs in with the password grant. For phone sign-in the user name is the phone number and
     * the password is the one-time code; for other providers it is the provider's user id and
     * token.
     */
    public Observable<AccessTokenResponse> submitOtp(String username, String password, String loginProvider) {
        return mTokenApi.oauthToken(GRANT_TYPE_PASSWORD, loginProvider, username, password);
    }

    public Observable<AccessTokenResponse> submitRefreshToken(String refreshToken) {
        return mTokenApi.refreshToken(GRANT_TYPE_REFRESH_TOKEN, refreshToken);
    }

    public Observable<UserWithProfileKeysResponse> createUser(UserRequestWithProfileFields user) {
        return mAlchemyGateway.createUser(tenantId(), user);
    }

    /**
     * Confirms the signed-in user's phone number with the code sent by requestOtpConfirmPhone. The
     * code is the password argument; the user name and provider are not sent, since the bearer
     * token names the user.
     */
    public Observable<Boolean> submitPhoneOtp(String username, String password, String loginProvider) {
        return mAlchemyAuthorizedGateway.submitOtpConfirmPhone(tenantId(), password);
    }

    public Observable<Response> requestOtpConfirmPhone(OtpToken otpToken) {
        return mAlchemyAuthorizedGateway.requestOtpConfirmPhone(tenantId(), otpToken);
    }

    // ---- current user ----

    /**
     * Fetches the signed-in user. This device's id, name and the app version go along with the
     * push registration id, so the server can tie the session to the device.
     */
    public Observable<UserResponse> fetchCurrentProfile(String registrationId) {
        return mAlchemyAuthorizedGateway.getUserMe(tenantId(), deviceId(), deviceName(), registrationId, appVersion());
    }

    public Observable<UserResponse> updateUserProfile(UserRequest userRequest) {
        return mAlchemyAuthorizedGateway.putUserMe(tenantId(), userRequest);
    }

    public Observable<Response> deleteUserProfile() {
        return mAlchemyAuthorizedGateway.deleteUserMe(tenantId(), appVersion());
    }

    public Observable<Response> resendEmailVerification() {
        return mAlchemyAuthorizedGateway.resendEmailVerification(tenantId(), EMPTY_BODY);
    }

    public Observable<Response> resendDeviceVerification() {
        return mAlchemyAuthorizedGateway.resendDeviceVerification(tenantId(), deviceId(), deviceName(), EMPTY_BODY);
    }

    // ---- profile ----

    public Observable<List<ProfileFieldItem>> fetchProfileFields() {
        return mAlchemyAuthorizedGateway.getProfileFields(tenantId());
    }

    public Observable<List<ProfileFieldItem>> updateProfileFields(List<ProfileFieldItem> profileFields) {
        return mAlchemyAuthorizedGateway.putProfileFields(tenantId(), profileFields);
    }

    /**
     * Uploads the image file at the request's path as the multipart part "file", typed with the
     * request's content type.
     */
    public Observable<ProfileImageResponse> updateProfileImage(ProfileImageRequest request) {
        MultipartTypedOutput body = new MultipartTypedOutput();
        body.addPart("file", new TypedFile(request.getContentType(), new File(request.getFile())));
        return mAlchemyAuthorizedGateway.putProfileImage(tenantId(), body);
    }

    // ---- devices ----

    public Observable<DeviceIdResponse> createDevice(DeviceCreateRequest deviceCreateRequest) {
        return mAlchemyAuthorizedGateway.createDevice(tenantId(), deviceCreateRequest);
    }

    public Observable<DeviceIdResponse> updateDevice(DeviceUpdateRequest deviceUpdateRequest) {
        return mAlchemyAuthorizedGateway.updateDevice(tenantId(), deviceUpdateRequest);
    }

    public Observable<Response> deleteDevice(String registrationId) {
        return mAlchemyAuthorizedGateway.deleteDevice(tenantId(), registrationId);
    }

    public Observable<DeviceValidResponse> isDeviceValid(String registrationId) {
        return mAlchemyAuthorizedGateway.isDeviceValid(tenantId(), registrationId);
    }

    /**
     * This installation's id, for requests that describe the device.
     */
    public String getDeviceId() {
        return deviceId();
    }

    public String getDeviceName() {
        return deviceName();
    }

    public String getAppVersion() {
        return appVersion();
    }

    // ---- service directory ----

    public Observable<List<ServiceDirectoryCategory>> getBusinessDirCategories() {
        return mAlchemyStaticGateway.getBusinessDirCategories(tenantId());
    }

    public Observable<List<ServiceDirectoryBusiness>> getBusinesses(String categoryId) {
        return mAlchemyGateway.getBusinesses(tenantId(), categoryId);
    }

    public Observable<LikeResponse> likeBusiness(String businessId) {
        return mAlchemyAuthorizedGateway.likeBusiness(tenantId(), businessId, EMPTY_BODY);
    }

    public Observable<LikeResponse> unlikeBusiness(String businessId) {
        return mAlchemyAuthorizedGateway.unlikeBusiness(tenantId(), businessId, EMPTY_BODY);
    }

    // ---- competitions ----

    public Observable<List<Competition>> getCompetitions() {
        return mAlchemyStaticGateway.getCompetitions(tenantId());
    }

    // ---- dial board and panic button ----

    public Observable<List<DialBoardItem>> getDialBoardItems() {
        return mAlchemyStaticGateway.getDialBoardItems(tenantId());
    }

    public Observable<LinkedTreeMap<String, Boolean>> getPanicAlert() {
        return mAlchemyAuthorizedGateway.getPanicAlert(tenantId());
    }

    public Observable<Response> sendPanicAlert() {
        return mAlchemyAuthorizedGateway.sendPanicAlert(tenantId(), EMPTY_BODY);
    }

    public Observable<Response> deletePanicAlert() {
        return mAlchemyAuthorizedGateway.deletePanicAlert(tenantId());
    }

    // ---- chat messages ----

    /** Messages of a group (or, with a parent, of one thread) in pages of this size. */
    private static final int CHAT_PAGE_LIMIT = 50;

    public Observable<ChatsResponse> getChats(String groupId, String date, boolean ignoreLimit) {
        return mAlchemyAuthorizedGateway.getChats(tenantId(), groupId, date, ignoreLimit, CHAT_PAGE_LIMIT);
    }

    public Observable<ChatsResponse> getChatsByPage(String groupId, int page, boolean ignoreLimit) {
        return mAlchemyAuthorizedGateway.getChatsByPage(tenantId(), groupId, page, ignoreLimit, CHAT_PAGE_LIMIT);
    }

    public Observable<ChatsResponse> getChatsThreadByPage(String groupId, String parentMessageId, int page, boolean ignoreLimit) {
        return mAlchemyAuthorizedGateway.getChatsThreadByPage(tenantId(), groupId, parentMessageId, page, ignoreLimit, CHAT_PAGE_LIMIT);
    }

    public Observable<ChatItemResponse> postChat(SendChatRequest sendChatRequest) {
        return mAlchemyAuthorizedGateway.postChat(tenantId(), sendChatRequest);
    }

    /** A file with an optional preview image, or (without a file) a contact card's JSON. */
    public Observable<ChatAttachmentResponse> postChatAttachment(String fileUri, String imageUri, String type,
                                                                 String jsonString, String jsonMimeType) {
        if (fileUri == null) {
            return mAlchemyAuthorizedGateway.postVCardChatAttachment(tenantId(), jsonString, jsonMimeType, EMPTY_BODY);
        }
        MultipartTypedOutput body = new MultipartTypedOutput();
        body.addPart("file", new TypedFile(type, new File(fileUri)));
        if (imageUri != null) {
            body.addPart("thumbnail", new TypedFile("image/jpeg", new File(imageUri)));
        }
        return mAlchemyAuthorizedGateway.postChatAttachment(tenantId(), body);
    }

    public Observable<ChatItemResponse> deleteMessage(String chatId) {
        return mAlchemyAuthorizedGateway.deleteMessage(tenantId(), chatId);
    }

    public Observable<ChatItemResponse> pinMessage(String chatId, boolean pin) {
        return mAlchemyAuthorizedGateway.pinMessage(tenantId(), chatId, pin, EMPTY_BODY);
    }

    public Observable<ChatItemResponse> lockMessage(String chatId, boolean lock) {
        return mAlchemyAuthorizedGateway.lockMessage(tenantId(), chatId, lock, EMPTY_BODY);
    }

    public Observable<ChatItemResponse> sendReaction(String chatId, String reaction) {
        return mAlchemyAuthorizedGateway.sendReaction(tenantId(), chatId, new Reaction(reaction));
    }

    public Observable<ChatItemResponse> deleteReaction(String chatId) {
        return mAlchemyAuthorizedGateway.deleteReaction(tenantId(), chatId);
    }

    public Observable<ChatUserProfile> getChatUserProfile(String userId) {
        return mAlchemyAuthorizedGateway.getChatUserProfile(tenantId(), userId);
    }

    public Observable<BlockedUsers> blockUser(String userId) {
        return mAlchemyAuthorizedGateway.blockUser(tenantId(), userId, EMPTY_BODY);
    }

    public Observable<List<ReportCategories>> getReportCategories() {
        return mAlchemyAuthorizedGateway.getReportCategories(tenantId());
    }

    public Observable<BlockedUserResponse> getBlockedUsers(int page, int limit) {
        return mAlchemyAuthorizedGateway.getBlockedUsers(tenantId(), page, limit);
    }

    public Observable<ReportedUsersResponse> getReportedUsers(int page, int limit) {
        return mAlchemyAuthorizedGateway.getReportedUsers(tenantId(), page, limit);
    }

    public Observable<ResponseBody> unblockUser(String userId) {
        return mAlchemyAuthorizedGateway.unblockUser(tenantId(), userId);
    }

    public Observable<List<DeviceResponse>> getUserDevices() {
        return mAlchemyAuthorizedGateway.getUserDevices(tenantId());
    }

    public Observable<Response> deleteUserDevice(String deviceId) {
        return mAlchemyAuthorizedGateway.deleteUserDevice(tenantId(), deviceId);
    }

    public Observable<ReportedContent> reportContent(ReportContentBody reportContentBody) {
        return mAlchemyAuthorizedGateway.reportContent(tenantId(), reportContentBody);
    }

    public Observable<ReportedUser> reportUser(ReportUserBody reportUserBody) {
        return mAlchemyAuthorizedGateway.reportUser(tenantId(), reportUserBody);
    }
}
