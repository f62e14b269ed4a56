/*
 * A dialog for reporting either a chat message or a chat member: the user picks up to three
 * categories from a bottom-sheet chip picker and may write a description. On creation it injects a
 * presenter, asks it for report categories and fills the header bubble from whichever of chatItem
 * or member is present, with chatItem taking precedence. The presenter answers through
 * initMultiPickerWidget, which fills reportedCategories; chip taps change that list, the picker's
 * dismiss listener turns it into the visible summary, and the body builders filter it at submit
 * time. Selecting a category called "other" makes the description required, switching the input to
 * error styling and disabling the report button. Submitting hands the built body to DialogListener
 * and closes the dialog.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityReportContentBinding
import za.co.immedia.alchemy.databinding.BottomSheetMultiPickerBinding
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.ContentModerationModule
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.di.interfaces.DaggerContentModerationComponent
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.ProfileImage
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody
import za.co.immedia.alchemy.models.contentmoderation.ReportUserBody
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent
import za.co.immedia.alchemy.models.contentmoderation.ReportedUsersResponse
import za.co.immedia.alchemy.models.devices.DeviceResponse
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView
import za.co.immedia.commonresourcekit.component.chips.ChipLayout
import za.co.immedia.commonresourcekit.component.chips.ChipSelectedListener
import za.co.immedia.helperkit.model.Chip

/**
 * If both chatItem and member are null, no bubble is filled and tapping the report button passes
 * validation but calls neither listener method, so the dialog stays open.
 */
class ReportContentDialog(
    private val c: Context,
    private val chatItem: ChatItemResponse?,
    private val member: ChatSenderResponse?,
    private val listener: DialogListener
): Dialog(c), CMView {

    /**
     * Assigned in onCreate; every view access below depends on onCreate having run first.
     */
    private lateinit var binding: ActivityReportContentBinding
    /**
     * Null until categories arrive; replaced by a new Dialog each time the picker is rebuilt.
     */
    private var bottomSheetDialog: Dialog? = null

    /**
     * Set by setupComponent, which must run before anything calls the presenter.
     */
    @Inject
    lateinit var cmPresenter: CMPresenter

    /**
     * Shared selection state: chip positions are used directly as indexes into this list, so the
     * chips must be built in this list's order.
     */
    private var reportedCategories = arrayListOf<ReportCategories>()

    /**
     * Kept so the previous watcher can be removed, so that at most one watcher from this class is
     * attached to the description input at a time.
     */
    private var descriptionWatcher: TextWatcher? = null

    companion object {
        /**
         * Compared ignoring case: as an exact match in checkForRequired, but as a substring of the
         * summary text in setSelectedCategories.
         */
        const val OTHER = "other"
    }

    /**
     * Order matters: the binding must exist before initView, and injection must finish before the
     * presenter is asked for categories.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupComponent(App.getInstance().getComponent())
        cmPresenter.getReportCategories()
        initView()
        // Widens the dialog to full screen width after its content is set; the height follows the
        // content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The module receives this dialog as the view, so presenter callbacks such as
     * initMultiPickerWidget and the loading-indicator calls arrive here.
     */
    fun setupComponent(appComponent: AlchemyComponent) {
        DaggerContentModerationComponent
            .builder()
            .alchemyComponent(appComponent)
            .alchemyModule(AlchemyModule(c))
            .contentModerationModule(ContentModerationModule(this@ReportContentDialog))
            .build()
            .inject(this)
    }

    private fun initView() {
        initClickListeners()

        // handle null values safely
        if (chatItem != null) {
            setReportContentBubble(chatItem)
        } else if (member != null) {
            setReportUserBubble(member)
        }
    }

    private fun initClickListeners() {
        // The picker is rebuilt on every open, so its chips reflect the current selected flags in
        // reportedCategories.
        binding.multiPickerWidget.setOnClickListener {
            if(reportedCategories.isNotEmpty()) {
                initBottomSheetPicker()
                bottomSheetDialog?.show()
            } else {
                // Shown while the presenter has not yet delivered categories (or delivered none),
                // instead of opening an empty picker.
                showToast("Loading is taking longer than usual, please try again")
            }
        }

        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }

        binding.reportContentButton.setOnClickListener {
            // Passes when either field has text, so a description alone with no categories is
            // accepted; e.g. no categories and "spam" typed proceeds with an empty category list.
            if(binding.multiPickerSelections.text.isNullOrEmpty() && binding.reportDescriptionInput.text.isNullOrEmpty()) {
                showToast("Please ensure all required fields are filled in")
                return@setOnClickListener
            }

            if (chatItem != null) {
                // The categories text is whatever the summary view last showed, which is set only
                // when the picker sheet is dismissed.
                reportContent(chatItem, getContentBody(), binding.multiPickerSelections.text.toString())
            } else if (member != null) {
                reportUser(getUserBody())
            }

        }
    }

    /**
     * The dialog closes as soon as the listener is called; how the report is sent and confirmed is
     * left to the listener.
     */
    private fun reportContent(chatItemResponse: ChatItemResponse, reportContentBody: ReportContentBody, categoriesText: String) {
        listener.reportContent(categoriesText, reportContentBody, chatItemResponse)
        this.dismiss()
    }

    private fun reportUser(reportUserBody: ReportUserBody) {
        listener.reportUser(reportUserBody)
        this.dismiss()
    }

    /**
     * Fills the bubble with the message and, when there is a sender, that sender's name, thumbnail
     * and trusted flag; the layout params make the bubble span the full width.
     */
    private fun setReportContentBubble(chatItemResponse: ChatItemResponse?) {
        if (chatItemResponse != null) {

            val messageBubble = binding.cmReportMessage
            messageBubble.setMessage(chatItemResponse.message, chatItemResponse.attachments)
            if (chatItemResponse.sender != null) {
                // A non-null sender must carry a username; a null one throws here.
                val username: String = chatItemResponse.sender!!.username!!
                val images: ProfileImage? = chatItemResponse.sender!!.profileImage
                messageBubble.setUsername(username, images?.thumbnail)
                messageBubble.setTrustedStatus(chatItemResponse.sender!!.trustedSender)
            }

            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            messageBubble.layoutParams = params
            binding.cmReportMessage.removeViewAt(1)

        }

        // Set even when chatItemResponse is null, so the picker label always matches content mode.
        binding.multiPickerWidget.setText(R.string.multipicker_report_content)
    }

    /**
     * Same layout as the content bubble but with the message hidden, showing only the member's
     * identity.
     */
    private fun setReportUserBubble(user: ChatSenderResponse?) {
        if (user != null) {
            val messageBubble = binding.cmReportMessage
            messageBubble.hideMessage()
            // Throws if the member has no username.
            val username: String = user.username!!
            val images: ProfileImage? = user.profileImage
            messageBubble.setUsername(username, images?.thumbnail)
            messageBubble.setTrustedStatus(user.trustedSender)

            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            messageBubble.layoutParams = params
            binding.cmReportMessage.removeViewAt(1)
        }

        binding.multiPickerWidget.setText(R.string.multipicker_report_member)
    }

    /**
     * When dismiss is true the dialog closes right after the toast is shown.
     */
    private fun showToast(message: String, dismiss: Boolean = false) {
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show()
        if(dismiss) this.dismiss()
    }

    /**
     * Each call returns a new, empty CompositeSubscription; the dialog keeps no reference to it.
     */
    override fun getCompositeSubscription(): CompositeSubscription {
        return CompositeSubscription()
    }

    /**
     * These CMView callbacks have empty bodies in this dialog; it acts only on categories and the
     * loading indicator.
     */
    override fun showContentReportedDialog(reportedContent: ReportedContent?) {
    }

    override fun showReportedContent(reportedContent: List<ReportedContent>) {
    }

    override fun showReportedUsers(reportedUserResponse: ReportedUsersResponse?) {
    }

    override fun showBlockedUsers(blockedUserResponse: BlockedUserResponse?) {
    }

    override fun showUserDevices(deviceResponseList: MutableList<DeviceResponse>?) {
    }

    override fun showUserUnblocked(position: Int) {
    }

    /**
     * Clearing before adding means a second delivery replaces the categories instead of appending
     * to them.
     */
    override fun initMultiPickerWidget(reportCategories: List<ReportCategories>) {
        reportedCategories.clear()
        reportedCategories.addAll(reportCategories)
        initBottomSheetPicker()
    }

    /**
     * Inflates a new picker view on each call and wraps it in a new bottom-sheet dialog, so chips
     * start from the current model state.
     */
    private fun initBottomSheetPicker() {
        val layoutInflater = LayoutInflater.from(c)
        val rootView = binding.root as ViewGroup?
        val pickerView: BottomSheetMultiPickerBinding =
            BottomSheetMultiPickerBinding.inflate(layoutInflater, rootView, false)
        val chips: ChipLayout = pickerView.chipLayout
        initChips(chips, getChipList())
        initBottomSheet(pickerView)
        bottomSheetDialog?.dismiss()
    }

    /**
     * One chip per category, in list order, each starting with that category's selected flag, so
     * reopening the picker shows earlier picks.
     */
    private fun getChipList(): MutableList<Chip?> {
        val chips: MutableList<Chip?> = ArrayList<Chip?>()
        for (category in reportedCategories) {
            if(category != null) {
                chips.add(Chip(category.name, category.selected))
            }
        }
        return chips
    }

    private fun initChips(chips: ChipLayout, chipList: List<Chip?>) {
        with(chips) {
            setDefaultBackground(R.drawable.chip_background_default)
            setSelectedBackground(R.drawable.chip_background_selected)
            defaultTextColour(android.R.color.white)
            selectedTextColour(android.R.color.white)
            // A fourth selection is refused by the chip layout and reported through
            // onTooManyChips.
            selectionLimit(3)
            chipsList(chipList)
            chipListener(object : ChipSelectedListener {
                override fun onChipSelected(position: Int) {
                    // The chip position is used as the index into reportedCategories; this holds
                    // only while getChipList keeps the same order.
                    updateSelected(reportedCategories[position], true)
                }
                override fun onChipDeselected(position: Int) {
                    updateSelected(reportedCategories[position], false)
                }
                override fun onTooManyChips() {
                    val limitError = chips.context.getString(R.string.max_categories_error)
                    showToast(limitError)
                }
            })
        }
    }

    /**
     * Updates the model flag first, then re-evaluates whether the description is required based on
     * this one category.
     */
    private fun updateSelected(reportedCategory: ReportCategories?, selected: Boolean) {
        if(reportedCategory != null) {
            reportedCategory.setSelected(selected)
            checkForRequired(reportedCategory.name, reportedCategory.selected)
        }
    }

    /**
     * Looks only at the category just toggled: select Other (error, button disabled), then select
     * Spam, and the input returns to default with the watcher flag false. The picker's dismiss
     * listener re-checks the whole selection afterwards.
     */
    private fun checkForRequired(name: String?, selected: Boolean = false) {
        if(OTHER.equals(name, ignoreCase = true) && selected) {
            setInputError()
        } else {
            setInputDefault()
        }

       // Each call replaces the watcher on the description input, with the flag captured at
       // that moment.
       setInputRequired(OTHER.equals(name, ignoreCase = true) && selected)
    }

    /**
     * The new watcher captures isRequired at creation; removing the old one first stops watchers
     * with stale flags from piling up on the input.
     */
    private fun setInputRequired(isRequired: Boolean) {
        descriptionWatcher?.let { binding.reportDescriptionInput.removeTextChangedListener(it) }
        descriptionWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // a required description must not be left empty
                if (isRequired && s.isNullOrEmpty()) {
                    setInputError()
                } else {
                    setInputDefault()
                }
            }
        }
        binding.reportDescriptionInput.addTextChangedListener(descriptionWatcher)
    }

    /**
     * Error styling always disables the report button and default styling always enables it, so
     * the button state follows whichever of these ran last.
     */
    fun setInputError() {
        binding.reportDescriptionLabel.setTextColor(ContextCompat.getColor(c, R.color.errorColour))
        binding.reportDescriptionInput.setBackgroundResource(R.drawable.input_error_border_background)
        setReportButtonDisabled()
    }

    fun setInputDefault() {
        binding.reportDescriptionLabel.setTextColor(ContextCompat.getColor(c, R.color.ghost))
        binding.reportDescriptionInput.setBackgroundResource(R.drawable.input_border_background)
        setReportButtonEnabled()
    }

    private fun setReportButtonEnabled() {
        binding.reportContentButton.isEnabled = true
        binding.reportContentButton.setBackgroundResource(R.drawable.submit_support_bg)
        binding.reportContentButton.setTextColor(Color.WHITE)
    }

    /**
     * Uses the same background and text colour as the enabled state; only isEnabled differs.
     */
    private fun setReportButtonDisabled() {
        binding.reportContentButton.isEnabled = false
        binding.reportContentButton.setBackgroundResource(R.drawable.submit_support_bg)
        binding.reportContentButton.setTextColor(Color.WHITE)
    }

    /**
     * A full-width sheet pinned to the bottom. Closing it by the close button, the back key or an
     * outside touch all go through the dismiss listener, which is where the selections reach the
     * summary view.
     */
    private fun initBottomSheet(pickerView: BottomSheetMultiPickerBinding) {
        val dialog = Dialog(c, R.style.MaterialDialogSheet)
        dialog.setContentView(pickerView.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setOnDismissListener { dialogInterface: DialogInterface? ->
            setSelectedCategories()
        }
        pickerView.mpCloseButton.setOnClickListener { view: View? ->
            dialog.dismiss()
        }
        bottomSheetDialog = dialog
        dialog.dismiss()
    }

    /**
     * Builds the summary from the selected categories, e.g. Spam and Other selected gives "Spam,
     * Other"; it contains "other", so with an empty description the input shows the error state.
     */
    private fun setSelectedCategories() {
        val selectedCategories = ArrayList<ReportCategories>()
        for (category in reportedCategories) {
            if(category != null && category.selected == true) {
                selectedCategories.add(category)
            }
        }
        val selectedCategoriesText = getCommaSeparatedList(selectedCategories)
        // An empty summary also clears the text, which lets the submit check treat categories as
        // missing.
        if(selectedCategoriesText.isEmpty()) {
            // hide the text view
            binding.multiPickerSelections.visibility = View.GONE
            binding.multiPickerSelections.text = ""
        } else {
            // This is a substring match ignoring case, so any category name containing "other"
            // triggers the error state while the description is empty, not only an exact "other".
            if(selectedCategoriesText.contains(OTHER, true) && binding.reportDescriptionInput.text.isNullOrEmpty()) {
                setInputError()
            } else {
                setInputDefault()
            }
            // show the text view with the selected categories string
            binding.multiPickerSelections.visibility = View.VISIBLE
            binding.multiPickerSelections.text = selectedCategoriesText
        }
    }

    /**
     * The reason is set only for non-empty text and is otherwise left at the body's default;
     * categories are sent as whole objects.
     */
    private fun getContentBody() : ReportContentBody {
        val contentBody = ReportContentBody()
        val description = binding.reportDescriptionInput.text.toString()
        if(description.isNotEmpty()) {
            contentBody.reason = description
        }
        contentBody.messageId = this.chatItem?.id
        contentBody.reportCategories = getSelectedCategories()
        return contentBody
    }

    /**
     * Unlike the content body, categories are sent as ids; the member id comes from the member
     * passed in.
     */
    private fun getUserBody() : ReportUserBody {
        val userBody = ReportUserBody()
        val description = binding.reportDescriptionInput.text.toString()
        if(description.isNotEmpty()) {
            userBody.reason = description
        }
        userBody.reportedMemberUserId = this.member?.id
        userBody.reportCategories = getSelectedCategoriesIds()
        return userBody
    }

    private fun getSelectedCategories(): ArrayList<ReportCategories> {
        val selectedCategories = ArrayList<ReportCategories>()
        for (category in reportedCategories) {
            if(category != null && category.selected == true) {
                selectedCategories.add(category)
            }
        }
        return selectedCategories
    }

    private fun getSelectedCategoriesIds(): ArrayList<String> {
        val selectedCategories = ArrayList<String>()
        for (category in reportedCategories) {
            if(category != null && category.selected == true) {
                // Throws if a selected category has no id.
                selectedCategories.add(category.id!!)
            }
        }
        return selectedCategories
    }

    /**
     * The separator test uses the index in the list passed in; with only selected items passed,
     * e.g. [A, B, C] gives "A, B, C".
     */
    private fun getCommaSeparatedList(list: ArrayList<ReportCategories>): String {
        val stringBuilder = StringBuilder()
        for (i in list.indices) {
            val item = list[i]
            if(item != null && item.selected == true) {
                stringBuilder.append(item.name)
                if (i != list.size - 1) {
                    stringBuilder.append(", ")
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Called through CMView, so the presenter can show the loading indicator inside this dialog.
     */
    override fun displayLoadingIndicator() {
        binding.loadingIndicator.pbLoadingIndicator.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        binding.loadingIndicator.pbLoadingIndicator.visibility = View.GONE
    }

    /**
     * Receives the built request body; reportContent also gets the comma-separated category names
     * shown in the summary view.
     */
    interface DialogListener {
        fun reportContent(categories: String, reportContentBody: ReportContentBody, chatItemResponse: ChatItemResponse?)
        fun reportUser(reportUserBody: ReportUserBody)
    }
}
