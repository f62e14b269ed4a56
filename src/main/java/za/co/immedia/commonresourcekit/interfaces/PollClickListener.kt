package za.co.immedia.commonresourcekit.interfaces

/** Told which option of a two-option poll was tapped (the option's text). */
interface PollClickListener {
    fun onPollOptionClick(text: CharSequence)
}
