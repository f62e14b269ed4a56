/*
 * Declares tenant-scoped GET requests for directory categories, dial board items and competitions.
 * Retrofit turns each one into an Observable that emits the converted list. The tenant id fills
 * the {tenantId} path segment, and no query or body is sent.
 */
package za.co.immedia.alchemy.network.interfaces;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

import za.co.immedia.alchemy.models.competition.Competition;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;

/**
 * Tenant content that is the same for every user, served from {fabrik_static_app_api_url}/1.21.0
 * without an Authorization header.
 */
public interface AlchemyStaticGateway {

    @GET("/api/{tenantId}/directory/categories")
    Observable<List<ServiceDirectoryCategory>> getBusinessDirCategories(@Path("tenantId") String tenantId);

    @GET("/api/{tenantId}/dialboard")
    Observable<List<DialBoardItem>> getDialBoardItems(@Path("tenantId") String tenantId);

    @GET("/api/{tenantId}/competitions")
    Observable<List<Competition>> getCompetitions(@Path("tenantId") String tenantId);
}
