/*
 * Shows a survey billboard whose action button opens the SurveyForm activity and posts the
 * returned answers to the billboard's API. The model comes in as JSON in the arguments and
 * supplies the image, button colour, form options and API URL. A completed form becomes FormModel
 * entries that are posted, while a cancelled one brings the button back.
 */
package za.co.immedia.smartbillboards.fragments

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.activities.SurveyForm
import za.co.immedia.smartbillboards.databinding.FragmentPollSurveyBinding
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.Resource
import java.io.Serializable

internal class SurveyBillboardFragment : BaseBillboardFragment() {

    private var billboardModel: SmartBillboardModel? = null

    private lateinit var binding: FragmentPollSurveyBinding

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment reaches STARTED as the Activity Result API requires.
     */
    private val surveyResultListener: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when {
                (it.resultCode == RESULT_OK) -> {
                    // A missing extra yields null and skips posting, and an empty map is ignored
                    // as well.
                    val resultData =
                        it.data?.getSerializableExtra("form_data") as MutableMap<String, String>?
                    resultData?.let { data ->
                        if (data.isNotEmpty()) {
                            val formDataList = getFormDataList(data)
                            postFormData(formDataList)
                        }
                    }
                }
                (it.resultCode == RESULT_CANCELED) -> {
                    binding.actionButton.visibility = VISIBLE
                }
                else -> {}
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When no arguments are set, billboardModel stays null and the base fragment is not
            // initialised with a model.
            val data = requireArguments().getString("position")
            billboardModel = AppHelper.getInstance()
                .convertStringToObject(data, SmartBillboardModel::class.java) as SmartBillboardModel?
            newInstanceBaseFragment(billboardModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPollSurveyBinding.inflate(inflater, container, false)
        // Uses the first inventory entry's URL, or an empty string when there is none.
        loadBillboardImage(
            billboardModel?.smartInventoryMeta?.firstOrNull()?.url ?: "",
            binding.billboard.billboardImageView
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setScreenHeight(screenHeight)
        initActionButton()
    }

    private fun initActionButton() {
        binding.actionButton.visibility = VISIBLE
        val color = getColor(billboardModel?.secondaryColorHex)
        binding.actionButton.setColorFilter(color)
        // Each tap hides the button, opens the form only when formOptions is non-null, and posts
        // telemetry code 2 even if no form opens.
        binding.actionButton.setOnClickListener {
            binding.actionButton.slideDown()
            billboardModel?.formOptions?.let { model -> showFormOptions(model) }
            postTelemetry(2)
        }
    }

    override fun onResume() {
        super.onResume()
        // Slides the button back in on every resume, deferred through delayAnimation; this also
        // brings it back after returning from the form.
        delayAnimation {
            binding.actionButton.slideUp()
        }
    }

    /**
     * Launches a survey intent for answering the questions
     */
    private fun showFormOptions(formOptions: List<FormOptions>) {
        showSurveyForm(formOptions)
    }

    private fun showSurveyForm(formOptions: List<FormOptions>) {
        val intent = Intent(activity, SurveyForm::class.java)
        // The cast requires the runtime list to implement Serializable, otherwise it throws
        // ClassCastException.
        intent.putExtra("form_options_list", formOptions as Serializable)
        intent.putExtra("bill_board_obj", AppHelper.getInstance().toJson(billboardModel))
        surveyResultListener.launch(intent)
    }

    /**
     * Compiles form data into a list.
     *
     * @return a list of [FormModel] containing the form data
     */
    private fun getFormDataList(resultData: Map<String, String>): List<FormModel> {
        val formDataList = mutableListOf<FormModel>()
        // Each map entry becomes one FormModel in the map's iteration order, so {"q1": "yes"}
        // gives [FormModel("q1", "yes")].
        for ((key, value) in resultData) {
            formDataList.add(FormModel(key, value))
        }
        val data = AppHelper.getInstance().toJson(formDataList)
        println(data)
        return formDataList
    }

    /**
     * Posts form data to the backend and records telemetry once it was posted successfully.
     */
    private fun postFormData(formData: List<FormModel>) {
        // Each missing prerequisite (API URL, view model or returned LiveData) ends the call
        // silently, so nothing is posted and no telemetry is sent.
        val apiUrl = billboardModel?.apiUrl ?: return
        val viewModel = smartBillboardViewModel ?: return
        val liveData = viewModel.postFormOptions(apiUrl, formData) ?: return
        // Observing with viewLifecycleOwner drops the observer along with the view; telemetry code
        // 3 follows each SUCCESS emission.
        liveData.observe(viewLifecycleOwner) {
            if (Resource.Status.SUCCESS == it.status) {
                postTelemetry(3)
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of [SurveyBillboardFragment]
         */
        fun newInstance(position: String): SurveyBillboardFragment {
            // The position string is the billboard JSON that onCreate decodes into a
            // SmartBillboardModel.
            val bundle = Bundle()
            bundle.putString("position", position)
            val fragment = SurveyBillboardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
