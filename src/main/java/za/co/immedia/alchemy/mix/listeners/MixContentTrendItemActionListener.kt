package za.co.immedia.alchemy.mix.listeners

import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/** A trending item was tapped. */
interface MixContentTrendItemActionListener {
    fun onClickTrendingItem(model: MixContentModel)
}
