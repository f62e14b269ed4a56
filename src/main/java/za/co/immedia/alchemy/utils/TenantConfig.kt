/*
 * Holds one tenant's app configuration as process-wide properties that are filled from Android
 * string and boolean resources. Builder.build reads every resource and copies it into the matching
 * property of the TenantConfig object. Every setter is private, so only code inside this object,
 * meaning the nested Builder, can change a value. Until build runs, the plain properties keep
 * their defaults (false, null or an empty MixedTabSettings), and reading any lateinit property (id
 * or the news fields) throws UninitializedPropertyAccessException. So build has to run before any
 * of these values are read.
 */
package za.co.immedia.alchemy.utils

import android.content.Context
import kotlin.jvm.JvmStatic
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.mix.model.MixLayout
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.models.enums.TenantLoginOptions
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings

object TenantConfig {

    /**
     * Tenant ID
     */
    @JvmStatic
    lateinit var id: String
        /**
         * Declared lateinit instead of nullable, so build must have run before this is read. The
         * only assignment is in Builder.build.
         */
        private set

    /**
     * Google analytics tracking id
     */
    @JvmStatic
    var googleAnalyticsTrackingId: String? = null
        /**
         * Declared nullable, but build assigns the resource string unchanged, so an empty resource
         * leaves "" here rather than null.
         */
        private set

    @JvmStatic
    var appCenterId: String? = null
        private set

    @JvmStatic
    var admobAppKey: String? = null
        private set

    @JvmStatic
    var admobBannerKey: String? = null
        private set

    @JvmStatic
    var admobOpenAppKey: String? = null
        private set

    @JvmStatic
    var admobRewindKey: String? = null
        private set

    @JvmStatic
    var admobInterstitialKey: String? = null
        private set

    @JvmStatic
    var shouldDisplayPhoneIcon: Boolean = false
        private set

    @JvmStatic
    var isEmailRequired: Boolean = false
        private set

    @JvmStatic
    var hasAudioStream: Boolean = false
        private set

    @JvmStatic
    var hasSquareImage: Boolean = false
        private set

    @JvmStatic
    var showMenuOptions: Boolean = false
        private set

    @JvmStatic
    var hasDialerDialog: Boolean = false
        private set

    @JvmStatic
    var hasDislikeReaction: Boolean = false
        private set

    @JvmStatic
    var hasEulaAndAgeRestriction: Boolean = false
        private set

    @JvmStatic
    var hasOneTabForAllChats: Boolean = false
        private set

    @JvmStatic
    var hasPanicButton: Boolean = false
        private set

    @JvmStatic
    var hasPremiumForMixContent: Boolean = false
        private set

    @JvmStatic
    var hasSearchToolIcon: Boolean = false
        private set

    @JvmStatic
    var hasSocialMediaAccountLinks: Boolean = false
        private set

    @JvmStatic
    var hasSubscriptions: Boolean = false
        private set

    @JvmStatic
    var requireLoginWebview1: Boolean = false
        private set

    @JvmStatic
    var requireLoginWebview2: Boolean = false
        private set

    @JvmStatic
    var requireLoginWebview3: Boolean = false
        private set

    @JvmStatic
    var requireLoginWebview4: Boolean = false
        private set

    @JvmStatic
    var requireLoginPlaylist: Boolean = false
        private set

    @JvmStatic
    var hasCaptchaEnabled: Boolean = false
        private set

    @JvmStatic
    var captchaKeyId: String? = null
        private set

    @JvmStatic
    var isPlaylistEnabled: Boolean = false
        private set

    @JvmStatic
    var isGlobalLabsTenant: Boolean = false
        private set

    @JvmStatic
    var shouldLandOnChannels: Boolean = false
        private set

    @JvmStatic
    lateinit var newsBaseUrl: String
        private set

    @JvmStatic
    lateinit var newsConsumerKey: String
        private set

    @JvmStatic
    lateinit var newsPublicationName: String
        private set

    @JvmStatic
    lateinit var newsPublicationName2: String
        private set

    @JvmStatic
    var isCosmosLoginEnabled: Boolean = false
        private set

    @JvmStatic
    var mixTabOne: MixedTabSettings = MixedTabSettings()
        private set

    @JvmStatic
    var mixTabTwo: MixedTabSettings = MixedTabSettings()
        private set

    @JvmStatic
    var mixTabThree: MixedTabSettings = MixedTabSettings()
        private set

    @JvmStatic
    var mixTabFour: MixedTabSettings = MixedTabSettings()
        private set

    @JvmStatic
    var mixTabFive: MixedTabSettings = MixedTabSettings()
        private set

    @JvmStatic
    var isNavDrawerRight: Boolean = false
        private set

    @JvmStatic
    var zallenexChannelId: String? = null
        private set

    @JvmStatic
    var displayHeart: Boolean = false
        private set

    @JvmStatic
    var hasDeviceSecurity: Boolean = false
        private set

    @JvmStatic
    var hasCustomDrawerMenu: Boolean = false
        private set

    @JvmStatic
    var hasThirdPartyLogin: Boolean = false
        private set

    @JvmStatic
    var tenantLoginOptions: String? = null
        private set

    @JvmStatic
    var hasNewChatGroupUI: Boolean = false
        private set

    /**
     * Nested in TenantConfig, so it can use the private setters that no outside code can reach.
     */
    object Builder {

        @JvmStatic
        fun build(context: Context) {
            // with(context.resources) makes the bare getString and getBoolean calls below resolve
            // on Resources.
            with(context.resources) {
                id = getString(R.string.tenant_id)
                googleAnalyticsTrackingId = getString(R.string.tenant_google_analytics_tracking_id)

                appCenterId = getString(R.string.tenant_app_center_app_secret)


                admobAppKey = getString(R.string.admob_app_key)
                val adBanner = getString(R.string.admob_banner_key)
                // Maps an empty string to null. For example, "" gives null and "abc" gives "abc".
                admobBannerKey = if (adBanner.isEmpty()) null else adBanner

                val adResume = getString(R.string.admob_openapp_key)
                admobOpenAppKey = if (adResume.isEmpty()) null else adResume


                val adRewind = getString(R.string.admob_rewind_key)
                admobRewindKey = if (adRewind.isEmpty()) null else adRewind

                val adInterstitial = getString(R.string.admob_interstitial_key)
                // Same empty-to-null rule with the condition inverted. A non-empty key is kept,
                // and "" becomes null.
                admobInterstitialKey = if (adInterstitial.isNotEmpty()) adInterstitial else null


                shouldDisplayPhoneIcon = getBoolean(R.bool.display_phone_icon)
                isEmailRequired = getBoolean(R.bool.email_required)
                hasAudioStream = getBoolean(R.bool.has_audio_stream)
                hasSquareImage = getBoolean(R.bool.has_square_image)
                showMenuOptions = getBoolean(R.bool.show_menu_options)
                hasDialerDialog = getBoolean(R.bool.has_dialer_dialog)
                hasDislikeReaction = getBoolean(R.bool.has_dislike_reaction)
                hasEulaAndAgeRestriction = getBoolean(R.bool.has_eula_and_age_restriction)
                hasOneTabForAllChats = getBoolean(R.bool.has_one_tab_for_all_chats)
                hasPanicButton = getBoolean(R.bool.has_panic_button)
                hasPremiumForMixContent = getBoolean(R.bool.has_premium_for_mix_content)
                hasSearchToolIcon = getBoolean(R.bool.has_search_tool_icon)
                hasSocialMediaAccountLinks = getBoolean(R.bool.has_social_media_account_links)
                hasSubscriptions = getBoolean(R.bool.has_subscriptions)

                isGlobalLabsTenant = getBoolean(R.bool.is_global_labs_tenant)
                shouldLandOnChannels = getBoolean(R.bool.land_on_channels)
                isNavDrawerRight = getBoolean(R.bool.nav_drawer_right)
                displayHeart = getBoolean(R.bool.display_heart_icon)
                hasCustomDrawerMenu = getBoolean(R.bool.custom_drawer_items)


                // These are the only assignments to the lateinit news properties. After this
                // point, reading them no longer throws.
                newsBaseUrl = getString(R.string.NEWS_APP_BASE_URL)
                newsConsumerKey = getString(R.string.NEWS_APP_CONSUMER_KEY)
                newsPublicationName = getString(R.string.NEWS_APP_PUBLICATION)
                newsPublicationName2 = getString(R.string.NEWS_APP_PUBLICATION2)

                requireLoginWebview1 = getBoolean(R.bool.require_login_webview1)
                requireLoginWebview2 = getBoolean(R.bool.require_login_webview2)
                requireLoginWebview3 = getBoolean(R.bool.require_login_webview3)
                requireLoginWebview4 = getBoolean(R.bool.require_login_webview4)

                // Stored unchanged, so a tenant without this channel gets "" and not null.
                zallenexChannelId = getString(R.string.zallenex_channel_id)

                isCosmosLoginEnabled = getBoolean(R.bool.cosmos_login)

                // MixTab One
                val tabOneFeedId = getString(R.string.mix_tab_one_feed_id)
                val tabOneSecondFeedId = getString(R.string.mix_tab_one_second_feed_id)
                val tabOneUI = getString(R.string.mix_tab_one_ui)
                // Enum valueOf needs the exact, case-sensitive constant name. An empty or unknown
                // string throws IllegalArgumentException, which ends build, so tabs two to five
                // and every property set after them keep their previous values.
                val tabOneUIVal = MixUI.valueOf(tabOneUI)
                val tabOneLayout = getString(R.string.mix_tab_one_layout)
                // MixLayout goes through the same strict valueOf lookup, so a layout string that
                // is wrong fails build in the same way.
                val tabOneLayoutVal = MixLayout.valueOf(tabOneLayout)
                val tabOneHasDownloads = getBoolean(R.bool.mix_tab_one_downloads)
                val tabOnesIsTrending = getBoolean(R.bool.mix_tab_one_trending)
                val tabOneHasPreroll = getBoolean(R.bool.mix_tab_one_preroll)
                val tabOneLogMixTelemetry = getBoolean(R.bool.mix_tab_one_telemetry)
                // The arguments are passed by position, so their order decides which constructor
                // parameter each value fills. Swapping two of the booleans would compile without
                // error and still change what the tab does.
                mixTabOne = MixedTabSettings(
                        tabOneFeedId,
                        tabOneSecondFeedId,
                        tabOneUIVal,
                        tabOneLayoutVal,
                        tabOneHasDownloads,
                        tabOnesIsTrending,
                        tabOneHasPreroll,
                        tabOneLogMixTelemetry)

                // MixTab Two
                val tabTwoFeedId = getString(R.string.mix_tab_two_feed_id)
                val tabTwoSecondFeedId = getString(R.string.mix_tab_two_second_feed_id)
                val tabTwoUI = getString(R.string.mix_tab_two_ui)
                // Same strict enum parsing as tab one. A bad mix_tab_two_ui value stops build
                // here, after mixTabOne is already set.
                val tabTwoUIVal = MixUI.valueOf(tabTwoUI)
                val tabTwoLayout = getString(R.string.mix_tab_two_layout)
                val tabTwoLayoutVal = MixLayout.valueOf(tabTwoLayout)
                val tabTwoHasDownloads = getBoolean(R.bool.mix_tab_two_downloads)
                val tabTwoIsTrending = getBoolean(R.bool.mix_tab_two_trending)
                val tabTwoHasPreroll = getBoolean(R.bool.mix_tab_two_preroll)
                val tabTwoLogMixTelemetry = getBoolean(R.bool.mix_tab_two_telemetry)
                // Built with the same eight-value sequence as tab one, read from the mix_tab_two_*
                // resources.
                mixTabTwo = MixedTabSettings(
                        tabTwoFeedId,
                        tabTwoSecondFeedId,
                        tabTwoUIVal,
                        tabTwoLayoutVal,
                        tabTwoHasDownloads,
                        tabTwoIsTrending,
                        tabTwoHasPreroll,
                        tabTwoLogMixTelemetry)

                // MixTab Three
                val tabThreeFeedId = getString(R.string.mix_tab_three_feed_id)
                val tabThreeSecondFeedId = getString(R.string.mix_tab_three_second_feed_id)
                val tabThreeUI = getString(R.string.mix_tab_three_ui)
                // An invalid value here leaves mixTabThree, mixTabFour, mixTabFive and all later
                // flags unchanged.
                val tabThreeUIVal = MixUI.valueOf(tabThreeUI)
                val tabThreeLayout = getString(R.string.mix_tab_three_layout)
                val tabThreeLayoutVal = MixLayout.valueOf(tabThreeLayout)
                val tabThreeHasDownloads = getBoolean(R.bool.mix_tab_three_downloads)
                val tabThreeIsTrending = getBoolean(R.bool.mix_tab_three_trending)
                val tabThreeHasPreroll = getBoolean(R.bool.mix_tab_three_preroll)
                val tabThreeLogMixTelemetry = getBoolean(R.bool.mix_tab_three_telemetry)
                mixTabThree = MixedTabSettings(
                        tabThreeFeedId,
                        tabThreeSecondFeedId,
                        tabThreeUIVal,
                        tabThreeLayoutVal,
                        tabThreeHasDownloads,
                        tabThreeIsTrending,
                        tabThreeHasPreroll,
                        tabThreeLogMixTelemetry)

                // MixTab Four
                val tabFourFeedId = getString(R.string.mix_tab_four_feed_id)
                val tabFourSecondFeedId = getString(R.string.mix_tab_four_second_feed_id)
                val tabFourUI = getString(R.string.mix_tab_four_ui)
                // Tab four uses the same strict parsing, so each tab's UI and layout strings must
                // exactly match constant names in MixUI and MixLayout.
                val tabFourUIVal = MixUI.valueOf(tabFourUI)
                val tabFourLayout = getString(R.string.mix_tab_four_layout)
                val tabFourLayoutVal = MixLayout.valueOf(tabFourLayout)
                val tabFourHasDownloads = getBoolean(R.bool.mix_tab_four_downloads)
                val tabFourIsTrending = getBoolean(R.bool.mix_tab_four_trending)
                val tabFourHasPreroll = getBoolean(R.bool.mix_tab_four_preroll)
                val tabFourLogMixTelemetry = getBoolean(R.bool.mix_tab_four_telemetry)

                mixTabFour = MixedTabSettings(
                        tabFourFeedId,
                        tabFourSecondFeedId,
                        tabFourUIVal,
                        tabFourLayoutVal,
                        tabFourHasDownloads,
                        tabFourIsTrending,
                        tabFourHasPreroll,
                        tabFourLogMixTelemetry)

                // MixTab Five
                val tabFiveFeedId = getString(R.string.mix_tab_five_feed_id)
                val tabFiveSecondFeedId = getString(R.string.mix_tab_five_second_feed_id)
                val tabFiveUI = getString(R.string.mix_tab_five_ui)
                // Tab five is parsed last. Its valueOf calls are the last ones in build that can
                // throw IllegalArgumentException, and only the getString and getBoolean calls
                // after it can still throw.
                val tabFiveUIVal = MixUI.valueOf(tabFiveUI)
                val tabFiveLayout = getString(R.string.mix_tab_five_layout)
                val tabFiveLayoutVal = MixLayout.valueOf(tabFiveLayout)
                val tabFiveHasDownloads = getBoolean(R.bool.mix_tab_five_downloads)
                val tabFiveIsTrending = getBoolean(R.bool.mix_tab_five_trending)
                val tabFiveHasPreroll = getBoolean(R.bool.mix_tab_five_preroll)
                val tabFiveLogMixTelemetry = getBoolean(R.bool.mix_tab_five_telemetry)

                mixTabFive = MixedTabSettings(
                        tabFiveFeedId,
                        tabFiveSecondFeedId,
                        tabFiveUIVal,
                        tabFiveLayoutVal,
                        tabFiveHasDownloads,
                        tabFiveIsTrending,
                        tabFiveHasPreroll,
                        tabFiveLogMixTelemetry)

                // These flags are set only after all five tabs parse, so a bad tab value leaves
                // them at false (or at their earlier values).
                hasDeviceSecurity = getBoolean(R.bool.has_device_security)
                hasThirdPartyLogin = getBoolean(R.bool.has_third_party_login)
                hasNewChatGroupUI = getBoolean(R.bool.has_new_chat_group_ui)

                // Read on its own, without depending on isPlaylistEnabled, so the two flags can be
                // true or false in any combination.
                requireLoginPlaylist = getBoolean(R.bool.require_login_playlist)

                isPlaylistEnabled = getBoolean(R.bool.is_playlist_enabled)

                val loginOption = getString(R.string.tenant_login_option)
                // The empty case falls back to the enum constant's name, for example "" gives
                // "Phone". Any non-empty value is stored as is and is not checked against
                // TenantLoginOptions, unlike the mix tab strings that go through valueOf.
                tenantLoginOptions = if (loginOption.isEmpty()) TenantLoginOptions.Phone.name else loginOption


                // The last two values are set at the end of build, so they are the first to stay
                // unchanged if any earlier step throws.
                hasCaptchaEnabled = getBoolean(R.bool.has_recaptcha_enabled)
                // Stored unchanged from the resource. An empty site key stays "" and is not turned
                // into null.
                captchaKeyId = getString(R.string.captcha_site_key_id)

            }
        }
    }
}
