/*
 * Runs when a dialog is dismissed and opens the child segment's content in the list fragment, at
 * the given child and parent positions, only if the user is subscribed by then.
 */
package za.co.immedia.alchemy.ondemand.ui

import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.ui.listeners.OnDismissDialogListener

class OnDemandAudioListFragmentDismissListener(
    private val fragment: OnDemandAudioListFragment,
    private val child: MixFeedMenuModel.Segment.ChildSegment,
    private val childPosition: Int,
    private val parentPosition: Int
) :
    OnDismissDialogListener {
    override fun onDismiss() {
        if (SubscriptionHelper.getInstance(fragment.requireActivity()).isSubscribed) {
            // The item must be non-null here, or the non-null assertion throws.
            val item = child.item!!
            fragment.openContent(item, childPosition, parentPosition)
        }
    }
}
