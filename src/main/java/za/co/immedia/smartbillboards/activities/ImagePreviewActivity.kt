/*
 * Shows one image full screen. Its URI string comes from the "ImagePosition" extra and is loaded
 * through a big-image view backed by Fresco. The toolbar's navigation button goes back.
 */
package za.co.immedia.smartbillboards.activities

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.github.piasy.biv.view.FrescoImageViewFactory

import za.co.immedia.smartbillboards.databinding.LayoutImagePreviewBinding

class ImagePreviewActivity : AppCompatActivity() {

    private val binding by lazy{ LayoutImagePreviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Read as a string and parsed as the image URI below.
        val mChatModelObj = intent.getStringExtra("ImagePosition")

        binding.activityChatPreviewToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.activityImagePreviewBigImagePreview.setInitScaleType(3)
        binding.activityImagePreviewBigImagePreview.setThumbnailScaleType(ImageView.ScaleType.FIT_CENTER)
        binding.activityImagePreviewBigImagePreview.setOptimizeDisplay(true)
        // The factory is set before showImage so the image is displayed through a Fresco-based
        // view.
        binding.activityImagePreviewBigImagePreview.setImageViewFactory(FrescoImageViewFactory())
        binding.activityImagePreviewBigImagePreview.showImage(Uri.parse(mChatModelObj))

    }

}
