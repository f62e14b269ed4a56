package za.co.immedia.smartbillboards.fragments

// Lambda for empty pop-up action
internal object NoOpChatPopUpAction : () -> Unit {
    /**
     * One shared instance serves wherever a pop-up callback is required but nothing should happen.
     */
    override fun invoke() { /* No-op */ }
}
