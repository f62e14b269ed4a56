package za.co.immedia.alchemy.mix.listeners

import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/** What a mix feed row reports to its screen. */
interface MixContentItemActionListener {
    fun onClick(position: Int, model: MixContentModel)
    fun onClickOptionsButton(model: MixContentModel, holder: MixViewHolder)
    fun onItemMove(fromPosition: Int, toPosition: Int, playing: Boolean)
    /** Returns true when the reaction was sent, so the row may show it. */
    fun onReact(model: MixContentModel, liked: Boolean): Boolean
}
