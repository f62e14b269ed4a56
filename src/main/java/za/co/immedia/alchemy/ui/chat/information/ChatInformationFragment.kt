/*
 * Shows a chat group's image, name and HTML description, and lets the user join the group. The
 * group details are read once in onCreate and bound to the views in onViewCreated, where button
 * visibility follows groupJoined and showInfo. Joining goes through ChatsViewModel.joinChatGroup
 * behind a progress dialog. After a successful join, the response observer clicks btnOk in code,
 * which writes the updated flags back and asks ChatActivity to show the message tab.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentInformationBinding
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.utils.Utility

class ChatInformationFragment : BaseFragment() {
    private var binding: FragmentInformationBinding? = null


    private val chatsViewModel by lazy {
        ViewModelProvider(this).get(ChatsViewModel::class.java)
    }

    private var groupName: String? = null
    private var groupInformation: String? = null
    private var groupId: String? = null
    private var groupImageBundled: String? = null
    private var groupImageUrl: String? = null
    private var groupJoined = false
    private var showInfo = false

    override fun onResume() {
        super.onResume()
        analyticsTracker?.sendScreenChatInformation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity intent's extras take priority, and fragment arguments are used only when
        // the intent carries no extras.
        if (requireActivity().intent != null) {
            val extras: Bundle? = if (requireActivity().intent.extras != null) {
                requireActivity().intent.extras
            } else {
                arguments
            }
            extras?.let {
                groupName = it.getString("extra_chat_group_name")
                groupId = it.getString("extra_chat_group_id")
                // Bundle.getBoolean returns false for a missing key, so absent flags mean "not
                // joined" and "no info prompt".
                showInfo = it.getBoolean("extra_show_group_info")
                groupJoined = it.getBoolean("extra_chat_group_joined")
                groupInformation = it.getString("extra_chat_group_information")
                groupImageUrl = it.getString("extra_chat_group_image")
                groupImageBundled = it.getString("extra_chat_group_image_local")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInformationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bundled image name wins over the URL; TextUtils.isEmpty treats null and "" alike, so
        // either one falls through to groupImageUrl.
        if(!TextUtils.isEmpty(groupImageBundled)){

            Glide.with(this)
                .load(Utility.getGroupImageDrawable(activity, groupImageBundled))
                .into(binding!!.thumbnailImageView)

        }else{
            Glide.with(this)
                .load(groupImageUrl)
                .into(binding!!.thumbnailImageView)
        }

        binding!!.titleTextView.text = groupName

        if (groupInformation != null) {
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            binding!!.wvInfo.settings.builtInZoomControls = true
            binding!!.wvInfo.settings.displayZoomControls = false
            // A zero-alpha background lets the layout behind the WebView show through the HTML
            // description.
            binding!!.wvInfo.setBackgroundColor(0x00000000)
            binding!!.wvInfo.loadDataWithBaseURL(
                null,
                groupInformation!!,
                "text/html",
                "UTF-8",
                null
            )
        }

        if (groupJoined) {
            binding!!.joinGroupButton.visibility = View.GONE
        } else {
            binding!!.joinGroupButton.visibility = View.VISIBLE
        }

        // For example, joined=true with showInfo=true shows OK and hides Join; joined=false shows
        // Join and hides OK whatever showInfo is.
        if (groupJoined && showInfo) {
            binding!!.btnOk.visibility = View.VISIBLE
        } else {
            binding!!.btnOk.visibility = View.GONE
        }

        // Nothing happens unless the host is ChatActivity, which is the only host that can switch
        // to the message tab.
        binding!!.btnOk.setOnClickListener {
            if (activity is ChatActivity) {
                showInfo = false
                if (requireActivity().intent != null) {
                    val extras: Bundle? = if (requireActivity().intent.extras != null) {
                        requireActivity().intent.extras
                    } else {
                        arguments
                    }
                    // The flags are written into the same bundle that onCreate read from, so
                    // ChatActivity receives showInfo=false along with the current groupJoined.
                    extras?.putBoolean("extra_show_group_info", showInfo)
                    extras?.putBoolean("extra_chat_group_joined", groupJoined)

                    // This repeats onCreate's choice of source, so the updated bundle goes back
                    // into the intent or replaces the arguments, whichever supplied it.
                    if (requireActivity().intent.extras != null) {
                        val intent: Intent = requireActivity().intent
                        intent.putExtras(extras!!)
                        (activity as ChatActivity?)!!.showMessageTab(intent.extras)
                    } else {
                        arguments = extras
                        (activity as ChatActivity?)!!.showMessageTab(arguments)
                    }
                }

            }
        }

        binding!!.joinGroupButton.setOnClickListener {
            // Without a group id, no dialog is shown and no request is made.
            groupId?.let { groupId ->
                showProgressDialog()
                chatsViewModel.joinChatGroup(groupId)
            }
        }
        chatsViewModel.joinedChatGroupResponse.observe(viewLifecycleOwner) {
            // Responses that arrive while the fragment is not visible are skipped entirely,
            // including dismissing the dialog.
            if (isVisible) {
                hideProgressDialog()
                // A null isJoined counts as not joined.
                groupJoined = it.isJoined ?: false
                val actionString = if (it.isJoined == true) "joined" else "left"
                if (it.isJoined == true) {
                    showSnackBar(String.format("You have $actionString the %s group.", it.name))
                    // performClick runs the OK listener even while btnOk is hidden, reusing its
                    // hand-off to the message tab.
                    binding!!.btnOk.performClick()
                }

            }
        }
    }

    private fun showSnackBar(message: String?) {
        // A null or empty message shows no snackbar.
        if (TextUtils.isEmpty(message)) return
        val snack: Snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), message!!, Snackbar.LENGTH_LONG)
        snack.show()
    }

    private var mProgressBar: ProgressDialog? = null
    fun showProgressDialog() {
        // The dialog is built once and reused by later calls until hideProgressDialog drops it.
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(context, R.style.CircularProgressDialogFabrik)
            mProgressBar?.setCanceledOnTouchOutside(false)
            if (mProgressBar != null) {
                mProgressBar!!.setMessage(getString(R.string.please_wait))
            }
        }
        if (mProgressBar != null) {
            mProgressBar!!.show()
        }
    }

    fun hideProgressDialog() {
        if (mProgressBar != null) {
            if (mProgressBar != null) {
                mProgressBar!!.dismiss()
            }
            // Clearing the reference makes the next showProgressDialog build a fresh dialog.
            mProgressBar = null
        }
    }
}
