/*
 * Callback that asks the activity's shared multi-permission launcher for the contacts permission
 * set.
 */
package za.co.immedia.alchemy.ui.chat.information

class ContactsPermissionRequest(private val activity: ChatThreadActivity) : (() -> Unit) {

    override fun invoke() {
        activity.multiplePermissionLauncher.launch(ChatThreadActivity.CONTACTS_PERMISSION_ARRAY)
    }
}
