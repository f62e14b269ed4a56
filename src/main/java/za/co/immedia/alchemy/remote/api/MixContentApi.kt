/*
 * Declares the Retrofit endpoints for tenant-scoped mixed feeds, categories and their menus, live
 * items, downloads, adverts and item reactions, with every path starting at api/{tenantId}. Many
 * endpoints come in two forms. The suspend form returns a Response holding every HTTP status, so
 * the caller checks the body itself. The Observable form needs an RxJava call adapter on the
 * Retrofit instance and reports non-success statuses as errors. Retrofit drops any @Query argument
 * that is null, so a null page, limit or allowPremium leaves that key out of the URL.
 */
package za.co.immedia.alchemy.remote.api

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.pojo.OnDemandVideoDetailResponse
import za.co.immedia.alchemy.ondemand.pojo.OnDemandVideoHomeList
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModelResult
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse
import za.co.immedia.helperkit.model.AdvertModel

interface MixContentApi {

    /**
     * The includeSubCategories=true flag is part of the path template, so it is sent on every
     * call, and the annotated page, limit and allowPremium queries are appended after it.
     */
    @GET("api/{tenantId}/mixedFeeds/items/{feedId}?&includeSubCategories=true")
    fun getByFeedId(
        @Path("tenantId") tenantId: String,
        @Path("feedId") feedId: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("allowPremium") allowPremium: Boolean? = null
    ): Observable<MixContentModelResult>

    /**
     * This shares its name with the Observable overload, but its third positional parameter is
     * query rather than page, so positional calls must match the intended form. Here limit
     * defaults to 20, whereas the Observable form leaves limit out when none is given.
     */
    @GET("api/{tenantId}/mixedFeeds/items/{feedId}?&includeSubCategories=true")
    suspend fun getByFeedId(
        @Path("tenantId") tenantId: String,
        @Path("feedId") feedId: String? = null,
        @Query("query") query: String? = "",
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = 20,
        @Query("allowPremium") allowPremium: Boolean? = null
    ): Response<MixContentModelResult>

    @GET("api/{tenantId}/mixedFeedCategories")
    suspend fun getCategories(@Path("tenantId") tenantId: String): Response<List<CategoriesDataModel>>

    @GET("api/{tenantId}/mixedFeedCategories/{categoryId}")
    suspend fun getCategoryById(
        @Path("tenantId") tenantId: String,
        @Path("categoryId") categoryId: String? = null,
    ): Response<CategoriesDataModel>

    /**
     * Calls the same category items endpoint as getByCategoryId, but decodes the reply into
     * OnDemandVideoDetailResponse instead of MixContentModelResult and puts tag before query.
     * Limit is a non-null Int defaulting to 10, so a limit is always sent.
     */
    @GET("api/{tenantId}/mixedFeedCategories/{categoryId}/items?includeSubCategories=true")
    fun itemsByCategoryId(
        @Path("tenantId") tenantId: String,
        @Path("categoryId") categoryId: String? = null,
        @Query("tag") tag: String? = null,
        @Query("query") query: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int = 10,
        @Query("allowPremium") allowPremium: Boolean? = null
    ): Observable<OnDemandVideoDetailResponse>

    @GET("api/{tenantId}/mixedFeedCategories/{categoryId}/items?includeSubCategories=true")
    suspend fun getByCategoryId(
        @Path("tenantId") tenantId: String,
        @Path("categoryId") categoryId: String? = null,
        @Query("query") query: String? = "",
        @Query("tag") tag: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int = 20,
        @Query("allowPremium") allowPremium: Boolean? = null
    ): Response<MixContentModelResult>

    /**
     * Builds exactly the same request and result type as getByCategoryId, and the single
     * categoryId fills the path template.
     */
    @GET("api/{tenantId}/mixedFeedCategories/{categoryId}/items?includeSubCategories=true")
    suspend fun getByCategoryIds(
        @Path("tenantId") tenantId: String,
        @Path("categoryId") categoryId: String? = null,
        @Query("query") query: String? = "",
        @Query("tag") tag: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int = 20,
        @Query("allowPremium") allowPremium: Boolean? = null
    ): Response<MixContentModelResult>

    @GET("api/{tenantId}/mixedFeedCategories/{catId}/menu")
    fun getMixFeedCatMenu(
        @Path("tenantId") tenantId: String,
        @Path("catId") catId: String? = null,
        @Query("page") page: Int? = null,
        @Query("query") query: String? = "",
        @Query("limit") limit: Int = 20
    ): Observable<MixFeedMenuModel>


    /**
     * Loads the feed record itself rather than its items. An api-version query is always sent,
     * using the default given here unless the caller overrides it.
     */
    @GET("api/{tenantId}/mixedFeeds/{feedId}")
    fun getMixedFeeds(
        @Path("tenantId") tenantId: String,
        @Path("feedId") feedId: String? = null,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Observable<OnDemandVideoHomeList>

    /**
     * Calls the same menu path as getMixFeedMenu with an extra categoryId query. When catId is
     * null Retrofit omits that key, and the request then matches getMixFeedMenu's.
     */
    @GET("api/{tenantId}/mixedFeeds/{feedId}/menu")
    fun getMixFeedMenuByFilterCategory(
        @Path("tenantId") tenantId: String,
        @Path("feedId") feedId: String? = null,
        @Query("categoryId") catId: String? = null,
        @Query("page") page: Int? = null,
        @Query("query") query: String? = "",
        @Query("limit") limit: Int = 20,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Observable<MixFeedMenuModel>

    @GET("api/{tenantId}/mixedFeeds/{feedId}/menu")
    fun getMixFeedMenu(
        @Path("tenantId") tenantId: String,
        @Path("feedId") feedId: String? = null,
        @Query("page") page: Int? = null,
        @Query("query") query: String? = "",
        @Query("limit") limit: Int = 20,
        @Query("api-version") apiVersion: String = "1.21.0"
    ): Observable<MixFeedMenuModel>


    @GET("api/{tenantId}/mixedFeeds/live")
    suspend fun getLiveFeed(
        @Path("tenantId") tenantId: String
    ): Response<List<MixContentModel>>

    /**
     * The caller supplies the User-Agent header for each request, and the reply body is read as a
     * String by whichever converter the Retrofit instance uses.
     */
    @GET("api/{tenantId}/mixedFeedContents/{contentId}/download")
    suspend fun getDownloadUrl(
        @Path("tenantId") tenantId: String,
        @Path("contentId") contentId: String,
        @Header("User-Agent") userAgent: String
    ): Response<String>

    @GET("api/{tenantId}/mixedFeedCategories/{categoryId}")
    fun mixedFeedCategoryById(
        @Path("tenantId") tenantId: String,
        @Path("categoryId") categoryId: String? = null
    ): Observable<CategoriesDataModel>

    @GET("api/{tenantId}/mixedFeedCategories")
    fun mixedFeedCategories(
        @Path("tenantId") tenantId: String
    ): Observable<List<CategoriesDataModel>>

    /**
     * Unlike the feed calls, api-version has no default here, so each caller must pass one. The
     * association argument fills the path segment after active.
     */
    @GET("api/{tenantId}/active/{association}")
    suspend fun getMixAdvert(
        @Path("tenantId") tenantId: String,
        @Path("association") association: String,
        @Query("api-version") apiVersion: String
    ): Response<List<AdvertModel>>

    /**
     * react and reactions post the same MixContentReaction body to the same URL. react suspends
     * and returns the full Response, while reactions emits the parsed MixReactionResponse through
     * an Observable.
     */
    @POST("api/{tenantId}/mixedFeedItems/{itemId}/reactions")
    suspend fun react(
        @Path("tenantId") tenantId: String,
        @Path("itemId") itemId: String,
        @Body mixContentReaction: MixContentReaction
    ): Response<MixReactionResponse>

    @POST("api/{tenantId}/mixedFeedItems/{itemId}/reactions")
    fun reactions(
        @Path("tenantId") tenantId: String,
        @Path("itemId") itemId: String,
        @Body mixContentReaction: MixContentReaction
    ): Observable<MixReactionResponse>

    /**
     * Sends a DELETE with no body, keyed only by tenant and item, and reads the reply as a
     * MixContentReaction. deleteReactions below is the Observable counterpart.
     */
    @DELETE("api/{tenantId}/mixedFeedItems/{itemId}/reactions")
    suspend fun deleteReaction(
        @Path("tenantId") tenantId: String,
        @Path("itemId") itemId: String,
    ): Response<MixContentReaction>

    @DELETE("api/{tenantId}/mixedFeedItems/{itemId}/reactions")
    fun deleteReactions(
        @Path("tenantId") tenantId: String,
        @Path("itemId") itemId: String
    ): Observable<MixContentReaction>
}
