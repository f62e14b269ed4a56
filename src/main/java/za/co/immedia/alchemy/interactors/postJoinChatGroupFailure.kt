/*
 * Posts a fixed join-failure ErrorModel, tagged calledFrom 2, carrying the group id for observers.
 */
package za.co.immedia.alchemy.interactors

internal suspend fun postJoinChatGroupFailure(viewModel: ChatsViewModel, groupId: String){
    viewModel._errorResponse.postValue(ChatsViewModel.ErrorModel(message = "Unable to join group", calledFrom = 2, groupId = groupId))
}
