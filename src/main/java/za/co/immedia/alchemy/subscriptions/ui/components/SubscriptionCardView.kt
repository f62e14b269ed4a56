package za.co.immedia.alchemy.subscriptions.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The card that holds the user's subscription on the subscriptions screen. */
class SubscriptionCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs)
