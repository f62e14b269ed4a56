/*
 * Posts a fixed disable-notifications failure with code 5 and the given groupId.
 */
package za.co.immedia.alchemy.interactors

internal fun ChatsViewModel.disableNotificationsFailure(groupId: String?) {
    _errorResponse.postValue(ChatsViewModel.ErrorModel("Unable to disable notifications", 5, groupId))
}
