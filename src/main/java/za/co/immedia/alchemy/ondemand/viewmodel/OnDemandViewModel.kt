/*
 * Loads on-demand mix content and reactions through MixContentApiCallFactory callbacks and posts
 * each result, or null on failure, into LiveData that the UI observes. The three menu methods
 * share one LiveData and one request counter, so only the most recently started menu request may
 * post. Feed calls that fail with code 401 and a "User not approved." message raise the member
 * approval flag instead of posting. Reactions are sent with the resource tenant id and post to
 * their own LiveData fields.
 */
package za.co.immedia.alchemy.ondemand.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.pojo.OnDemandVideoDetailResponse
import za.co.immedia.alchemy.remote.api.factory.MixContentApiCallFactory
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig

class OnDemandViewModel() : ViewModel() {

    /**
     * The plain, filtered and category menu requests all post here. Only the latest request's
     * response is posted (menuRequest counts them), so a page asked for before a reset can't join
     * the reset list.
     */
    private val _mixFeedMenuModel = MutableLiveData<MixFeedMenuModel>()
    private var menuRequest = 0
    private val _onDemandVideoDetailResponse = MutableLiveData<OnDemandVideoDetailResponse>()

    val mixFeedMenuModel: LiveData<MixFeedMenuModel> = _mixFeedMenuModel

    val onDemandVideoDetailResponse: LiveData<OnDemandVideoDetailResponse> = _onDemandVideoDetailResponse

    private val _reactionResponseData = MutableLiveData<MixReactionResponse>()
    private val _reactionData = MutableLiveData<MixContentReaction>()
    private val _mShowMemberApprovalError = MutableLiveData<Boolean>()
    /**
     * Only ever set to true in this class and never cleared, so after one not-approved failure the
     * flag stays true for the life of this ViewModel.
     */
    val mMemberApproval: LiveData<Boolean> get() = _mShowMemberApprovalError


    /**
     * Reactions use this tenant id from resources, while feed requests read TenantConfig.id
     * at call time.
     */
    private var tenantId: String
    private var allowPremium: Boolean

    /**
     * Runs at construction, so App.getAppContext() must already return a context when this
     * ViewModel is created.
     */
    init {
        val resources = App.getAppContext().resources
        tenantId = resources.getString(R.string.tenant_id)
        allowPremium = resources.getBoolean(R.bool.has_premium_for_mix_content)
    }

    fun getMixFeedMenu(feedId: String? = null, query: String, page: Int, categoryId: String? = null) {
        // Example: a call takes id 1, then a second call takes id 2 before the first returns; when
        // the first response arrives, 1 != 2, so it is dropped and only the second posts.
        val request = ++menuRequest
        // A null or empty categoryId both take the plain feed path; any other value goes to the
        // filter-category request, which reuses the id taken above.
        if (categoryId.isNullOrEmpty())
            MixContentApiCallFactory.getMixFeedMenu(TenantConfig.id, feedId, query, page, object : ApiCallback<MixFeedMenuModel> {
                override fun onSuccess(t: MixFeedMenuModel?) {
                    if (request == menuRequest) _mixFeedMenuModel.postValue(t)
                }

                override fun onFailure(e: ApiException) {
                    FileLog.e("Unable to get SBC content by feed id: {}", e.message, e)
                    // Both checks must hold; any other failure, including a 401 with a different
                    // message, posts null. This branch posts nothing to the menu LiveData, so
                    // observers keep the last menu.
                    if (e.code == 401 && e.message?.contains("User not approved.") == true) {
                        _mShowMemberApprovalError.postValue(true)  // Notify the UI
                    } else {
                        if (request == menuRequest) _mixFeedMenuModel.postValue(null)
                    }
                }
            })
        else
            getMixFeedMenuByFilterCategory(feedId, categoryId, query, page)
    }


    /**
     * Calling this from anywhere other than right after the increment in getMixFeedMenu would
     * reuse the previous request's id.
     */
    private fun getMixFeedMenuByFilterCategory(feedId: String? = null, categoryId: String?, query: String, page: Int) {
        // getMixFeedMenu has just counted this request.
        val request = menuRequest
        MixContentApiCallFactory.getMixFeedMenuByFilterCategory(TenantConfig.id, feedId, categoryId, query, page, object : ApiCallback<MixFeedMenuModel> {
            override fun onSuccess(t: MixFeedMenuModel?) {
                if (request == menuRequest) _mixFeedMenuModel.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to get SBC content by feed id: {}", e.message, e)
                if (e.code == 401 && e.message?.contains("User not approved.") == true) {
                    _mShowMemberApprovalError.postValue(true)  // Notify the UI
                } else {
                    if (request == menuRequest) _mixFeedMenuModel.postValue(null)
                }

            }
        })
    }


    /**
     * Takes its own id from the shared counter, so it supersedes a pending plain or filtered menu
     * request, and a later menu request of either kind supersedes it.
     */
    fun getMixFeedCatMenu(feedId: String? = null, page: Int, query: String) {
        val request = ++menuRequest
        MixContentApiCallFactory.getMixFeedCatMenu(TenantConfig.id, feedId, page, query, object : ApiCallback<MixFeedMenuModel> {
            override fun onSuccess(t: MixFeedMenuModel?) {
                if (request == menuRequest) _mixFeedMenuModel.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to get SBC content by feed id: {}", e.message, e)
                if (e.code == 401 && e.message?.contains("User not approved.") == true) {
                    _mShowMemberApprovalError.postValue(true)  // Notify the UI
                } else {
                    if (request == menuRequest) _mixFeedMenuModel.postValue(null)
                }

            }
        })

    }


    /**
     * Unlike the menu requests, no counter is checked, so every response or failure is posted as
     * its callback arrives.
     */
    fun getByCategoryId(feedId: String? = null, tag: String? = null, query: String? = null, page: Int? = null) {
        MixContentApiCallFactory.getByCategoryId(TenantConfig.id, feedId, tag, query, page, allowPremium, object : ApiCallback<OnDemandVideoDetailResponse> {
            override fun onSuccess(t: OnDemandVideoDetailResponse?) {
                _onDemandVideoDetailResponse.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to get SBC content by feed id: {}", e.message, e)
                if (e.code == 401 && e.message?.contains("User not approved.") == true) {
                    _mShowMemberApprovalError.postValue(true)  // Notify the UI
                } else {
                    _onDemandVideoDetailResponse.postValue(null)
                }
            }
        })

    }

    /**
     * Failures here only log and post null; there is no approval check, so a 401 does not raise
     * the approval flag.
     */
    fun react(itemId: String, reaction: MixContentReaction) {
        MixContentApiCallFactory.react(tenantId, itemId, reaction, object : ApiCallback<MixReactionResponse> {
            override fun onSuccess(t: MixReactionResponse?) {
                _reactionResponseData.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to react to mixed content item: {}", e.message, e)
                _reactionResponseData.postValue(null)
            }
        })
    }

    /**
     * Posts the returned reaction, or null on failure, to _reactionData, which is separate from
     * the LiveData that react() uses.
     */
    fun deleteReaction(itemId: String) {
        MixContentApiCallFactory.deleteReaction(tenantId, itemId, object : ApiCallback<MixContentReaction> {
            override fun onSuccess(t: MixContentReaction?) {
                _reactionData.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to delete mixed content item reaction: {}", e.message, e)
                _reactionData.postValue(null)
            }
        })
    }


}
