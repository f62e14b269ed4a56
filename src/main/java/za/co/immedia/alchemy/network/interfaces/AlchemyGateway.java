package za.co.immedia.alchemy.network.interfaces;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserRequestWithProfileFields;
import za.co.immedia.alchemy.models.user.UserWithProfileKeysResponse;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * Calls made before or without a signed-in user, so no Authorization header is sent. Built on
 * {fabrik_app_api_url}/1.21.0; every path is scoped by the tenant id.
 */
public interface AlchemyGateway {

    @GET("/api/{tenantId}/livestreams")
    Observable<List<LiveResponse>> getLiveStream(@Path("tenantId") String tenantId);

    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/api/{tenantId}/users/exists")
    Observable<UserExistsResponse> getUserExists(@Path("tenantId") String tenantId,
                                                 @Query("phoneNumber") String phoneNumber,
                                                 @Query("emailOrUid") String emailOrUid,
                                                 @Query("loginProvider") String loginProvider);

    /**
     * Sends a one-time code to the token's phone number. The raw Response is returned; there is no
     * body to convert.
     */
    @POST("/api/{tenantId}/users/sendcode")
    Observable<Response> requestOtpToken(@Path("tenantId") String tenantId, @Body OtpToken otpToken);

    @POST("/api/{tenantId}/users")
    Observable<UserWithProfileKeysResponse> createUser(@Path("tenantId") String tenantId,
                                                       @Body UserRequestWithProfileFields user);

    /**
     * The businesses listed under one service directory category.
     */
    @GET("/api/{tenantId}/directory/business")
    Observable<List<ServiceDirectoryBusiness>> getBusinesses(@Path("tenantId") String tenantId,
                                                             @Query("categoryId") String categoryId);
}
