package za.co.immedia.commonresourcekit.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The body of a trending row's card. */
class TrendingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
