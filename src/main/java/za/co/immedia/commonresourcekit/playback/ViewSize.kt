package za.co.immedia.commonresourcekit.playback

import android.view.View
import android.view.ViewGroup

/** The view fills its parent (the player in picture-in-picture). */
fun View.matchParent() {
    layoutParams = layoutParams.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

/** The view is as wide as its parent and as tall as its content again. */
fun View.wrapContent() {
    layoutParams = layoutParams.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
