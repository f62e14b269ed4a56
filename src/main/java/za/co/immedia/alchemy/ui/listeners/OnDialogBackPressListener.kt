package za.co.immedia.alchemy.ui.listeners

/** Handles Back on a dialog or sheet in place of its own closing. */
fun interface OnDialogBackPressListener<T> {
    fun onBackPressed(dialog: T)
}
