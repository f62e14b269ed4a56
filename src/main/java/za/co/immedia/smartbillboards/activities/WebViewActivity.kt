/*
 * Reads the billboard from its "bill_board_obj" JSON extra to label the two buttons and loads
 * "secondary_url" into the web view. Tapping a button finishes the activity with a result.
 */
package za.co.immedia.smartbillboards.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.databinding.ActivityWebviewBinding

/**
 * Shows a billboard's terms or "learn more" page (extra "secondary_url"). Confirm answers
 * RESULT_OK and hands back the "form_options_list" it was given; cancel answers RESULT_CANCELED.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With a null billboard, or a null text on it, each label falls back to the app's own
        // string.
        val billboard = AppHelper.getInstance().convertStringToObject(
            intent.getStringExtra("bill_board_obj"), SmartBillboardModel::class.java
        ) as SmartBillboardModel?
        intent.getStringExtra("secondary_url")?.let { binding.wvRender.loadUrl(it) }
        binding.buttonLayout.cancelButton.text = billboard?.cancelBtnText ?: getString(R.string.action_cancel)
        // With "learn_more" true the confirm button shows the learn-more title; otherwise it shows
        // the submit text.
        binding.buttonLayout.confirmButton.text =
            if (intent.getBooleanExtra("learn_more", false)) billboard?.learnMoreTitle ?: getString(R.string.learn_more)
            else billboard?.submitBtnText ?: getString(R.string.label_confirm)
        binding.buttonLayout.cancelButton.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.buttonLayout.confirmButton.setOnClickListener {
            // The result copies every extra this activity was started with, so the caller gets its
            // "form_options_list" back. With no extras the result has no data.
            setResult(RESULT_OK, intent.extras?.let { extras -> android.content.Intent().putExtras(extras) })
            finish()
        }
    }
}
