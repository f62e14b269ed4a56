/*
 * Posts a fixed enable-notifications failure with code 4 and the given groupId.
 */
package za.co.immedia.alchemy.interactors

internal fun ChatsViewModel.enableNotificationsFailure(groupId: String?) {
    _errorResponse.postValue(ChatsViewModel.ErrorModel("Unable to enable notifications", 4, groupId))
}
