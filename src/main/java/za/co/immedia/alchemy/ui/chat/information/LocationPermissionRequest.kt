/*
 * Callback that launches the activity's shared multi-permission launcher with the location
 * permission set.
 */
package za.co.immedia.alchemy.ui.chat.information

class LocationPermissionRequest(private val activity: ChatThreadActivity) : (() -> Unit) {

    override fun invoke() {
        activity.multiplePermissionLauncher.launch(ChatThreadActivity.LOCATION_PERMISSIONS_ARRAY)
    }
}
