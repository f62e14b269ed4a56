package za.co.immedia.alchemy.ui.listeners

/** Told when a dialog or sheet has been dismissed. */
fun interface OnDismissDialogListener {
    fun onDismiss()
}
