/*
 * Callable that, when invoked, launches the fragment's multiple-permission request with its
 * location permission array.
 */
package za.co.immedia.alchemy.ui.chat.information

internal class LocationPermissionAction(val fragment: ChatMessageKtFragment): () -> Unit {
    override fun invoke() {
        fragment.multiplePermissionLauncher.launch(ChatMessageKtFragment.LOCATION_PERMISSIONS_ARRAY)
    }
}
