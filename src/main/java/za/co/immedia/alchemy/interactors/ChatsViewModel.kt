/*
 * Drives the chat group screens: each public method launches a coroutine on this view model's own
 * IO scope, calls the chats API for the configured tenant, and hands the result to observers
 * through LiveData set on the main thread. Successful bodies go to one LiveData per kind of
 * result, while every failure, whether an unsuccessful response or a thrown exception, is reported
 * through the single errorResponse stream. The group list and changes requests retry through a
 * shared counter before reporting; join, leave and notification calls report at once with the
 * group id attached. Cancelling the job in onCleared stops any request still in flight.
 */
package za.co.immedia.alchemy.interactors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.models.chat.ChatsResponse
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse
import za.co.immedia.alchemy.remote.api.factory.ChatsApiFactory
import za.co.immedia.alchemy.utils.TenantConfig

class ChatsViewModel : ViewModel() {
    /**
     * Parent job of every coroutine launched here, so one cancel in onCleared ends them all.
     */
    private val completableJob = Job()
    /**
     * A private scope that shadows the lifecycle extension of the same name; coroutines start on
     * IO, so each LiveData write switches to Main before setting value.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.IO + completableJob)
    /**
     * Read once when the view model is built; later changes to TenantConfig.id do not reach
     * requests from this instance.
     */
    private val tenantId = TenantConfig.id

    override fun onCleared() {
        super.onCleared()
        completableJob.cancel()
    }

    /**
     * Failure payload for errorResponse. No call in this class sets call, so it stays -1; status
     * stays 0 when the failure came from an exception rather than an HTTP response.
     */
    class ErrorModel(
            var error: String = "Error",
            var call: Int = -1,
            var groupId: String? = null,
            var status: Int = 0
    )

    private val _errorResponse = MutableLiveData<ErrorModel>()
    val errorResponse: LiveData<ErrorModel>
        get() = _errorResponse

    private val _chatGroupResponse = MutableLiveData<ChatGroupResponse>()
    val chatGroupResponse: LiveData<ChatGroupResponse>
        get() = _chatGroupResponse

    private val _chatGroupChangesResponse = MutableLiveData<ChatsResponse>()
    val chatGroupChangesResponse: LiveData<ChatsResponse>
        get() = _chatGroupChangesResponse

    /**
     * Fed by both joinChatGroup and leaveChatGroup, so an observer gets the updated group after
     * either action and cannot tell them apart by stream alone.
     */
    private val _joinedChatGroupResponse = MutableLiveData<ChatGroup>()
    val joinedChatGroupResponse: LiveData<ChatGroup>
        get() = _joinedChatGroupResponse

    /**
     * Shared by enableNotifications and disableNotifications in the same way.
     */
    private val _notificationChatGroupResponse = MutableLiveData<ChatGroup>()
    val notificationChatGroupResponse: LiveData<ChatGroup>
        get() = _notificationChatGroupResponse

    // Shared retry counter for the group list and group changes requests
    private var fetchChatGroupAttempts = 0

    /**
     * Posts the tenant's chat groups to chatGroupResponse, or an ErrorModel once retries run out.
     */
    fun getChatGroupResponse() {
        viewModelScope.launch {
            try {
                val result = ChatsApiFactory.getInstance().getChatGroups(tenantId)
                if (result.isSuccessful) {
                    withContext(Dispatchers.IO) { result.body() }
                    withContext(Dispatchers.Main) { _chatGroupResponse.value = result.body() }
                } else {
                    // Retries with no delay by launching a fresh coroutine. Starting from 0, the
                    // counter allows retries at values 0, 1, 2 and 3, so at most four retries,
                    // shared with getChatGroupChangesResponse, before the error is posted.
                    if (fetchChatGroupAttempts <= 3) {
                        fetchChatGroupAttempts++
                        getChatGroupResponse()
                    } else {
                        withContext(Dispatchers.Main) {
                            _errorResponse.value = ErrorModel(error = result.message(), status = result.code())
                        }
                    }
                }
            } catch (ex: Exception) {
                // Exceptions are not retried; the error carries only the message, with status left
                // at 0.
                withContext(Dispatchers.Main) {
                    _errorResponse.value = ErrorModel(error = ex.message ?: "Error")
                }
            }
        }
    }

    /**
     * Same flow as getChatGroupResponse for one page of changes since fromDate; each retry resends
     * the same fromDate, page and limit.
     */
    fun getChatGroupChangesResponse(fromDate: String, page: Int, limit: Int) {
        viewModelScope.launch {
            try {
                val result = ChatsApiFactory.getInstance()
                        .getChatChanges(tenantId, fromDate, page, limit)
                if (result.isSuccessful) {
                    withContext(Dispatchers.Main) { _chatGroupChangesResponse.value = result.body() }
                } else {
                    // Uses the same counter as the group list, so retries spent by one request
                    // leave fewer for the other.
                    if (fetchChatGroupAttempts <= 3) {
                        fetchChatGroupAttempts++
                        getChatGroupChangesResponse(fromDate, page, limit)
                    } else {
                        withContext(Dispatchers.Main) {
                            _errorResponse.value = ErrorModel(error = result.message(), status = result.code())
                        }
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    _errorResponse.value = ErrorModel(error = ex.message ?: "Error")
                }
            }
        }
    }

    /**
     * A successful join posts the body even when it is null, unlike leave and the notification
     * calls, which require a body.
     */
    fun joinChatGroup(id: String) {
        viewModelScope.launch {
            try {
                val response = ChatsApiFactory.getInstance().joinChatGroup(tenantId, id, "")
                if (response.isSuccessful) {
                    withContext(Dispatchers.Main) { _joinedChatGroupResponse.value = response.body() }
                } else {
                    withContext(Dispatchers.Main) {
                        _errorResponse.value = ErrorModel(
                                error = response.message(), groupId = id, status = response.code())
                    }
                }
            } catch (ex: Exception) {
                // Exception path keeps the default message and status but attaches the group id so
                // the observer knows which group failed.
                withContext(Dispatchers.Main) { _errorResponse.value = ErrorModel(groupId = id) }
            }
        }
    }

    fun leaveChatGroup(id: String) {
        viewModelScope.launch {
            try {
                val response = ChatsApiFactory.getInstance().leaveChatGroup(tenantId, id)
                // A successful response with an empty body is reported as an error, using the
                // response's message and code.
                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) { _joinedChatGroupResponse.value = response.body() }
                } else {
                    withContext(Dispatchers.Main) {
                        _errorResponse.value = ErrorModel(
                                error = response.message(), groupId = id, status = response.code())
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) { _errorResponse.value = ErrorModel(groupId = id) }
            }
        }
    }

    /**
     * Posts the updated group to notificationChatGroupResponse; failures go to errorResponse
     * tagged with the group id.
     */
    fun enableNotifications(id: String) {
        viewModelScope.launch {
            try {
                val response = ChatsApiFactory.getInstance()
                        .enableGroupNotifications(tenantId, id)
                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) { _notificationChatGroupResponse.value = response.body() }
                } else {
                    withContext(Dispatchers.Main) {
                        _errorResponse.value = ErrorModel(
                                error = response.message(), groupId = id, status = response.code())
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) { _errorResponse.value = ErrorModel(groupId = id) }
            }
        }
    }

    /**
     * Mirrors enableNotifications, calling the disable endpoint and posting to the same LiveData.
     */
    fun disableNotifications(id: String) {
        viewModelScope.launch {
            try {
                val response = ChatsApiFactory.getInstance()
                        .disableGroupNotifications(tenantId, id)
                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) { _notificationChatGroupResponse.value = response.body() }
                } else {
                    withContext(Dispatchers.Main) {
                        _errorResponse.value = ErrorModel(
                                error = response.message(), groupId = id, status = response.code())
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) { _errorResponse.value = ErrorModel(groupId = id) }
            }
        }
    }
}
