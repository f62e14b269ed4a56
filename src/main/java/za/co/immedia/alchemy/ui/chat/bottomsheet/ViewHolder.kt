package za.co.immedia.alchemy.ui.chat.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.GridItemReactionOptionBinding

/**
 * One cell of the reaction grid in a message's options sheet.
 */
class ViewHolder(val binding: GridItemReactionOptionBinding) : RecyclerView.ViewHolder(binding.root)
