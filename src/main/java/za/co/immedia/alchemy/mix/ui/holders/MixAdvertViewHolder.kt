/*
 * Binds a native AdMob advert into a row of the mix list or the news list. Each with overload
 * checks the model's adLoaded flag, and only when it is false builds an AdLoader and sends one
 * request. The result arrives later through callbacks. On success the callback styles the template
 * chosen by adLayout, shows it and the outer container, and marks the model loaded. On failure it
 * logs the error code and hides the container, so the flag on the model is what carries over from
 * one bind to the next.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import za.co.immedia.alchemy.databinding.ItemAdmobNativeAdBinding
import za.co.immedia.alchemy.nativetemplates.NativeTemplateStyle
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig

class MixAdvertViewHolder(private val binding: ItemAdmobNativeAdBinding) :
    MixViewHolder(binding) {

    private val context = binding.root.context

    /**
     * Advert rows have no like control, so the listener is dropped.
     */
    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        // N/A
    }

    /**
     * Advert rows have no options control, so the listener is dropped.
     */
    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        // N/A
    }

    override fun with(model: MixContentModel) {
        // A model already marked loaded makes no new request and leaves the row's views as they
        // are. Because adLoaded is set only in the success callback, a model whose request failed
        // asks again the next time it is bound.
        if (!model.adLoaded) {
            val adLoader = AdLoader.Builder(context, TenantConfig.admobRewindKey ?: "")
                .forNativeAd { nativeAd ->
                    FileLog.d("Native admob loaded")
                    // A fresh style builder is made for each ad. The primary, secondary and
                    // tertiary text get sizes 11, 10 and 6, and the call to action gets 11; each
                    // template's branch builds from it.
                    val styles = NativeTemplateStyle.Builder()
                    styles.withPrimaryTextSize(11f)
                    styles.withSecondaryTextSize(10f)
                    styles.withTertiaryTextSize(6f)
                    styles.withCallToActionTextSize(11f)
                    // adLayout picks the template: 0 is small, 1 is medium, and any other value is
                    // custom. Only the chosen template is visible; the others are hidden, as a
                    // recycled row may show one from its last model.
                    hideTemplates()
                    // For example, an adLayout of 2 or -1 reaches the else branch and uses the
                    // custom template.
                    when (model.adLayout) {
                        0 -> {
                            binding.myTemplatesmall.visibility =
                                View.VISIBLE

                            binding.myTemplatesmall.setStyles(styles.build())
                            binding.myTemplatesmall.setNativeAd(nativeAd)
                        }
                        1 -> {
                            binding.myTemplatemedium.visibility =
                                View.VISIBLE
                            binding.myTemplatemedium.setStyles(styles.build())
                            binding.myTemplatemedium.setNativeAd(nativeAd)
                        }
                        else -> {
                            binding.myTemplatecustom.visibility =
                                View.VISIBLE
                            binding.myTemplatecustom.setStyles(styles.build())
                            binding.myTemplatecustom.setNativeAd(nativeAd)
                        }
                    }
                    // The outer container is made visible only here, once a template holds the ad.
                    binding.nativeAdContainer.visibility = View.VISIBLE
                    // The flag is set in the callback rather than before loadAd, so it marks an ad
                    // that was actually bound, not one merely requested.
                    model.adLoaded = true
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        FileLog.e("Error loading native admob, errorCode={}", adError.code)
                        // A failure leaves adLoaded false and collapses the whole container with
                        // GONE, so the row takes no space.
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            // This is a default request with no extra targeting. loadAd returns at once, and the
            // two callbacks above report the outcome.
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }
    }

    /**
     * Hides all three templates so that exactly one can be made visible afterwards.
     */
    private fun hideTemplates() {
        binding.myTemplatesmall.visibility = View.GONE
        binding.myTemplatemedium.visibility = View.GONE
        binding.myTemplatecustom.visibility = View.GONE
    }

    /**
     * This overload serves news items and follows the same flow as the mix version, but reads and
     * writes adLayout and adLoaded on the news model. It is not an override, so callers need a
     * MixAdvertViewHolder reference to reach it.
     */
    fun with(model: NewsGetAllResponse.NewsGetAllResponseItem) {
        if (!model.adLoaded) {
            val adLoader = AdLoader.Builder(context, TenantConfig.admobRewindKey ?: "")
                .forNativeAd { nativeAd ->
                    FileLog.d("Native admob loaded")
                    val styles = NativeTemplateStyle.Builder()
                    styles.withPrimaryTextSize(11f)
                    styles.withSecondaryTextSize(10f)
                    styles.withTertiaryTextSize(6f)
                    styles.withCallToActionTextSize(11f)
                    hideTemplates()
                    when (model.adLayout) {
                        0 -> {
                            binding.myTemplatesmall.visibility =
                                View.VISIBLE

                            binding.myTemplatesmall.setStyles(styles.build())
                            binding.myTemplatesmall.setNativeAd(nativeAd)
                        }
                        1 -> {
                            binding.myTemplatemedium.visibility =
                                View.VISIBLE
                            binding.myTemplatemedium.setStyles(styles.build())
                            binding.myTemplatemedium.setNativeAd(nativeAd)
                        }
                        else -> {
                            binding.myTemplatecustom.visibility =
                                View.VISIBLE
                            binding.myTemplatecustom.setStyles(styles.build())
                            binding.myTemplatecustom.setNativeAd(nativeAd)
                        }
                    }
                    binding.nativeAdContainer.visibility = View.VISIBLE
                    model.adLoaded = true
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        FileLog.e("Error loading native admob, errorCode={}", adError.code)
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }
    }
}
