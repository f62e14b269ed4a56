/*
 * Works like the billboard image listener but targets the inline billboard image view. A failed
 * load retries after one second through loadInlineImage, or through the fallback when url is null
 * or empty. The attempt count in the shared IntRef goes up with each retry. After three counted
 * retries the fragment navigates home. A successful load makes the inline image view match its
 * parent's size.
 */
package za.co.immedia.smartbillboards.fragments

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

class LoadInlineImageRequestListener(
    private val loadAttempts: Ref.IntRef,
    private val fragment: DynamicBillboardFragment,
    private val url: String?,
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // Retry up to three times, one second apart, before giving up
        if (loadAttempts.element < 3) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (url.isNullOrEmpty()) fragment.loadFallBack()
                else fragment.loadInlineImage(url)
            }, 1000L)
            // The counter is held by reference, so whoever passed it in sees the updated count.
            // With a start of 0, the fourth failure reaches the else branch.
            loadAttempts.element += 1
        } else {
            fragment.navigateHome()
        }

        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding.inlineBillboardImage.billboardImageView.layoutParams.width =
            ViewGroup.LayoutParams.MATCH_PARENT
        fragment.binding.inlineBillboardImage.billboardImageView.layoutParams.height =
            ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the same params object triggers a relayout so the new width and height take
        // effect.
        fragment.binding.inlineBillboardImage.billboardImageView.layoutParams =
            fragment.binding.inlineBillboardImage.billboardImageView.layoutParams

        return false
    }
}
