package za.co.immedia.alchemy.network.interfaces;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

import za.co.immedia.alchemy.models.reports.GlobalLabsUser;
import za.co.immedia.alchemy.models.reports.GlobalLabsUserResponse;

/**
 * Global Labs calls made without a Global Labs token, on the global_labs_external_api base URL.
 */
public interface GlobalLabsGateway {

    /**
     * Creates the Global Labs account for a user who signed in to the app.
     */
    @POST("/api/users")
    Observable<GlobalLabsUserResponse> createUser(@Body GlobalLabsUser globalLabsUser);
}
