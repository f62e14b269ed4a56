package za.co.immedia.alchemy.mix.listeners

import za.co.immedia.alchemy.remote.model.mix.Child

/** A row of a category level was tapped. */
fun interface MixChildCategorySelectListener {
    fun onChildSelected(child: Child)
}
