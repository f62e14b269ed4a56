/*
 * Shows the available subscription plans as tappable rows and starts a purchase when one is
 * tapped. onViewCreated creates a SubscriptionProcessor with the listener below and initializes
 * it; once connected, plans are requested, but only when TenantConfig.hasPremiumForMixContent is
 * true. Loaded plans become rows in the container, and a successful purchase triggers a re-check
 * of active subscriptions, which are then stored in SubscriptionHelper. Builder passes Params
 * through newInstance, and dismiss reads them to notify a listener. The processor is stopped in
 * onDestroyView.
 */
package za.co.immedia.alchemy.subscriptions.ui.bottomsheets

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.BottomSheetSubPurchaseBinding
import za.co.immedia.alchemy.databinding.SubscriptionItemViewBinding
import za.co.immedia.alchemy.subscriptions.iap.ActiveSubscription
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionProcessor
import za.co.immedia.alchemy.subscriptions.iap.exceptions.NoSubscriptionsException
import za.co.immedia.alchemy.ui.bottomsheets.FullScreenBottomSheetFragmentDialog
import za.co.immedia.alchemy.ui.bottomsheets.WebViewBottomSheet
import za.co.immedia.alchemy.ui.listeners.OnDismissDialogListener
import za.co.immedia.alchemy.ui.support.SupportActivity
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.ui.DisplayUtil
import za.co.immedia.helperkit.helper.AnalyticsHelper

/**
 * A full-screen bottom sheet that lists the available subscription plans and
 * launches the billing flow for the selected one.
 */
class SubscriptionPurchaseBottomSheet : FullScreenBottomSheetFragmentDialog() {

    /**
     * Assigned in onCreateView; the listener callbacks write to it, so they rely on the view
     * already existing.
     */
    private lateinit var binding: BottomSheetSubPurchaseBinding

    /**
     * Created in onViewCreated and stopped in onDestroyView, so one processor lives for each view.
     */
    private lateinit var subscriptionsProcessor: SubscriptionProcessor

    /**
     * Cleared and refilled on each plan load, so it holds only the latest list.
     */
    private var availableSubscriptions = ArrayList<ProductDetails>(0)
    /**
     * Set only by newInstance; a sheet built any other way has null params, and dismiss then
     * notifies nobody.
     */
    private var params: Params? = null

    private val subscriptionProcessorListener: SubscriptionProcessor.Listener =
        object : SubscriptionProcessor.Listener() {
            override fun onConnected() {
                // When the flag is false, no plans are requested, and the progress bar stays
                // visible because only the load callbacks hide it.
                if (TenantConfig.hasPremiumForMixContent) {
                    subscriptionsProcessor.retrieveSubscriptions()
                }
            }

            override fun onAvailableSubscriptionsLoaded(skuDetails: List<ProductDetails>) {
                FileLog.d("Retrieved %d subscription plans", skuDetails.size)
                // Results can arrive after the fragment has been detached; returning here avoids
                // getString and view access on a detached fragment.
                if (!isAdded) {
                    return
                }
                availableSubscriptions.clear()
                availableSubscriptions.addAll(skuDetails)

                // One row is appended for each plan, in the order the processor returned them.
                for (details in availableSubscriptions) {
                    binding.container.addView(createSubscriptionView(details))
                }

                binding.availableSubscriptions.text =
                    getString(R.string.info_available_subscription_plans, skuDetails.size)

                binding.loadingProgressBar.hide()
                // The questions link gets a 16 dp top margin only after the plans have been shown.
                adjustButtonMargin()
            }

            override fun onAvailableSubscriptionsLoadFailed(e: NoSubscriptionsException) {
                // getString throws IllegalStateException when the fragment is not attached; that
                // exception is caught and logged rather than checked with isAdded first.
                try {
                    binding.availableSubscriptions.text =
                        getString(R.string.info_available_subscription_plans, 0)
                    binding.loadingProgressBar.hide()
                    FileLog.e(e)
                } catch (e: IllegalStateException) {
                    FileLog.e(e)
                }
            }

            override fun onPurchaseResult(isPurchased: Boolean) {
                super.onPurchaseResult(isPurchased)
                // Only a successful purchase re-queries active subscriptions; the answer arrives
                // in onActiveSubscriptionsLoaded.
                if (isPurchased) {
                    subscriptionsProcessor.checkActiveSubscriptions()
                }
            }

            override fun onActiveSubscriptionsLoaded(subscriptions: List<ActiveSubscription>) {
                super.onActiveSubscriptionsLoaded(subscriptions)
                // If the fragment has no activity, the loaded subscriptions are not stored.
                activity?.let {
                    SubscriptionHelper.getInstance(it)
                        .setActiveSubscriptions(subscriptions)
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptionsProcessor.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetSubPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonBack.setOnClickListener {
            dismiss()
        }

        val brandName = getString(R.string.premium_text)
        // Builds the app name, a space, and the description string with the brand name formatted
        // into it.
        val description = "${resources.getString(R.string.app_name)} " +
                resources.getString(
                    R.string.description_subscription,
                    brandName
                )
        binding.description.text = description
        val header = (getString(R.string.get_more_out_of_your_app, brandName))
        binding.header.text = header

        binding.contactUs.setOnClickListener {
            val intent = Intent(context, SupportActivity::class.java)
                .putExtra("INTENT_CODE_SUBSCRIPTION_SUPPORT", true)
            startActivity(intent)
            AnalyticsHelper.analyticsTracker?.sendEventMenuRequestSupport()
        }

        binding.questions.setOnClickListener {
            val  title = "FAQs"
            WebViewBottomSheet.newBuilder(activity as AppCompatActivity)
                .setTitle(title)
                .setUrl(getString(R.string.tenant_link_Faq))
                .setPersistTitle(false)
                .setDraggable(false)
                .show()
        }

        // Created after the binding exists so that callbacks have views to update; the result
        // depends on the connection completing, which leads to onConnected.
        subscriptionsProcessor = SubscriptionProcessor(activity, subscriptionProcessorListener)
        subscriptionsProcessor.initialize()
    }

    private fun adjustButtonMargin() {
        // The cast requires questions to sit directly in a ConstraintLayout; any other parent
        // throws ClassCastException.
        val layoutParams = binding.questions.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = DisplayUtil.dpToPx(16f)
        binding.questions.requestLayout()
    }

    private fun createSubscriptionView(skuDetails: ProductDetails): View {
        // This local binding shadows the sheet's binding; the row is inflated without a parent,
        // and the caller adds it to the container.
        val binding = SubscriptionItemViewBinding.inflate(layoutInflater)

        val description = if (TextUtils.isEmpty(skuDetails.description)) {
            getString(R.string.fallback_no_description)
        } else {
            skuDetails.description
        }
        binding.titleTextView.text = skuDetails.title

        binding.descriptionTextView.text = description

        // The price comes from the first offer's first pricing phase; if any step is missing, the
        // text is null. Commas become dots, for example "R 99,99" becomes "R 99.99".
        binding.priceTextView.text = skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?.replace(",", ".")

        binding.root.setOnClickListener {
            // Tapping the row starts billing for this plan; the outcome comes back through
            // onPurchaseResult.
            subscriptionsProcessor.launchBillingFlow(skuDetails)
        }
        return binding.root
    }

    class Params {
        var onDismissDialogListener: OnDismissDialogListener? = null
    }

    class Builder(private val activity: AppCompatActivity) {
        private val params: Params = Params()

        fun setOnDismissDialogListener(listener: OnDismissDialogListener): Builder {
            params.onDismissDialogListener = listener
            return this
        }

        fun show() {
            // The new sheet carries these params, so its dismiss can reach the listener set here.
            newInstance(params).show(activity.supportFragmentManager, TAG)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The listener is called only through this override, after the dialog has been dismissed.
        params?.onDismissDialogListener?.onDismiss()
    }

    override fun setupHeight(bottomSheetDialog: BottomSheetDialog) {
        super.setupHeight(bottomSheetDialog)
        val bottomSheet: FrameLayout? =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
            BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet fully expanded instead of letting it be dragged down
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            // Left empty because only state changes matter here.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    companion object {
        const val TAG = "SubPurchaseBottomSheet"

        /**
         * Creates a new builder for [SubscriptionPurchaseBottomSheet]s.
         */
        @JvmStatic
        fun newBuilder(activity: AppCompatActivity): Builder {
            return Builder(activity)
        }

        /**
         * Private, so Builder.show is the only path in this code that gives a sheet its params.
         */
        private fun newInstance(params: Params): SubscriptionPurchaseBottomSheet {
            val sheet = SubscriptionPurchaseBottomSheet()
            sheet.params = params
            return sheet
        }
    }
}
