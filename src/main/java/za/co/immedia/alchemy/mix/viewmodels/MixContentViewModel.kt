/*
 * Loads mixed content, categories, adverts, reactions and a live feed for the UI, and publishes
 * each result through its own LiveData. Every public call launches a coroutine on the IO
 * dispatcher in a scope owned by this class and calls the remote API. It then switches to the main
 * thread and hands the Retrofit Response to a private handler, which posts the successful body or
 * null. Failures are logged, and a 401 whose message contains "User not approved." raises the
 * shared member-approval flag instead of clearing the data. Concurrent calls can finish in any
 * order, and clearing the ViewModel cancels the scope's job and every coroutine still running in
 * it.
 */
package za.co.immedia.alchemy.mix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import za.co.immedia.alchemy.remote.api.factory.MixContentApiFactory
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModelResult
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.helperkit.model.AdvertModel

class MixContentViewModel : ViewModel() {
    private val completableJob = Job()
    /**
     * The name hides the androidx viewModelScope extension, so every launch in this class runs in
     * this IO-bound scope rather than the main-thread one.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.IO + completableJob)

    /**
     * The by-category, by-category-ids and by-feed fetches all write here, so observers see
     * whichever response was posted last; null means that request failed.
     */
    private val _resultData = MutableLiveData<MixContentModelResult?>()
    val resultData : LiveData<MixContentModelResult?> = _resultData

    private val _mixAdvertResult = MutableLiveData<List<AdvertModel>?>()
    val mixAdvert : LiveData<List<AdvertModel>?> = _mixAdvertResult

    private val _mixLiveFeedResult = MutableLiveData<List<MixContentModel>?>()
    val mixLiveFeedResult : LiveData<List<MixContentModel>?> = _mixLiveFeedResult

    private val _categoryData = MutableLiveData<CategoriesDataModel?>()
    val categoryData : LiveData<CategoriesDataModel?> = _categoryData

    private val _categoriesData = MutableLiveData<List<CategoriesDataModel>?>()
    val categoriesData: LiveData<List<CategoriesDataModel>?> = _categoriesData

    private val _reactionResponseData = MutableLiveData<MixReactionResponse?>()
    val reactionResponseData : LiveData<MixReactionResponse?> = _reactionResponseData

    private val _reactionData = MutableLiveData<MixContentReaction?>()
    val reactionData : LiveData<MixContentReaction?> = _reactionData

    /**
     * This class only ever sets it to true. Any request that fails with a 401 whose message
     * mentions the user not being approved raises it.
     */
    private val _mShowMemberApprovalError = MutableLiveData<Boolean>()
    val mMemberApproval: LiveData<Boolean> = _mShowMemberApprovalError

    /**
     * These are read once, when the ViewModel is created, so calls that use these fields do not
     * see later changes to TenantConfig.
     */
    private val tenantId = TenantConfig.id
    private val allowPremium = TenantConfig.hasPremiumForMixContent
    /**
     * Only the advert request sends this.
     */
    private val apiVersion = "1.21.0"

    /**
     * Fetches one page of a category's items, filtered by query and an optional tag, into
     * resultData. Only ApiException is caught. On it, null is posted, except in the 401 approval
     * case, which leaves resultData unchanged.
     */
    fun getByCategoryId(categoryId: String, tag: String?, query: String, page: Int) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.getInstance().getByCategoryId(tenantId, categoryId, query, tag, page, allowPremium = allowPremium)
                // Publishing happens on the main thread, but the handler still uses postValue, so
                // observers get the value on a later main-loop pass.
                withContext(Dispatchers.Main) { handleByCategoryIdResponse(this@MixContentViewModel, response) }
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content by category id: {}", e.message, e)
                    // Both checks must hold to raise the flag. A 401 without that exact text, or
                    // any other code, clears resultData. For example, code 401 with the message
                    // "Token expired" posts null.
                    if (e.code == 401) {
                        if (e.message?.contains("User not approved.") == true) {
                            _mShowMemberApprovalError.postValue(true)
                        } else {
                            _resultData.postValue(null)
                        }
                    } else {
                        _resultData.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as getByCategoryId, but calls the plural category-ids endpoint and
     * writes to the same resultData.
     */
    fun getItemsByCategoryIds(categoryId: String, tag: String?, query: String, page: Int) {
        viewModelScope.launch {
            try {
                // This local shadows the field, so the call reads the tenant id when the request
                // is made rather than the value captured at construction.
                val tenantId = TenantConfig.id
                val response = MixContentApiFactory.getInstance().getByCategoryIds(tenantId, categoryId, query, tag, page, allowPremium = allowPremium)
                withContext(Dispatchers.Main) { handleItemsByCategoryIdsResponse(this@MixContentViewModel, response) }
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content by category id: {}", e.message, e)
                    if (e.code == 401) {
                        if (e.message?.contains("User not approved.") == true) {
                            _mShowMemberApprovalError.postValue(true)
                        } else {
                            _resultData.postValue(null)
                        }
                    } else {
                        _resultData.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Fetches one page of a feed's items, with a search query, into resultData. Errors follow the
     * same 401 rule as the category fetches.
     */
    fun getByFeedId(feedId: String, page: Int, query: String) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.getInstance().getByFeedId(tenantId,feedId, query, page, allowPremium = allowPremium)
                withContext(Dispatchers.Main) { handleByFeedIdResponse(this@MixContentViewModel, response)  }
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content by feed id: {}", e.message, e)
                    if (e.code == 401) {
                        if (e.message?.contains("User not approved.") == true) {
                            _mShowMemberApprovalError.postValue(true)
                        } else {
                            _resultData.postValue(null)
                        }
                    }else{
                        _resultData.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Fetches adverts for an association type, Podcast by default, and sends apiVersion with the
     * request.
     */
    fun getAdvert(associationType: String = "Podcast") {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.getInstance().getMixAdvert(tenantId,associationType,apiVersion)
                withContext(Dispatchers.Main) { handleAdvertResponse(response,this@MixContentViewModel)  }
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get advert", e.message, e)
                    if (e.code == 401) {
                        if (e.message?.contains("User not approved.") == true) {
                            _mShowMemberApprovalError.postValue(true)
                        } else {
                            // Assigning value directly is allowed because this block runs on the
                            // main thread. Observers are notified at once, unlike on the postValue
                            // paths.
                            _mixAdvertResult.value = null
                        }
                    }else{
                        _mixAdvertResult.value = null
                    }
                }
            }
        }
    }

    /**
     * Loads the full category list into categoriesData, or posts null on failure.
     */
    fun getCategories() {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.getInstance().getCategories(tenantId)
                withContext(Dispatchers.Main) { handleCategoriesResponse(this@MixContentViewModel, response) }
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content categories: {}", e.message, e)
                    if (e.code == 401) {
                        if (e.message?.contains("User not approved.") == true) {
                            _mShowMemberApprovalError.postValue(true)
                        } else {
                            _categoriesData.postValue(null)
                        }
                    }else{
                        _categoriesData.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * A null categoryId is passed to the API unchanged, and the result or null goes to
     * categoryData.
     */
    fun getCategoryById(categoryId: String? = null) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.getInstance().getCategoryById(tenantId, categoryId)
                withContext(Dispatchers.Main) { handleCategoryByIdResponse(this@MixContentViewModel, response) }
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content category by id: {}", e.message, e)
                    if (e.code == 401) {
                        if (e.message?.contains("User not approved.") == true) {
                            _mShowMemberApprovalError.postValue(true)
                        } else {
                            _categoryData.postValue(null)
                        }
                    }else{
                        _categoryData.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Sends a reaction for an item. Unlike the fetches, this catches any Exception, so network
     * errors also end in handleReactError.
     */
    fun react(itemId: String, reaction: MixContentReaction) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.getInstance().react(tenantId, itemId, reaction)
                withContext(Dispatchers.Main) { handleReactResponse(this@MixContentViewModel,response) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main)  { handleReactError(e, this@MixContentViewModel)  }
            }
        }
    }

    /**
     * Removes the reaction on an item. The result goes to reactionData, and any exception goes to
     * handleDeleteReactionError.
     */
    fun deleteReaction(itemId: String) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.getInstance().deleteReaction(tenantId, itemId)
                withContext(Dispatchers.Main) { handleDeleteReactionResponse(this@MixContentViewModel,response) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { handleDeleteReactionError(e, this@MixContentViewModel) }
            }
        }
    }

    /**
     * Fetches the live feed through the non-authorised API instance. There is no 401 approval
     * handling, and any exception posts null.
     */
    fun getLiveFeed() {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.getNonAuthorisedinstance().getLiveFeed(tenantId)
                withContext(Dispatchers.Main) {
                    // Only a null body is checked here, not isSuccessful. Retrofit gives a non-2xx
                    // response a null body, so that case also posts null.
                    if (response.body() != null){
                        _mixLiveFeedResult.postValue(response.body())
                    }else{
                        _mixLiveFeedResult.postValue(null)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get advert", e.message, e)
                    _mixLiveFeedResult.postValue(null)
                }
            }
        }
    }

    /**
     * Cancels every coroutine launched in this class's own scope. The androidx scope is not used,
     * so nothing else cancels them.
     */
    override fun onCleared() {
        super.onCleared()
        completableJob.cancel()
    }

    // How each answer is published: the body of a successful response, else null.
    private fun <T> bodyOrNull(response: Response<T>): T? = if (response.isSuccessful) response.body() else null

    /**
     * Each handler takes the ViewModel as a parameter, though every caller passes this instance.
     * The three content handlers all write to _resultData.
     */
    private fun handleByCategoryIdResponse(vm: MixContentViewModel, response: Response<MixContentModelResult>) =
        vm._resultData.postValue(bodyOrNull(response))

    private fun handleItemsByCategoryIdsResponse(vm: MixContentViewModel, response: Response<MixContentModelResult>) =
        vm._resultData.postValue(bodyOrNull(response))

    private fun handleByFeedIdResponse(vm: MixContentViewModel, response: Response<MixContentModelResult>) =
        vm._resultData.postValue(bodyOrNull(response))

    private fun handleCategoriesResponse(vm: MixContentViewModel, response: Response<List<CategoriesDataModel>>) =
        vm._categoriesData.postValue(bodyOrNull(response))

    private fun handleCategoryByIdResponse(vm: MixContentViewModel, response: Response<CategoriesDataModel>) =
        vm._categoryData.postValue(bodyOrNull(response))

    /**
     * Uses direct assignment, like the advert error path; this relies on the caller being on the
     * main thread.
     */
    private fun handleAdvertResponse(response: Response<List<AdvertModel>>, vm: MixContentViewModel) {
        vm._mixAdvertResult.value = bodyOrNull(response)
    }

    private fun handleReactResponse(vm: MixContentViewModel, response: Response<MixReactionResponse>) =
        vm._reactionResponseData.postValue(bodyOrNull(response))

    /**
     * A success with no body, such as a 204, still posts a fresh MixContentReaction, so observers
     * can tell success (non-null) from failure (null).
     */
    private fun handleDeleteReactionResponse(vm: MixContentViewModel, response: Response<MixContentReaction>) =
        vm._reactionData.postValue(if (response.isSuccessful) response.body() ?: MixContentReaction() else null)

    /**
     * Any exception type can reach here. Only an ApiException with code 401 and the approval text
     * raises the flag; an IOException, for example, posts null to reactionResponseData.
     */
    private fun handleReactError(e: Exception, vm: MixContentViewModel) {
        FileLog.e("Unable to react to mixed content item: {}", e.message, e)
        if (e is ApiException && e.code == 401 && e.message?.contains("User not approved.") == true) {
            vm._mShowMemberApprovalError.postValue(true)
        } else {
            vm._reactionResponseData.postValue(null)
        }
    }

    /**
     * Same rule as handleReactError, but a failure clears reactionData instead of
     * reactionResponseData.
     */
    private fun handleDeleteReactionError(e: Exception, vm: MixContentViewModel) {
        FileLog.e("Unable to remove reaction from mixed content item: {}", e.message, e)
        if (e is ApiException && e.code == 401 && e.message?.contains("User not approved.") == true) {
            vm._mShowMemberApprovalError.postValue(true)
        } else {
            vm._reactionData.postValue(null)
        }
    }
}
