/*
 * Shows a text description in a fragment. onCreate reads the segment from the arguments,
 * onViewCreated picks a first text from the mix item or the segment, and then a view model shared
 * across the activity replaces that text each time its description changes.
 */
package za.co.immedia.alchemy.mix.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import za.co.immedia.alchemy.databinding.OndemandCategoryDescriptionBinding
import za.co.immedia.alchemy.mix.viewmodels.PlayingItemDescriptionViewModel
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible

class ItemCategoryInformation : BaseFragment() {

    private lateinit var parent: MixFeedMenuModel.Segment
    private var mixItem: MixContentModel? = null
    private lateinit var playingItemDescriptionViewModel: PlayingItemDescriptionViewModel
    private lateinit var binding: OndemandCategoryDescriptionBinding

    companion object {

        /**
         * This factory puts parent in the arguments, which onCreate reads, so a fragment that the
         * system makes anew keeps it.
         */
        fun getInstance(parent: MixFeedMenuModel.Segment): ItemCategoryInformation {
            val information = ItemCategoryInformation()
            information.arguments = Bundle().apply { putSerializable("PARENT", parent) }
            return information
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and the cast fails if "PARENT"
        // is missing, so create the fragment through getInstance.
        parent = requireArguments().getSerializable("PARENT") as MixFeedMenuModel.Segment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OndemandCategoryDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only "Audio" content shows the item's own description with the heading. Any other case,
        // including a null mixItem, shows the segment's description without the heading.
        if (mixItem?.contentType == "Audio") {
            binding.tvDescription.text = mixItem?.meta?.description
            visible(binding.descriptionHeading)
        } else {
            binding.tvDescription.text = parent.description
            gone(binding.descriptionHeading)
        }

        // Because the view model is scoped to the activity, this fragment shares the instance and
        // its description with anything else in that activity that gets it.
        playingItemDescriptionViewModel =
            requireActivity().run { ViewModelProvider(this).get(PlayingItemDescriptionViewModel::class.java) }
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        // A null or empty value hides the text but does not bring the heading back.
        playingItemDescriptionViewModel.description.observe(viewLifecycleOwner) { description ->
            if (!description.isNullOrEmpty()) {
                binding.tvDescription.text = description
                gone(binding.descriptionHeading)
                visible(binding.tvDescription)
            } else {
                binding.tvDescription.text = ""
                gone(binding.tvDescription)
            }
        }

    }

}
