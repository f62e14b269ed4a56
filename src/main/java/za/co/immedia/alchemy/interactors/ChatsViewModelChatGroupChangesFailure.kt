/*
 * Posts the exception's message, or "Error" when it is null.
 */
package za.co.immedia.alchemy.interactors

internal fun ChatsViewModel.chatGroupChangesFailure(e: Exception) {
    _errorResponse.postValue(ChatsViewModel.ErrorModel(e.message ?: "Error", 1))

}
