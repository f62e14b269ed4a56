/*
 * Callable that, when invoked, launches the fragment's multiple-permission request with its
 * contacts permission array.
 */
package za.co.immedia.alchemy.ui.chat.information

internal class ContactsPermissionAction(val fragment: ChatMessageKtFragment): () -> Unit {
    override fun invoke() {
        fragment.multiplePermissionLauncher.launch(ChatMessageKtFragment.CONTACTS_PERMISSION_ARRAY)
    }
}
