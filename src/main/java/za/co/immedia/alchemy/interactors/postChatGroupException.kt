/*
 * Reports a thrown exception as a group-list error, using its message, or "Error" when it has
 * none.
 */
package za.co.immedia.alchemy.interactors

internal suspend fun postChatGroupException(viewModel: ChatsViewModel, e: Exception){
    viewModel._errorResponse.postValue(ChatsViewModel.ErrorModel(message = e.message ?: "Error", calledFrom = 1))
}
