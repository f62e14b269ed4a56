package za.co.immedia.smartbillboards.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import java.util.UUID
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.models.TelemetryModel
import za.co.immedia.smartbillboards.viewmodel.SmartBillboardViewModel

/**
 * What every billboard page shares: its billboard, the billboard API, the image, colours,
 * telemetry and the delayed slide-up of the action button.
 */
open class BaseBillboardFragment : Fragment() {

    private var billboard: SmartBillboardModel? = null
    private var viewModel: SmartBillboardViewModel? = null

    /** Keeps the page's billboard, for telemetry. */
    fun newInstanceBaseFragment(model: SmartBillboardModel?) {
        billboard = model
    }

    /** Made on first use; null when the app has no FABRIK_APP_BASE_URL. */
    fun getSmartBillboardViewModel(): SmartBillboardViewModel? {
        if (viewModel == null) {
            val baseUrl = BuildConfigHelper.getBuildConfigValue(context, "FABRIK_APP_BASE_URL") as String? ?: return null
            viewModel = SmartBillboardViewModel(requireContext(), baseUrl, getString(R.string.tenant_id), null)
        }
        return viewModel
    }

    val smartBillboardViewModel: SmartBillboardViewModel?
        @JvmName("smartBillboardViewModel") get() = getSmartBillboardViewModel()

    fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

    val screenHeight: Int
        @JvmName("screenHeight") get() = getScreenHeight()

    fun loadBillboardImage(url: String, imageView: ImageView) {
        Glide.with(this).load(url).into(imageView)
    }

    /** A "#RRGGBB" colour of the billboard; black when missing or malformed. */
    fun getColor(colourHex: String?): Int = try {
        Color.parseColor(colourHex)
    } catch (e: Exception) {
        Color.BLACK
    }

    /** Runs [action] once the page has settled (the action button slides up then). */
    fun delayAnimation(action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) action() }, 1000)
    }

    fun showToastMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmName("showToast")
    fun Context.showToastMessage(message: String) = showToastMessage(this, message)

    /** Leaves the billboards for the home screen (started by name, as the activity does). */
    fun navigateHome() {
        val activity = activity ?: return
        activity.startActivity(Intent().setClassName(activity, "za.co.immedia.alchemy.ui.home.HomeActivity"))
        activity.finish()
    }

    /** Posts what the user did with this billboard ([TelemetryModel] action codes). */
    fun postTelemetry(interactionCode: Int) {
        val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        getSmartBillboardViewModel()?.postTelemetry(
            TelemetryModel(
                deviceId, TelemetryModel.Telemetry_Origin_SMARTBILLBOARD, interactionCode, billboard?.id,
                DateHelper.getGMTTImeStamp(), TelemetryModel.Telemetry_Platform_Android, UUID.randomUUID().toString()
            ), false
        )
    }
}
