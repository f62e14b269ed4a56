/*
 * Exposes the mix-content endpoints as static calls, each building a request from MixContentApi
 * and passing it with the caller's ApiCallback to the inherited subscribe method. Callers supply a
 * tenant id first, then filter values that are forwarded unchanged. Most of those filter
 * parameters are nullable and default to null, so callers name only the filters they need. The
 * callback parameter comes last, and its type fixes the model the response is read into.
 */
package za.co.immedia.alchemy.remote.api.factory

import kotlin.jvm.JvmStatic

import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.pojo.OnDemandVideoDetailResponse
import za.co.immedia.alchemy.ondemand.pojo.OnDemandVideoHomeList
import za.co.immedia.alchemy.remote.api.MixContentApi
import za.co.immedia.alchemy.remote.api.client.MixContentApiClient
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModelResult
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse

@Suppress("unused")
object MixContentApiCallFactory : ApiCallFactory() {

    /**
     * Fetched once when the object is first initialised and shared by every method, so all calls
     * go through the same client.
     */
    private val api: MixContentApi = MixContentApiClient.getInstance().api

    /**
     * Retrieve a list of categories
     */
    @JvmStatic
    fun getCategories(tenantId: String, callback: ApiCallback<List<CategoriesDataModel>>) =
        subscribe(api.mixedFeedCategories(tenantId), callback)

    /**
     * Retrieve a category
     */
    @JvmStatic
    fun getCategoryById(
        tenantId: String,
        categoryId: String?,
        callback: ApiCallback<CategoriesDataModel>
    ) = subscribe(api.mixedFeedCategoryById(tenantId, categoryId), callback)

    /**
     * Retrieve items under a category
     */
    @JvmStatic
    fun getByCategoryId(
        tenantId: String,
        categoryId: String? = null,
        tag: String? = null,
        query: String? = null,
        page: Int? = null,
        allowPremium: Boolean? = null,
        callback: ApiCallback<OnDemandVideoDetailResponse>
    ) = subscribe(api.itemsByCategoryId(tenantId, categoryId, tag, query, page, 20, allowPremium),
        callback)

    /**
     * Retrieve items under a feed
     */
    @JvmStatic
    fun getByFeedId(
        tenantId: String,
        feedId: String? = null,
        page: Int? = null,
        limit: Int? = null,
        allowPremium: Boolean? = null,
        callback: ApiCallback<MixContentModelResult>
    ) = subscribe(api.getByFeedId(tenantId, feedId, page, limit, allowPremium), callback)

    /**
     * Retrieve items under a feed
     */
    @JvmStatic
    fun getMixedFeeds(
        tenantId: String,
        feedId: String? = null,
        callback: ApiCallback<OnDemandVideoHomeList>,
    ) =
        subscribe(api.getMixedFeeds(tenantId, feedId), callback)

    /**
     * The arguments are forwarded with page before query, not in the order this method declares
     * them.
     */
    @JvmStatic
    fun getMixFeedMenu(tenantId: String,  feedId: String? = null, query: String, page: Int, callback: ApiCallback<MixFeedMenuModel>) =
        subscribe(api.getMixFeedMenu(tenantId, feedId, page, query), callback)

    /**
     * The category filter is forwarded between feedId and page, and page again precedes query.
     */
    @JvmStatic
    fun getMixFeedMenuByFilterCategory(tenantId: String,  feedId: String? = null,  categoryId: String?, query: String, page: Int, callback: ApiCallback<MixFeedMenuModel>) =
        subscribe(api.getMixFeedMenuByFilterCategory(tenantId, feedId, categoryId, page, query), callback)

    /**
     * Unlike the other menu calls, page here is nullable and defaults to null while query stays
     * required.
     */
    @JvmStatic
    fun getMixFeedCatMenu(tenantId: String,  feedId: String? = null, page:Int? = null, query: String, callback: ApiCallback<MixFeedMenuModel>) =
        subscribe(api.getMixFeedCatMenu(tenantId, feedId, page, query), callback)

    /**
     * React
     *
     */
    @JvmStatic
    fun react(
        tenantId: String,
        itemId: String,
        reaction: MixContentReaction,
        callback: ApiCallback<MixReactionResponse>
    ) = subscribe(api.reactions(tenantId, itemId, reaction), callback)

    /**
     * Delete reactions
     *
     */
    @JvmStatic
    fun deleteReaction(
        tenantId: String,
        itemId: String,
        callback: ApiCallback<MixContentReaction>
    ) = subscribe(api.deleteReactions(tenantId, itemId), callback)
}
