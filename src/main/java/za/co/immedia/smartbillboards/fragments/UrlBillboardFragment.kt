/*
 * Shows a billboard image with a link view that opens the billboard's URL in whichever app handles
 * ACTION_VIEW. The model is decoded from the JSON in the arguments, as in the survey fragment, and
 * the link view is hidden when the model has no URL.
 */
package za.co.immedia.smartbillboards.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.databinding.FragmentUrlBillboardBinding

internal class UrlBillboardFragment : BaseBillboardFragment() {

    private var billboardModel: SmartBillboardModel? = null

    private lateinit var binding: FragmentUrlBillboardBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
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
        binding = FragmentUrlBillboardBinding.inflate(inflater, container, false)
        loadBillboardImage(
            billboardModel?.smartInventoryMeta?.firstOrNull()?.url ?: "",
            binding.billboard.billboardImageView
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionButton()
    }

    private fun initActionButton() {
        // A null model or an empty URL hides the link and leaves it without a click listener.
        if (billboardModel?.url.isNullOrEmpty()) {
            binding.urlView.visibility = GONE
            return
        }
        binding.urlView.setOnClickListener {
            // Telemetry code 2 is posted before the launch, even if no app ends up opening the
            // link.
            postTelemetry(2)
            val i = Intent(Intent.ACTION_VIEW)
            // The non-null assertions rely on the URL check made when the listener was attached.
            var url = billboardModel!!.url!!
            if (!url.startsWith("http://") && !url.startsWith("https://")) url = "https://$url"
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of [UrlBillboardFragment]
         */
        fun newInstance(position: String?): UrlBillboardFragment {
            val bundle = Bundle()
            bundle.putString("position", position)
            val fragment = UrlBillboardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
