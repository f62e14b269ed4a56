package za.co.immedia.alchemy.cosmos.helper

import android.content.Context
import za.co.immedia.helperkit.helper.AppHelper

class CosmosWidgetHelper {
    companion object {
        /**
         * The signed-in news account's access token, or an empty string when no one is signed in.
         */
        @JvmStatic
        fun getAccessToken(context: Context): String =
            AppHelper.getInstance().getCosmosUser(context)?.token.orEmpty()
    }
}
