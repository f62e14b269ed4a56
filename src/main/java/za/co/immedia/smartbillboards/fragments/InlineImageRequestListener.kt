/*
 * Retries failed Glide bitmap loads of an inline billboard image and stretches the image view to
 * fill its parent once a bitmap arrives. The attempt count lives in a shared IntRef, so it carries
 * across every retry that reuses the same ref.
 */
package za.co.immedia.smartbillboards.fragments

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

/**
 * Listener for inline image loading
 */
internal class InlineImageRequestListener (
    private val loadAttempts: Ref.IntRef,
    private val fragment: VideoBillboardFragment,
    private val url: String
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // If the count starts at 0, failures at 0, 1 and 2 each schedule a retry one second later,
        // and the fourth failure sends the fragment home.
        if (loadAttempts.element < 3) {
            Handler(Looper.getMainLooper()).postDelayed({
                // An empty URL retries through the fallback load instead of the inline image.
                if(url.isEmpty()){
                    fragment.loadFallBack()
                }else {
                    fragment.loadInlineImage(url)
                }
            }, 1000)
            loadAttempts.element +=1
        }else{
            fragment.navigateHome()
        }
        // Returning false lets Glide pass the failure on to the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {

        val layoutParams = fragment.binding.billboard.billboardImageView.layoutParams
        layoutParams.width = MATCH_PARENT
        layoutParams.height = MATCH_PARENT
        fragment.binding.billboard.billboardImageView.layoutParams = layoutParams
        return false
    }

}
