/*
 * Glide listener for a bitmap loaded into the fragment's billboard image view. On failure it
 * schedules a retry one second later on the main thread and counts attempts in a shared IntRef.
 * The retry reloads url, or the fallback when url is null or empty. Once the count reaches three,
 * the fragment navigates home instead. On success it stretches the image view to fill its parent.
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

class LoadImageRequestListener(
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
                else fragment.loadImage(url)
            }, 1000L)
            // The count goes up now, before the delayed retry runs. For a count starting at 0,
            // failures retry at 0, 1 and 2, and the fourth failure navigates home.
            loadAttempts.element += 1
        } else {
            fragment.navigateHome()
        }

        // Returning false lets Glide carry on with its default failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding.billboard.billboardImageView.layoutParams.width =
            ViewGroup.LayoutParams.MATCH_PARENT
        fragment.binding.billboard.billboardImageView.layoutParams.height =
            ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning layoutParams back to the view makes it apply the new MATCH_PARENT size,
        // because changing the fields alone does not request a relayout.
        fragment.binding.billboard.billboardImageView.layoutParams =
            fragment.binding.billboard.billboardImageView.layoutParams

        return false
    }
}
