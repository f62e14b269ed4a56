package za.co.immedia.alchemy.remote.model.mix

import java.io.Serializable
import za.co.immedia.alchemy.mix.model.MixLayout
import za.co.immedia.alchemy.mix.model.MixUI

/**
 * Settings of one mix tab, read from the tenant resources by TenantConfig, which passes them
 * positionally in this order. Serializable so it can travel in fragment arguments.
 */
data class MixedTabSettings(
    var feed: String = "",
    var secondFeed: String = "",
    var ui: MixUI = MixUI.DEFAULT,
    var layout: MixLayout = MixLayout.DEFAULT,
    var downloads: Boolean = false,
    var trending: Boolean = false,
    var preroll: Boolean = false,
    var telemetry: Boolean = false
) : Serializable
