/*
 * Shows a billboard's action button and an optional learn-more link, and routes the viewer into a
 * survey flow. onCreate rebuilds the billboard model from the "position" argument string.
 * onViewCreated then wires both buttons, and the action button opens WebViewActivity when the
 * model has a secondaryUrl, or SurveyForm when it does not. onActivityResult chains the web view's
 * result into SurveyForm under request code 0, then turns SurveyForm's answer map into FormModel
 * pairs and posts them to the model's apiUrl.
 */
package za.co.immedia.smartbillboards.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import java.io.Serializable

import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.activities.SurveyForm
import za.co.immedia.smartbillboards.activities.WebViewActivity
import za.co.immedia.smartbillboards.databinding.FragmentCompetitionSurveyBinding
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.Resource

/**
 * Request code for the web view step, which onActivityResult uses to tell it apart from the
 * SurveyForm step under code 0.
 */
const val REQUEST_CODE_URL: Int = 101

class CompetitionSurveyFragment : BaseBillboardFragment() {

    var billboardModel: SmartBillboardModel? = null
    private lateinit var binding: FragmentCompetitionSurveyBinding

    private val formOptionsList = ArrayList<FormOptions>()

    companion object {
        // The "position" argument carries the billboard model as a string that onCreate converts
        // back to an object, not an index.
        fun newInstance(position: String): CompetitionSurveyFragment {
            val args = Bundle()
            args.putString("position", position)
            val fragment = CompetitionSurveyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When no arguments are set, billboardModel stays null; later uses go through safe calls,
        // so the learn-more button is hidden and the action button opens nothing.
        if (arguments != null) {
            val position = requireArguments().getString("position")
            billboardModel = AppHelper.getInstance()
                .convertStringToObject(position, SmartBillboardModel::class.java)
            super.newInstanceBaseFragment(billboardModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompetitionSurveyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setScreenHeight(getScreenHeight())
        initActionButton()
    }

    private fun initActionButton() {
        binding.actionButton.visibility = VISIBLE
        val color = getColor(billboardModel?.secondaryColorHex)
        binding.actionButton.setColorFilter(color)
        // A tap slides the button down, starts the form flow only if the model has form options,
        // and posts interaction 2 in either case.
        binding.actionButton.setOnClickListener {
            binding.actionButton.slideDown()
            billboardModel?.formOptions?.let {
                formOptionsList.addAll(it)
                showFormOptions(it)
            }
            postTelemetry(interactionCode = 2)
        }
        // The null-safe chain with isNullOrEmpty covers a missing model as well as a null or empty
        // URL.
        if (!billboardModel?.secondaryUrl.isNullOrEmpty()) {
            binding.btnLearnMore.visibility = VISIBLE
        } else {
            binding.btnLearnMore.visibility = GONE
        }
        binding.btnLearnMore.setOnClickListener {
            if (billboardModel != null && billboardModel!!.secondaryUrl != null) {
                postTelemetry(interactionCode = 2)
                val defaultBrowser = Intent(Intent.ACTION_VIEW)
                defaultBrowser.data = Uri.parse(
                    if (!(billboardModel!!.secondaryUrl!!.startsWith("http://") || billboardModel!!.secondaryUrl!!.startsWith(
                            "https://"
                        ))
                    ) ("https://" + billboardModel!!.secondaryUrl) else billboardModel!!.secondaryUrl
                )
                // With no app to handle the view intent, the exception is only printed;
                // interaction 2 has already been posted.
                try {
                    startActivity(defaultBrowser)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // slideUp runs through delayAnimation on every resume, including the return from a
        // launched activity.
        delayAnimation {
            binding.actionButton.slideUp()
        }
    }

    private fun showFormOptions(formOptions: List<FormOptions>) {
        showSurveyForm(formOptions)
    }


    private fun showSurveyForm(formOptions: List<FormOptions>) {
        // This uses the same URL check as the learn-more visibility: with a URL the viewer goes
        // through WebViewActivity under REQUEST_CODE_URL, and without one straight to SurveyForm
        // under code 0.
        if (!billboardModel?.secondaryUrl.isNullOrEmpty()) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("secondary_url", billboardModel?.secondaryUrl)
            intent.putExtra("form_options_list", formOptions as Serializable)
            intent.putExtra(
                "bill_board_obj",
                AppHelper.getInstance().toJson((billboardModel))
            )
            startActivityForResult(intent, REQUEST_CODE_URL)
        } else {
            val intent = Intent(activity, SurveyForm::class.java)
            intent.putExtra("form_options_list", formOptions as Serializable)
            intent.putExtra(
                "bill_board_obj",
                AppHelper.getInstance().toJson((billboardModel))
            )
            startActivityForResult(intent, 0)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked first, so a cancel from either step shows the action button
        // again, and any other result code is ignored.
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> {
                when (requestCode) {
                    0 -> {
                        // Only a non-empty answer map is posted, so a missing extra or an empty
                        // map posts nothing.
                        val formEntities = (data?.getSerializableExtra("form_data") as MutableMap<String, String>?)
                        if (!formEntities.isNullOrEmpty()) {
                            postFormData(getFormDataList(formEntities))
                        }
                    }
                    REQUEST_CODE_URL -> {
                        val intent = Intent(activity, SurveyForm::class.java)
                        // On RESULT_OK, WebViewActivity must return the option list, and that
                        // returned list, not formOptionsList, is what SurveyForm receives.
                        val list = data!!.getSerializableExtra("form_options_list")
                        intent.putExtra("form_options_list", list!!)
                        intent.putExtra(
                            "bill_board_obj",
                            AppHelper.getInstance().toJson((billboardModel))
                        )
                        startActivityForResult(intent, 0)
                    }
                }
            }
            AppCompatActivity.RESULT_CANCELED -> {
                binding.actionButton.visibility = VISIBLE
            }
        }
    }

    /**
     * Each map entry becomes one FormModel of key and value in the map's iteration order, so "age"
     * to "30" becomes FormModel("age", "30"); the JSON is only printed.
     */
    private fun getFormDataList(formEntities: Map<String, String>): List<FormModel> {
        val list = ArrayList<FormModel>()
        for (formEntity in formEntities.entries) {
            list.add(FormModel(formEntity.key, formEntity.value))
        }
        val json = AppHelper.getInstance().toJson(list)
        println(json)
        return list
    }

    /**
     * Evaluates to apiUrl or null, and nothing is posted when the model or apiUrl is null. The
     * result is observed for the view's lifecycle, and interaction 3 is sent only on SUCCESS.
     */
    private fun postFormData(formData: List<FormModel>) = billboardModel?.apiUrl?.apply {
        getSmartBillboardViewModel()?.postFormOptions(this, formData)?.observe(viewLifecycleOwner) {
            if (Resource.Status.SUCCESS == it.status) {
                postTelemetry(interactionCode = 3)
            }
        }
    }

}
