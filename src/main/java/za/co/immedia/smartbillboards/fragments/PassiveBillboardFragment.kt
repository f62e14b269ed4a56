package za.co.immedia.smartbillboards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.databinding.FragmentUrlBillboardBinding

/**
 * A simple [Fragment] subclass.
 * Use the [PassiveBillboardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PassiveBillboardFragment : BaseBillboardFragment() {
    private lateinit var binding: FragmentUrlBillboardBinding
    private var billboardModel: SmartBillboardModel? = null

    /**
     * The model is only parsed when arguments exist. The "position" string must convert to a
     * SmartBillboardModel, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

        binding = FragmentUrlBillboardBinding.inflate(inflater, container, false)
        // Uses the first inventory entry, falling back to "" when the model or list is null. An
        // empty list would throw here.
        val url = billboardModel?.smartInventoryMeta?.firstOrNull()?.url ?: ""
        loadBillboardImage(url, binding.billboard.billboardImageView)
        return binding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param position the position on the screen.
         * @return A new instance of fragment UrlBillboardFragment.
         */
        fun newInstance(position: String) =
            PassiveBillboardFragment().apply {
                arguments = Bundle().apply {
                    putString("position", position)
                }
            }
    }
}
