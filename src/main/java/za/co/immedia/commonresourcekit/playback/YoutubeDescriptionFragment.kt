/*
 * Shows a title and a description in two text views of an inflated layout. The companion factory
 * stores both strings in the argument bundle under two keys. onViewCreated reads the same keys
 * back, so the key strings must stay identical in both places. The binding is created in
 * onCreateView, which the fragment lifecycle runs before onViewCreated uses it.
 */
package za.co.immedia.commonresourcekit.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import za.co.immedia.commonresourcekit.databinding.FragmentYoutubeDescriptionBinding

class YoutubeDescriptionFragment : Fragment() {

    private lateinit var binding: FragmentYoutubeDescriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYoutubeDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or a missing key yields an empty string rather than null, so
        // both views always get some text.
        binding.youtubeVideoTitle.text = arguments?.getString("za.co.immedia.alchemy.extra.VIDEO_TITLE") ?: ""
        binding.youtubeVideoDescription.text = arguments?.getString("za.co.immedia.alchemy.extra.VIDEO_DESCRIPTION") ?: ""
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, description: String): YoutubeDescriptionFragment {
            val args = Bundle()
            args.putString("za.co.immedia.alchemy.extra.VIDEO_TITLE", title)
            args.putString("za.co.immedia.alchemy.extra.VIDEO_DESCRIPTION", description)

            val fragment = YoutubeDescriptionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
