/*
 * Builder-style bottom sheet. setProductId and setCancelable only record values, and each call to
 * show builds a fresh dialog from them. The dialog holds a message, a button that opens the
 * store's subscriptions page and then dismisses, and an okay button that only dismisses.
 */
package za.co.immedia.alchemy.subscriptions.ui.bottomsheets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import za.co.immedia.alchemy.R

/**
 * Tells the user that a store subscription outlives the account and opens the store's
 * subscription page (for one product when its id is given) to cancel it there.
 */
class CancelSubscriptionBottomSheet private constructor(private val activity: Activity) {

    private var productId: String? = null
    private var cancelable = true

    /**
     * Both setters return this sheet, so calls can be chained before show.
     */
    fun setProductId(productId: String?) = apply { this.productId = productId }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun show() {
        val dialog = BottomSheetDialog(activity)
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(activity).apply { setText(R.string.cancel_subscription_message) })
        content.addView(MaterialButton(activity).apply {
            setText(R.string.cancel_subscription)
            setOnClickListener {
                // With product id gold, the query begins with "sku=gold&" before the package part.
                // With a null id, only the package is sent, so the page covers the app rather than
                // one product.
                val sku = productId?.let { "sku=$it&" } ?: ""
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/account/subscriptions?${sku}package=${activity.packageName}")))
                dialog.dismiss()
            }
        })
        content.addView(MaterialButton(activity).apply {
            setText(R.string.okay)
            setOnClickListener { dialog.dismiss() }
        })
        dialog.setContentView(content)
        // When false, the back key and touches outside do not close the sheet; only the two
        // buttons do.
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun newBuilder(activity: Activity) = CancelSubscriptionBottomSheet(activity)
    }
}
