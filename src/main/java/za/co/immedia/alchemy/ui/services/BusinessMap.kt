/*
 * Shows one service directory business on a Google map inside a fragment. newInstance stores the
 * business in the arguments bundle, onCreate reads it back, and onViewCreated asks the child map
 * fragment with id map for its map asynchronously. When the map is ready, the callback places a
 * titled marker at the business coordinates and centres the camera there. It also opens an
 * external maps app when the info window is tapped, and reveals the close button, which pops the
 * back stack.
 */
package za.co.immedia.alchemy.ui.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentBusinessMapBinding
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness

class BusinessMap : Fragment() {

    private lateinit var binding: FragmentBusinessMapBinding

    companion object {
        @JvmStatic
        fun newInstance(business: ServiceDirectoryBusiness) =
            BusinessMap().also {
                // The business is kept in the fragment arguments, so a fragment recreated by the
                // system still draws it.
                it.arguments = Bundle().apply { putSerializable("BUSINESS", business) }
            }
    }

    private var business: ServiceDirectoryBusiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the arguments are missing; the map callback then returns early and draws
        // nothing.
        business = arguments?.getSerializable("BUSINESS") as ServiceDirectoryBusiness?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBusinessMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no fragment with id map is in the child manager, the safe call skips getMapAsync and
        // the callback never runs.
        var fragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        fragment?.getMapAsync(callback)
    }

    private val callback = OnMapReadyCallback { googleMap ->
        val business = business ?: return@OnMapReadyCallback

        // Throws if businessLocation is null, while a null latitude or longitude stays null here
        // and falls back to 0.0 below.
        val lat = business.businessLocation!!.latitude?.toDouble()
        val long = business.businessLocation!!.longitude?.toDouble()

        // For example, a present latitude with a null longitude gives LatLng(lat, 0.0).
        val coordinates = LatLng(lat ?: 0.0, long ?: 0.0)
        val marker = googleMap.addMarker(
                MarkerOptions().position(coordinates).title(business.name).snippet(business.address)
        )
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(coordinates))

        // Tapping the info window opens the location in an external maps app
        googleMap.setOnInfoWindowClickListener {
            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                            "geo:0,0?q=" + lat + "," + long + " (" + business.name + ")"
                    )
            )
            startActivity(intent)
        }

        marker?.showInfoWindow()

        // The close button only becomes visible once the map is ready and a business exists,
        // because this runs inside the callback after the early return.
        binding.closeButton.apply {
            this.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            this.visibility = View.VISIBLE
        }
    }

}
