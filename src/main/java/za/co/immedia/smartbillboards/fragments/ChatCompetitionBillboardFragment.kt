/*
 * Shows one chat-competition billboard. In onCreate the fragment turns its "position" argument
 * into a SmartBillboardModel, in onCreateView it draws the first meta image, and in onViewCreated
 * it wires a tinted chat button. Tapping the button opens ChatCompetitionPopUp over the activity
 * and passes it the same "position" string. After a successful send the popup calls back into
 * showConfetti. The binding set in onCreateView is used by every later step, so initActionButton
 * and showConfetti only work once the view exists.
 */
package za.co.immedia.smartbillboards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.databinding.FragmentChatCompetitionBinding

class ChatCompetitionBillboardFragment : BaseBillboardFragment() {
    private lateinit var binding: FragmentChatCompetitionBinding
    private var billboardModel: SmartBillboardModel ?= null

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        if (arguments != null){
            val position = requireArguments().getString("position")
            // The string is handed to AppHelper with the target class, and the result is cast to a
            // nullable model. A null here leaves the image URL empty and passes null to getColor.
            billboardModel = AppHelper.getInstance().convertStringToObject(position, SmartBillboardModel::class.java) as SmartBillboardModel?
            super.newInstanceBaseFragment(billboardModel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChatCompetitionBinding.inflate(inflater, container, false)
        // Only the first smartInventoryMeta entry is used. A missing model, an empty list or a
        // null url all fall back to an empty string.
        val url = billboardModel?.smartInventoryMeta?.firstOrNull()?.url ?: ""
        loadBillboardImage(url, binding.billboard.billboardImageView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionButton()
    }

    /**
     *  Chat popup action button
     */
    private fun initActionButton(){
        val secondaryColor = getColor(billboardModel?.secondaryColorHex)

        binding.chatPopup.setColorFilter(secondaryColor)

        binding.chatPopup.setOnClickListener {
            postTelemetry(2)
            activity?.let {activity ->
                //Showing the dialog on the device
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                // Any dialog already shown under the "dialog" tag is removed in the same
                // transaction, so a second tap replaces the earlier popup instead of stacking
                // another.
                val prev = activity.supportFragmentManager.findFragmentByTag("dialog")
                if (prev != null) {
                    fragmentTransaction.remove(prev)
                }
                fragmentTransaction.addToBackStack(null)
                // The first lambda runs after the popup sends successfully and plays the confetti
                // here. The second lambda is the popup's close-icon callback and does nothing.
                val dialogFragment = ChatCompetitionPopUp({ showConfetti() }, {}).apply {
                    val bundle = Bundle()
                    // requireArguments throws if this fragment was built without arguments, so
                    // create it through newInstance. The popup parses this string again into its
                    // own model.
                    bundle.putString("position", this@ChatCompetitionBillboardFragment.requireArguments().getString("position"))
                    arguments = bundle
                }
                dialogFragment.show(fragmentTransaction, "dialog")
            }
        }
    }

    /**
    *  Displays a confetti burst on screen
    */
    internal fun showConfetti(){
        // The overlay is made visible and its text hidden before the burst, so only particles
        // show.
        binding.confettiBurst.root.visibility = View.VISIBLE
        binding.confettiBurst.texView.visibility = View.GONE
        val particleWidth = binding.confettiBurst.confettiView.layoutParams.width
        val particleHeight = binding.confettiBurst.confettiView.layoutParams.height
        // Each call builds a new burst from a fixed position, using five colour resources, two
        // shapes and two sizes.
        binding.confettiBurst.confettiView.build()
            .addColors(ContextCompat.getColor(requireContext(), R.color.lt_pink), ContextCompat.getColor(requireContext(), R.color.lt_orange), ContextCompat.getColor(requireContext(), R.color.lt_yellow), ContextCompat.getColor(requireContext(), R.color.lt_green), ContextCompat.getColor(requireContext(), R.color.lt_blue))
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(3750L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(450f, 0f)
            .burst(325)
    }

    companion object {
        /**
         * Stores the serialized model under "position", the key that both onCreate and
         * initActionButton read back.
         */
        fun newInstance(position: String): ChatCompetitionBillboardFragment {
            val fragment = ChatCompetitionBillboardFragment()
            val args = Bundle()
            args.putString("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
