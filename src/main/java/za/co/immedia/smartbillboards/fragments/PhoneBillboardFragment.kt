/*
 * Shows a billboard image with a call button that opens the phone dialer. onCreate decodes the
 * billboard model from the "position" argument and hands it to the base fragment. onCreateView
 * then loads the image, onViewCreated sizes, colours and wires the call button, and each onResume
 * slides it up after a delay. Tapping the button slides it down, posts telemetry and dials the
 * model's url, or shows a toast when the url is null or empty.
 */
package za.co.immedia.smartbillboards.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.databinding.FragmentPhoneBinding

/**
 * A simple [Fragment] subclass.
 * Use the [PhoneBillboardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PhoneBillboardFragment : BaseBillboardFragment() {
    private lateinit var binding: FragmentPhoneBinding

    private var buttonShown = false
    private var billboardModel: SmartBillboardModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the model stays null, and the later safe calls give an empty image url
        // and a missing phone number.
        arguments?.let {
            billboardModel = AppHelper.getInstance().convertStringToObject(
                requireArguments().getString("position"),
                SmartBillboardModel::class.java
            ) as SmartBillboardModel
            super.newInstanceBaseFragment(billboardModel!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPhoneBinding.inflate(inflater, container, false)
        // Only the first inventory entry is used, and the url becomes an empty string if the
        // model, the list or the entry is missing.
        val url = billboardModel?.smartInventoryMeta?.firstOrNull()?.url ?: ""
        loadBillboardImage(url, binding.billboard.billboardImageView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen height is set here, before any slide animation, since onResume and a click
        // run only after the view is created.
        binding.callButton.setScreenHeight(getScreenHeight())

        initActionButton()
    }

    override fun onResume() {
        super.onResume()

        delayAnimation {
            binding.callButton.slideUp()
        }
    }

    private fun initActionButton() {
        val buttonColor = getColor(billboardModel?.secondaryColorHex)
        binding.callButton.setColorFilter(buttonColor)
        binding.callButton.setOnClickListener {
            binding.callButton.slideDown()
            buttonShown = true
            // Telemetry is posted on every tap, even when the call cannot proceed.
            postTelemetry(2)
            val phone = billboardModel?.url

            if (phone.isNullOrEmpty()) {
                showToastMessage(
                    requireContext(),
                    "Unable to call right now"
                )
            } else launchDialer(phone)
        }
    }

    private fun launchDialer(phoneNo: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        intent.data = Uri.parse(getTelephoneNumber(phoneNo))
        startActivity(intent)
    }

    /**
     * Dialer expects 'tel:<number>' format
     */
    private fun getTelephoneNumber(phone: String): String {
        // For example, "0123" becomes "tel:0123", while "tel:0123" is returned unchanged.
        return if (!phone.startsWith("tel:")) {
            "tel:$phone"
        } else phone
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param position the position on the screen.
         * @return A new instance of fragment PhoneBillboardFragment.
         */
        fun newInstance(position: String) =
            PhoneBillboardFragment().apply {
                arguments = Bundle().apply {
                    putString("position", position)
                }
            }
    }
}
