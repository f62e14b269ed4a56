/*
 * Shows a two-option poll billboard, lets the user vote, and then shows the results, optionally
 * posting the vote to chat channels. The billboard model is parsed from the "position" argument in
 * onCreate, and every later step reads it. When the model has third-party text, the options stay
 * hidden until the web view returns RESULT_OK. A tap on an option posts the vote, then fetches
 * results, then draws the percentages. Drawing the results also triggers the chat post and the
 * confetti when the model asks for chat output. selectedPollOption carries the chosen answer from
 * the vote callback to that chat message.
 */
package za.co.immedia.smartbillboards.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import timber.log.Timber
import za.co.immedia.commonresourcekit.component.chips.progressbar.PollProgressbar
import za.co.immedia.commonresourcekit.interfaces.PollClickListener
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.ChatChannels
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.activities.WebViewActivity
import za.co.immedia.smartbillboards.components.ProgressDialog
import za.co.immedia.smartbillboards.databinding.FragmentPollSurveyBinding
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.PollResults
import za.co.immedia.smartbillboards.models.Resource
import za.co.immedia.smartbillboards.models.SendChatRequest
import kotlin.math.roundToInt

class PollBillboardFragment : BaseBillboardFragment(), PollClickListener {

	/**
	 * Assigned in onCreateView, so it must not be read before the view exists.
	 */
	private lateinit var binding: FragmentPollSurveyBinding
	/**
	 * Stays null when the fragment has no arguments, and every later use then skips its work
	 * through safe calls.
	 */
	private var billboardModel: SmartBillboardModel? = null
	/**
	 * The same value is passed to startActivityForResult and compared in onActivityResult.
	 */
	private var REQUEST_CODE = 0
	/**
	 * Kept between calls so showProgressDialog reuses one dialog until hideProgressDialog clears
	 * it.
	 */
	private var mProgressBar: ProgressDialog? = null
	/**
	 * Empty until a vote succeeds, and read only when the chat message is built.
	 */
	private var selectedPollOption = ""

	companion object {
		/**
		 * The "position" string holds the whole billboard model as JSON, which onCreate converts
		 * back.
		 */
		fun newInstance(position: String): PollBillboardFragment {
			val args = Bundle()
			args.putString("position", position)
			val fragment = PollBillboardFragment()
			fragment.arguments = args
			return fragment
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			val dataModel = requireArguments().getString("position")

			billboardModel = AppHelper.getInstance().convertStringToObject(
				dataModel,
				SmartBillboardModel::class.java
			)
			// Passes the parsed model, which may be null, on to BaseBillboardFragment.
			newInstanceBaseFragment(billboardModel)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		binding = FragmentPollSurveyBinding.inflate(inflater, container, false)
		// The first meta entry supplies the image, and an empty string is used when there is none.
		val url = billboardModel?.smartInventoryMeta?.firstOrNull()?.url ?: ""
		loadBillboardImage(url, binding.billboard.billboardImageView)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.actionButton.visibility = View.GONE
		// Third-party content must be opened through btnLearnMore first, and the options appear
		// only after onActivityResult gets RESULT_OK.
		if (billboardModel?.hasThirdPartyText == true) {
			binding.btnLearnMore.visibility = View.VISIBLE
		} else {
			binding.btnLearnMore.visibility = View.GONE
			billboardModel?.formOptions?.let { showPollOptions(it) }
		}

		binding.btnLearnMore.setOnClickListener {
			val intent = Intent(activity, WebViewActivity::class.java)
			intent.putExtra("secondary_url", billboardModel?.secondaryUrl)
			intent.putExtra("bill_board_obj", AppHelper.getInstance().toJson(billboardModel))
			// The billboard is sent as JSON next to its secondary URL so the web view has the full
			// model.
			startActivityForResult(intent, REQUEST_CODE)
		}
	}

	private fun showPollOptions(pollOptions: List<FormOptions>) {
		// With an empty list nothing is shown, so the results panel stays hidden.
		if (pollOptions.isNotEmpty()) {
			applyPollOptionsTheme(pollOptions)
		}
	}

	private fun applyPollOptionsTheme(pollOptions: List<FormOptions>) {
		with(binding) {
			pollResults.root.visibility = View.VISIBLE
			// Registers this fragment so that a tap on either half reaches onPollOptionClick.
			pollResults.topPollResult.setPollClickListener1(this@PollBillboardFragment)

			// Only the first form option is used, and its first two strings become the left and
			// right answers.
			val options = pollOptions[0].metaData?.options
			if (options != null) {
				// Both halves start at 50 so the bar is split evenly before any votes are shown.
				pollResults.topPollResult.setLeftOptionProgress(
					options[0],
					50f,
					(getColor(billboardModel?.primaryColorHex)),
					(getColor(billboardModel?.tertiaryColorHex))
				)
				pollResults.topPollResult.setRightOptionProgress(
					options[1],
					50f,
					(getColor(billboardModel?.secondaryColorHex)),
					(getColor(billboardModel?.tertiaryColorHex))
				)
			}
		}
	}

	private fun sendPollOptionSelected(selection: String, pollId: String) {
		val url = billboardModel?.apiUrl
		val data = url?.let {
			getSmartBillboardViewModel()?.postFormOptions(
				it,
				listOf(FormModel(pollId, selection))
			)
		}
		// Observes for the view's lifecycle, and nothing is observed when apiUrl or the view model
		// is null.
		data?.observe(viewLifecycleOwner) { result ->
			when (result.status) {
				Resource.Status.SUCCESS -> {
					val messageResponse = result.data
					// A 400 inside a SUCCESS result is a server rejection, and its body text, or a
					// default message when the body is empty, is shown as a toast.
					if (messageResponse?.code() == 400) {
						messageResponse.errorBody()?.string()?.let {
							Timber.tag("Chat Poll Error").d(it)
							val message = it.ifEmpty {
								"You have already submitted this poll previously"
							}
							showToastMessage(requireContext(), message)
							binding.pollResultsLoadingIndicator.visibility = View.GONE
						}
					} else {
						// store this for posting info to chat
						selectedPollOption = selection
						// selectedPollOption is set just before this call because setQuestionText
						// reads it when the results arrive.
						getPollResults()
						// The number 2 is sent on tap and 3 on a successful vote.
						postTelemetry(3)
					}
				}

				Resource.Status.ERROR -> {
					result.message?.let {
						showToastMessage(requireContext(), it)
						binding.pollResultsLoadingIndicator.visibility = View.GONE
					}
				}

				null -> TODO()

				else -> {}
			}
		}
	}

	private fun getPollResults() {
		val data = billboardModel?.apiUrl?.let { getSmartBillboardViewModel()?.getPollResults(it) }
		// A null result re-attaches the click listener, which onPollOptionClick removed, so the
		// user can choose again.
		data?.observe(viewLifecycleOwner) { pollResult ->
			if (pollResult != null) {
				showPollResults(pollResult)
			} else {
				binding.pollResults.topPollResult.setPollClickListener1(this)
				binding.pollResultsLoadingIndicator.visibility = View.GONE
				showToastMessage(
					requireContext(),
					"Unable to retrieve options. Please try again later"
				)
			}
		}
	}

	private fun showPollResults(pollResults: PollResults?) {
		showResultsView()
		binding.pollResultsLoadingIndicator.visibility = View.GONE
		pollResults?.let { initProgressBars(it) }
	}

	private fun showResultsView() {
		binding.btnLearnMore.visibility = View.GONE
		binding.pollResults.root.visibility = View.VISIBLE
	}

	private fun initProgressBars(pollResults: PollResults) {
		// The total number of votes, used as the divisor for both percentages.
		val resultCount = pollResults.resultCount
		initPollResult(binding.pollResults.topPollResult, pollResults, resultCount)
	}

	private fun initPollResult(
		resultProgressBar: PollProgressbar,
		result: PollResults,
		resultCount: Int
	) {
		val primaryColor = getColor(billboardModel?.primaryColorHex)
		val secondaryColor = getColor(billboardModel?.secondaryColorHex)
		val tertiaryColor = getColor(billboardModel?.tertiaryColorHex)
		// Clears the title so only the option labels and percentages are shown.
		resultProgressBar.setTitleText("", 0)
		val option1 = result.pollResults?.get(0)
		//getting the first results and get its results value for which we will get the progress value
		val progressValue1 = option1?.results?.let {
			getProgressValue(
				it,
				resultCount
			).roundToInt()
		}
		// The label shows the percentage, but the bar value is the raw vote count as a float.
		option1?.let { resultProgressBar.setLeftOptionProgress("$progressValue1%", it.results.toFloat(), primaryColor, tertiaryColor) }

		val option2 = result.pollResults?.get(1)
		//getting the second result and get its results value for which we will calculate the progress value
		val progressValue2 = option2?.results?.let { getProgressValue(it, resultCount).roundToInt() }
		option2?.let { resultProgressBar.setRightOptionProgress("$progressValue2%", it.results.toFloat(), secondaryColor, tertiaryColor) }

		setQuestionText(resultProgressBar, primaryColor, secondaryColor)
	}

	private fun getProgressValue(value: Int, total: Int): Double {
		// Returns the share as a value from 0 to 100.
		return (value.toDouble() / total) * 100
	}

	override fun onPollOptionClick(text: CharSequence) {
		// Detaching the listener first stops a second tap from posting another vote while this one
		// is in flight.
		binding.pollResults.topPollResult.setPollClickListener1(null)
		// get the poll id from the first form option of the billboard model
		val id = billboardModel?.formOptions?.get(0)?.metaData?.options?.let {
			billboardModel?.formOptions?.get(0)?.id
		}
		id?.let {
			binding.pollResultsLoadingIndicator.visibility = View.VISIBLE
			postTelemetry(2)
			// send the poll question options chosen
			sendPollOptionSelected(text.toString(), id)
		}
	}

	private fun setQuestionText(
		resultProgressBar: PollProgressbar,
		primaryColor: Int?,
		secondaryColor: Int?
	) {
		// Runs after results are drawn, and names each half with its answer in the option's
		// colour.
		val formOptions = billboardModel?.formOptions ?: return
		val options = formOptions[0].metaData?.options

		if (options != null) {
			primaryColor?.let { resultProgressBar.setLeftOptionName(options[0], it) }
			secondaryColor?.let { resultProgressBar.setRightOptionName(options[1], it) }
		}

		if (billboardModel?.outputToChat == true) {
			// Chat output happens only when the second meta entry has metaType 3, and that entry's
			// url field holds the channel list as JSON.
			if (billboardModel?.smartInventoryMeta?.getOrNull(1)?.metaType == 3) {
				var message: String
				showProgressDialog(getString(R.string.please_wait))
				val gson = Gson()
				val channels = gson.fromJson(
					billboardModel?.smartInventoryMeta?.get(1)?.url,
					ChatChannels::class.java
				)

				// For example, the question "Tea or coffee?" with the answer "Tea" gives "1. Tea
				// or coffee?\nTea\n\n", and the chat keyword is added to that for each channel.
				message =
					"1. " + formOptions[0].text + "\n" +
							selectedPollOption + "\n\n"

				Timber.tag("Chat Poll Message:").d(message)

				// Sends one request per channel and ignores each result.
				for (chatGroup in channels.chatChannels!!) {
					val data =
						getSmartBillboardViewModel()?.sendChat(
							SendChatRequest(
								message + channels.chatKeyword,
								chatGroup.id
							)
						)
					data?.observe(viewLifecycleOwner) {}
				}
				hideProgressDialog()

				// Records this billboard's id in the shared AppHelper instance once the messages
				// are sent.
				AppHelper.getInstance().billboardId = billboardModel!!.id
				showConfettiBurst()
			}
		}
	}

	fun showProgressDialog(loadingTextMessage: String) {
		// The message is applied only when the dialog is created, and later calls just show the
		// existing dialog.
		if (mProgressBar == null) {
			mProgressBar = ProgressDialog(requireContext(), loadingTextMessage)
			mProgressBar!!.setCanceledOnTouchOutside(false)
		}

		mProgressBar!!.show()
	}

	fun hideProgressDialog() {
		if (mProgressBar != null) {
			mProgressBar!!.dismiss()
			// Clearing the field makes the next showProgressDialog create a fresh dialog with its
			// own message.
			mProgressBar = null
		}
	}

	private fun showConfettiBurst() {
		binding.confettiBurst.root.visibility = View.VISIBLE
		binding.confettiBurst.texView.visibility = View.GONE
		val screenWidth = binding.confettiBurst.confettiView.layoutParams.width
		val screenHeight = binding.confettiBurst.confettiView.layoutParams.height

		// Fires 325 square and circular pieces in all directions from x 450 at the top, and each
		// piece fades out after 3750 ms.
		binding.confettiBurst.confettiView.build()
			.addColors(
				ContextCompat.getColor(requireContext(), R.color.lt_pink),
				ContextCompat.getColor(requireContext(), R.color.lt_orange),
				ContextCompat.getColor(requireContext(), R.color.lt_yellow),
				ContextCompat.getColor(requireContext(), R.color.lt_green),
				ContextCompat.getColor(requireContext(), R.color.lt_blue)
			)
			.setDirection(0.0, 359.0)
			.setSpeed(1f, 5f)
			.setFadeOutEnabled(true)
			.setTimeToLive(3750L)
			.addShapes(Shape.Square, Shape.Circle)
			.addSizes(Size(12), Size(16, 6f))
			.setPosition(450f, 0f)
			.burst(325)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when (resultCode) {
			// RESULT_OK from the web view unlocks the poll options in place of btnLearnMore.
			Activity.RESULT_OK -> {
				if (requestCode == REQUEST_CODE) {
					binding.btnLearnMore.visibility = View.GONE
					binding.pollResults.root.visibility = View.VISIBLE
					billboardModel?.formOptions?.let { showPollOptions(it) }
				}
			}

			// When the web view is cancelled, the options are hidden again and the user can retry
			// through btnLearnMore.
			Activity.RESULT_CANCELED -> {
				binding.pollResults.root.visibility = View.GONE
				binding.btnLearnMore.visibility = View.VISIBLE
			}
		}
	}
}
