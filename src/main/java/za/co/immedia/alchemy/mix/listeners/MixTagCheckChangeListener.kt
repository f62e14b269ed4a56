package za.co.immedia.alchemy.mix.listeners

/** A tag chip was checked or unchecked. */
interface MixTagCheckChangeListener {
    fun onTagCheckChanged(tag: String, isChecked: Boolean)
}
