package za.co.immedia.commonresourcekit.component.chips

/** Told when a chip of a [ChipLayout] is picked or dropped, or a pick goes past the limit. */
interface ChipSelectedListener {
    fun onChipSelected(index: Int)
    fun onChipDeselected(index: Int)
    fun onTooManyChips()
}
