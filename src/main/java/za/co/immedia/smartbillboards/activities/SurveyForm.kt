/*
 * Shows a survey as a near-full-screen dialog-style activity and posts the answers to an endpoint
 * taken from a billboard model passed in by intent. onCreate reads the intent extras, builds the
 * adapter and labels the buttons. Confirm checks required answers and hands them to
 * SmartBillboardViewModel, which reports back through the ObserveCall callbacks. On success,
 * telemetry is posted, answers may go to chat channels, and a confetti overlay is shown before the
 * activity finishes. Multi-select answers come back through the AppHelper singleton, whose
 * formOptions, multiselectionSurvey, surveySuccessPosted and billboardId fields act as shared
 * state between screens.
 */
package za.co.immedia.smartbillboards.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import java.util.ArrayList
import java.util.UUID

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import timber.log.Timber

import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.model.ChatChannels
import za.co.immedia.helperkit.model.Chip
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.adapter.SurveyAdapter
import za.co.immedia.smartbillboards.databinding.ActivitySurveyFormBinding
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.Resource
import za.co.immedia.smartbillboards.models.SendChatRequest
import za.co.immedia.smartbillboards.models.TelemetryModel
import za.co.immedia.smartbillboards.util.ObserveCall
import za.co.immedia.smartbillboards.viewmodel.SmartBillboardViewModel

/**
 * Acts as the adapter's listener for multi-picker requests and as the view model's callback target
 * for submission results.
 */
class SurveyForm : Activity(),
    SurveyAdapter.SurveyInteractionListeer, ObserveCall {

    private lateinit var binding: ActivitySurveyFormBinding

    /**
     * Filled once from the intent; the same list is handed to the adapter and later used for
     * required-field checks and for locating rows by indexOf.
     */
    private val formOptionsList: ArrayList<FormOptions> = ArrayList()

    /**
     * Stays null when the intent list is empty, so the confirm button then does nothing.
     */
    private var surveyAdapter: SurveyAdapter? = null

    private var smartBillboardViewModel: SmartBillboardViewModel? = null

    /**
     * Null when the JSON extra is missing or cannot be parsed; button labels and the title then
     * fall back to string resources.
     */
    private var smartBillboardModel: SmartBillboardModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyFormBinding.inflate(LayoutInflater.from(this))
        // Must run before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        val baseUrl = BuildConfigHelper.getBuildConfigValue(this, "FABRIK_APP_BASE_URL") as String
        val tennantId = getString(R.string.tenant_id)

        smartBillboardViewModel = SmartBillboardViewModel(this, baseUrl, tennantId, this)
        setDimensions()
        getIntentData()
        // The model must be parsed before initButtons, which reads its titles and button texts.
        setBillBoardData()
        initButtons()

    }

    override fun onResume() {
        super.onResume()
        binding.progressBarLoader.visibility = View.VISIBLE
        // Waits 1000 ms before reading the selection stored in AppHelper, then turns it into text
        // on the shared FormOptions and refreshes the adapter row at that option's index in
        // formOptionsList. Both singleton fields are cleared afterwards so the update runs only
        // once per selection.
        Handler(Looper.myLooper()!!).postDelayed({
            binding.progressBarLoader.visibility = View.GONE
            if (AppHelper.getInstance().multiselectionSurvey != null) {
                val selectedList = getCommaSeparatedList(AppHelper.getInstance().multiselectionSurvey)
                AppHelper.getInstance().formOptions.multiSelectionText = selectedList
                surveyAdapter?.updateMultSelectionText(selectedList, formOptionsList.indexOf(AppHelper.getInstance().formOptions))
                AppHelper.getInstance().multiselectionSurvey = null
                AppHelper.getInstance().formOptions = null
            }
        },1000)

    }

    private fun setBillBoardData() {
        val json = intent.getStringExtra("bill_board_obj")
        smartBillboardModel = AppHelper.getInstance().convertStringToObject(json, SmartBillboardModel::class.java) as SmartBillboardModel?


    }

    /**
     * Sizes the window to 95% of the screen on each axis; for example 1080 x 1920 pixels gives a
     * 1026 x 1824 window, centred.
     */
    private fun setDimensions() {
        val width: Int
        val height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = windowManager.defaultDisplay
            width = display.width
            height = display.height
        } else {
            val metrics = resources.displayMetrics
            width = metrics.widthPixels
            height = metrics.heightPixels
        }
        val widthReduced = (width * 0.95).toInt()
        val heightReduced = (height * 0.95).toInt()
        window.setGravity(Gravity.CENTER)
        window.setLayout(widthReduced, heightReduced)
    }

    private fun initButtons() {
        binding.tvFormTitle.setText(smartBillboardModel?.formTitle ?: getString(R.string.form_title))
        binding.buttonLayout.cancelButton.text = smartBillboardModel?.cancelBtnText ?: getString(R.string.action_cancel)
        binding.buttonLayout.confirmButton.text = smartBillboardModel?.submitBtnText ?: getString(R.string.label_confirm)

        binding.buttonLayout.cancelButton.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.buttonLayout.confirmButton.setOnClickListener {
            val surveyItems = surveyAdapter?.surveyItems
            surveyItems?.let {
                if (requiredFieldsFilled(it)) {
                    submitSurvey()
                } else {
                    showErrorToast(getString(R.string.survey_input_error))
                }
            }
        }
    }


    /**
     * The adapter and recycler are set up only when the serialized list has items.
     */
    private fun getIntentData() {
        val mList: ArrayList<FormOptions> =
            intent?.getSerializableExtra("form_options_list") as ArrayList<FormOptions>
        if (mList.isNotEmpty()) {
            formOptionsList.addAll(mList)
            initFormOptions()
        }

    }

    private fun initFormOptions() {
        surveyAdapter = SurveyAdapter(formOptionsList)
        surveyAdapter?.setListener(this)
        binding.formRecycler.layoutManager = LinearLayoutManager(this)
        binding.formRecycler.adapter = surveyAdapter
    }

    private fun submitSurvey() {
        postFormData()
    }

    /**
     * Does nothing when the adapter is missing or has no answers.
     */
    private fun postFormData() {
        val surveyItems = surveyAdapter?.surveyItems
        surveyItems.let {
            if (!it.isNullOrEmpty()) {
                postFormData(getFormDataList(it))
            }
        }
    }

    /**
     * Each map entry becomes one FormModel, with the key as id and the value as rawData, in the
     * map's iteration order.
     */
    private fun getFormDataList(dataMap: Map<String, String?>): List<FormModel> {
        return dataMap.entries.map { entry ->
            FormModel(id = entry.key, rawData = entry.value)
        }
    }

    private fun postFormData(formData: List<FormModel>) {
        // The flag is cleared before posting; showConfetti checks it later to choose between the
        // success and failure paths.
        AppHelper.getInstance().surveySuccessPosted = false
        val endpoint = smartBillboardModel?.apiUrl
        // With no apiUrl nothing is posted and the loader stays hidden.
        endpoint.let {
            if (it != null) {
                smartBillboardViewModel?.postFormOptions(it, formData)
                binding.progressBarLoader.visibility= View.VISIBLE
            }
        }
    }

    /**
     * Fails only when a required option's id appears as a key whose value is null or empty. For
     * example, required "q2" mapped to "" returns false, while a required id missing from the map
     * does not cause a failure.
     */
    private fun requiredFieldsFilled(surveyItems: Map<String, String?>): Boolean {
        formOptionsList.forEach { form ->
            if (form.isRequired) {
                surveyItems.forEach {
                    if (it.key == form.id) {
                        if (it.value.isNullOrEmpty()) {

                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Hides the form, shows the overlay with the optional completion text, and emits 325 particles
     * at once from (450, 0) in all directions; each particle lives 3750 ms and fades out.
     */
    private fun showConfettiBurst() {
        binding.surveyFormMain.visibility = View.INVISIBLE
        binding.confettiBurst.root.visibility= View.VISIBLE
        smartBillboardModel?.completionText?.let {
            binding.confettiBurst.texView.setText(it)
        }
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.lt_pink),
            ContextCompat.getColor(this, R.color.lt_orange),
            ContextCompat.getColor(this, R.color.lt_yellow),
            ContextCompat.getColor(this, R.color.lt_green),
            ContextCompat.getColor(this, R.color.lt_blue)
        )

        val width = binding.confettiBurst.confettiView.layoutParams.width
        val height = binding.confettiBurst.confettiView.layoutParams.height

        binding.confettiBurst.confettiView.build()
            .addColors(*colors)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(3750L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(450f, 0f)
            .burst(325)
    }

    /**
     * Stores the option in the singleton so that onResume can match the returned selection to this
     * row after the picker closes.
     */
    override fun showMultiPicker(formOption: FormOptions) {
        AppHelper.getInstance().formOptions = formOption
        startActivity(Intent(this, MultiPickerSurvey::class.java))
    }

    /**
     * Joins only the selected chip labels. A separator follows each selected chip that is not the
     * last in the list, and a trailing one is removed. Example: A and B selected, C not gives "A,
     * B, " and then "A, B".
     */
    private fun getCommaSeparatedList(list: List<Chip>): String {
        val stringBuilder = StringBuilder()
        list.forEachIndexed { index, chip ->
            if (chip.selected) {
                stringBuilder.append(chip.label)
                if (index != list.size - 1) {
                    stringBuilder.append(", ")
                }
            }
        }

        // Remove the last comma and space if it exists
        var result = stringBuilder.toString()
        if (result.endsWith(", ")) {
            result = result.dropLast(2)
        }

        return result
    }

    private fun showErrorToast(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }


    /**
     * Only SUCCESS counts as success; any other status hides the loader and shows the model's
     * submitErrorString, or the default failure message when that is empty.
     */
    override fun onSuccessResponse(mutableLiveData: Resource.Status) {
        if (mutableLiveData == Resource.Status.SUCCESS) {
            val device_number = AppHelper.getInstance().getDeviceId().toString()
            val billboardId = AppHelper.getInstance().telemetryBillboardId

            val baseUrl = BuildConfigHelper.getBuildConfigValue(this, "FABRIK_APP_BASE_URL") as String
            val tennantId = getString(R.string.tenant_id)

            // A new view model instance is created here and replaces the field, and the chat and
            // telemetry calls below go through it.
            smartBillboardViewModel = SmartBillboardViewModel(this, baseUrl, tennantId, this)
            val telemetryModel = TelemetryModel(
                deviceId = device_number,
                origin = 0,
                action = 3,
                originId = billboardId,
                appTimestamp = DateHelper.getGMTTImeStamp(),
                platform = 0,
                appTelemetryId = UUID.randomUUID().toString()
            )
            // Telemetry is posted and confetti shown in every case; answers also go to chat when
            // outputToChat is true and the second meta entry is type 3.
            if (smartBillboardModel?.outputToChat == true) {
                // Survey answers are sent to chat only when the second meta entry is of type 3
                if (smartBillboardModel?.smartInventoryMeta?.getOrNull(1)?.metaType == 3) {
                    // The second meta entry's url field holds JSON that is parsed into the channel
                    // list and the keyword.
                    val chats: ChatChannels = Gson().fromJson(smartBillboardModel?.smartInventoryMeta?.get(1)?.url, ChatChannels::class.java)

                    var answersChat = ""
                    surveyAdapter?.surveyItems?.let {
                        if(it.isNotEmpty()) {
                            var counter = 1
                            // Each answer adds a numbered block; for the entry "q1" to "yes" this
                            // gives "1. q1\nyes\n\n". The chat keyword is appended to the whole
                            // text for every channel.
                            it.forEach { (question, answer) ->
                                answersChat += "${counter}. $question\n$answer\n\n"
                                counter++
                            }
                        }
                    }
                    Timber.tag("Chat Survey Message:").d(answersChat)
                    // One chat request is sent per channel, all with the same message.
                    chats.chatChannels!!.forEach { channel ->
                        val model = SendChatRequest(answersChat + chats.chatKeyword, channel.id)
                        smartBillboardViewModel?.sendChat(model)
                    }
                }
            }
            // Telemetry is posted after any chat messages have been queued, and showConfetti then
            // waits before checking the result.
            smartBillboardViewModel?.postTelemetry(telemetryModel, true)
            showConfetti()


        } else {
            binding.progressBarLoader.visibility= View.GONE
            if (smartBillboardModel?.submitErrorString.isNullOrEmpty()) {
                showErrorToast(getString(R.string.survey_submission_fail))
            } else {
                showErrorToast(smartBillboardModel?.submitErrorString ?: getString(R.string.survey_submission_fail))
            }

        }
    }

    /**
     * After 5000 ms, the surveySuccessPosted flag decides the outcome. If set, the confetti shows
     * for another 5000 ms, the billboard id is stored in AppHelper and the activity finishes,
     * about 10 s after the call. If not set, an error toast is shown and the activity finishes at
     * once.
     */
    private fun showConfetti(){
        Handler(Looper.getMainLooper()).postDelayed({
            if (AppHelper.getInstance().surveySuccessPosted) {
                binding.progressBarLoader.visibility = View.GONE
                showConfettiBurst()
                Handler(Looper.getMainLooper()).postDelayed({
                    // Close the activity
                    AppHelper.getInstance().billboardId = smartBillboardModel!!.id
                    finish()
                }, 5000)
            } else {
                binding.progressBarLoader.visibility = View.GONE
                showErrorToast(getString(R.string.survey_submission_fail))
                finish()
            }
        }, 5000)
    }

    /**
     * Handles a failed request the same way as a non-SUCCESS status in onSuccessResponse.
     */
    override fun onErrorMessage() {
        binding.progressBarLoader.visibility= View.GONE
        if (smartBillboardModel?.submitErrorString.isNullOrEmpty()) {
            showErrorToast(getString(R.string.survey_submission_fail))
        } else {
            showErrorToast(smartBillboardModel?.submitErrorString ?: getString(R.string.survey_submission_fail))
        }
    }
}
