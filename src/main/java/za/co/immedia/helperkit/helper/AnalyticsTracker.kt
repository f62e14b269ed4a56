/*
 * Turns app actions and screen changes into Matomo analytics hits through one shared instance that
 * init creates. Most public send methods pick a category, event name and action, usually from
 * Constants and sometimes from a caller value such as a URL, id or name. They pass these to
 * sendEvent, which drops the call when the name or action is empty and hands the rest to
 * sendMatomoEvent. Screen methods go through sendScreen, which lowercases the name and replaces
 * spaces before sendMatomoScreenView adds its prefix, while media tracking builds a TrackMe with
 * custom parameters instead. All three sendMatomo methods return silently when the tracker given
 * to init was null, so callers need no null checks of their own.
 */
package za.co.immedia.helperkit.helper

import android.content.Context
import android.text.TextUtils
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import java.util.Locale

/**
 * Class to wrap all the calls to the analytics framework.
 */
class AnalyticsTracker private constructor(private val matomoTracker: Tracker?, context: Context) {

    /**
     * Track screen view event on Matomo
     * @param screenName Screen display name
     */
    private fun sendMatomoScreenView(screenName: String) {
        // A null tracker means analytics are off for the life of this instance, because init keeps
        // the first tracker it was given and never replaces it.
        if (matomoTracker == null) {
            return
        }
        // This repeats the space replacement that sendScreen already applied, so names that arrive
        // here directly are normalized as well; on an already normalized name it changes nothing.
        var sName = screenName.replace(" ", "_")
        // The prefix is added only once, so a name that already starts with it is left as is. For
        // example, "My Profile" becomes "my_profile" in sendScreen and "screen_my_profile" here,
        // and "screen_home" passes through unchanged.
        if (!sName.startsWith("screen_")) {
            sName = "screen_$sName"
        }

        // The same string is sent as both the screen path and the title. The hit is queued on the
        // tracker passed in, which decides when it is actually dispatched.
        TrackHelper.track()
            .screen(sName)
            .title(sName)
            .with(matomoTracker)
    }

    /**
     * Send Matomo event
     * @param category Category descriptor; when empty, the event name is used as category
     * @param eventAction Event action
     * @param eventName Event name
     * @param mEventPath Optional path sent with the event
     */
    private fun sendMatomoEvent(category: String, eventAction: String, eventName: String, mEventPath: String?) {
        // The same tracker guard as the screen path applies here: when no tracker was given, every
        // event is dropped without error.
        if (matomoTracker == null) {
            return
        }
        // An empty category is the heartbeat case. The event name takes the category slot, the
        // action stays the action, and no separate name is attached.
        if (category == "") {
            // No path is attached in this branch, even if mEventPath is set, because only the
            // third branch calls path().
            TrackHelper.track().event(eventName, eventAction).with(matomoTracker)
        } else if(mEventPath == null){
            // This branch is the one most events take, since most callers pass null for the path.
            TrackHelper.track()
                .event(category, eventAction)
                .name(eventName)
                .with(matomoTracker)
        } else {
            // An empty-string path is not null, so it still lands in this branch and is sent as an
            // empty path.
            TrackHelper.track()
                .event(category, eventAction)
                .name(eventName)
                .path(mEventPath)
                .with(matomoTracker)
        }
    }


    /**
     * Each of the eight values is stored in the TrackMe under its own Constants key, so the keys,
     * not the parameter order, decide where each value ends up on the server.
     */
    fun sendMatomoMediaEvent(
        maID: String,
        maTI: String,
        maRE: String,
        maMT: String,
        maPN: String,
        maLE: String,
        maST: String,
        maPS: String) {
        if (matomoTracker == null) {
            return
        }
        // A fresh TrackMe per call keeps one media hit's parameters from leaking into the next
        // one.
        val me: TrackMe = TrackMe()
        me.set(Constants.CATEGORY_MA_ID, maID)
        me.set(Constants.CATEGORY_MA_TI, maTI)
        me.set(Constants.CATEGORY_MA_RE, maRE)
        me.set(Constants.CATEGORY_MA_MT, maMT)
        me.set(Constants.CATEGORY_MA_PN, maPN)
        me.set(Constants.CATEGORY_MA_LE, maLE)
        me.set(Constants.CATEGORY_MA_ST, maST)
        me.set(Constants.CATEGORY_MA_PS, maPS)

        // This screen name skips sendMatomoScreenView, so it is sent exactly as written, with its
        // capital letter and without the lowercase "screen_" prefix that other screens get. The
        // title is deliberately empty.
        TrackHelper.track(me)
            .screen("Screen_player")
            .title("")
            .with(matomoTracker)
    }


    //region GENERAL
    fun sendScreen(screenName: String) {
        // Empty or null-equivalent names are dropped here, before normalization, so no hit carries
        // a bare prefix.
        if (TextUtils.isEmpty(screenName))
            return

        // Normalization happens before the prefix check. A name such as "Screen_Home" is
        // lowercased to "screen_home" first, so the prefix check then matches and no second prefix
        // is added.
        sendMatomoScreenView(getScreenNameForAnalytics(screenName))
    }

    /**
     * This variant takes a non-null action, so it needs no assertion. It forwards to
     * sendMatomoEvent the same way sendEvent does.
     */
    private fun sendEventTest(category: String, eventName: String, eventAction: String, mEventPath: String?, mEventLabel: String?) {
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventAction))
            return

        sendMatomoEvent(category, eventAction, eventName, mEventPath)
    }

    /**
     * The parameters are ordered as category, name, action, but sendMatomoEvent takes category,
     * action, name, so the swap on the call below is intended. mEventPath is the only optional
     * value forwarded.
     */
    private fun sendEvent(category: String, eventName: String, eventAction: String?, mEventPath: String?, mEventLabel: String?) {
        // The event is dropped if either the name or the action is null or empty. Callers that
        // pass a caller-supplied value as the action, such as a URL or message id, are silently
        // skipped when that value is empty.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventAction))
            return

        // The guard above has already returned when eventAction is null, so the non-null assertion
        // cannot throw at this point.
        sendMatomoEvent(category, eventAction!!, eventName, mEventPath)
    }
    //endregion


    //region SCREENS
    fun sendScreenChat(chatScreenName: String?) {
        // With a chat name, the screen becomes the messages constant plus an underscore and the
        // name; without one, it is the bare messages constant.
        val sName = if (!TextUtils.isEmpty(chatScreenName)) {
            // The whole string is normalized here and again in sendScreen, which gives the same
            // result both times. For example, a chat named "Team A" ends up as the lowercased
            // messages constant followed by "_team_a".
            getScreenNameForAnalytics(Constants.SCREEN_NAME_MESSAGES + "_" + chatScreenName!!)
        } else {
            Constants.SCREEN_NAME_MESSAGES
        }
        sendScreen(sName)
    }


    fun sendScreenChatInformation() {
        sendScreen(Constants.SCREEN_NAME_INFORMATION)
    }

    fun sendScreenVideos() {
        sendScreen(Constants.SCREEN_NAME_VIDEOS)
    }

    fun sendScreenSearch() {
        sendScreen(Constants.SCREEN_NAME_SEARCH)
    }

    fun sendScreenRegistration() {
        sendScreen(Constants.SCREEN_NAME_REGISTRATION)

    }

    fun sendScreenLogin() {
        sendScreen(Constants.SCREEN_NAME_LOGIN)

    }

    fun sendScreenConfirmOTP() {
        sendScreen(Constants.SCREEN_NAME_CONFIRM_OTP)

    }

    fun sendScreenProfile() {
        sendScreen(Constants.SCREEN_NAME_PROFILE)
    }

    fun sendScreenCampaign() {
        sendScreen(Constants.SCREEN_NAME_CAMPAIGN)
    }

    fun sendScreenCredits() {
        sendScreen(Constants.SCREEN_NAME_CREDITS)
    }


    //ONBOARDING SCREENS
    fun sendScreenOnboardingFeature(screenName: String) {
        // An empty feature name returns early, so no hit is sent with a trailing underscore and
        // nothing after it.
        if (TextUtils.isEmpty(screenName))
            return

        // The feature name is appended after an underscore. sendScreen then lowercases the result
        // and replaces its spaces, so "Live Chat" becomes "live_chat" after the constant.
        val featureScreenName = String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_FEATURE, screenName)
        sendScreen(featureScreenName)
    }

    fun sendScreenOnboardingConnectLogin() {
        // The connect screens use a fixed suffix, and each of the four methods differs only in
        // that suffix.
        val screenName = String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_CONNECT, "login")
        sendScreen(screenName)
    }


    fun sendScreenOnboardingConnectRegister() {
        val screenName = String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_CONNECT, "register")
        sendScreen(screenName)
    }


    fun sendScreenOnboardingConnectOtp() {
        val screenName = String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_CONNECT, "otp")
        sendScreen(screenName)
    }


    fun sendScreenOnboardingConnectProfile() {
        val screenName = String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_CONNECT, "profile")
        sendScreen(screenName)
    }

    //endregion

    //region ONBOARDING EVENT
    fun sendEventOnboardingCompleteFeatures() {
    }

    fun sendEventOnboardingCompleteGroupsAlerts() {
    }

    fun sendEventOnboardingSkipGroupsAlerts() {
    }

    fun sendEventOnboardingCompleteConnect() {
    }

    fun sendEventOnboardingSkipFeatures() {
    }

    fun sendEventOnboardingSkipConnect() {
    }

    fun sendEventOnboardingSkip() {
        // This is a fixed-value event, so it is sent whenever the tracker exists and the two
        // constants are non-empty.
        sendEvent(Constants.CATEGORY_ONBOARDING_EVENT, Constants.EVENT_NAME_ONBOARDING, Constants.EVENT_ACTION_SKIP_ONBOARDING, null, null)
    }
    //endregion

    //region ONBOARDING SHOW EVENT
    fun sendEventOnboardingShow() {
        sendEvent(Constants.CATEGORY_ONBOARDING_EVENT, Constants.EVENT_NAME_ONBOARDING_SHOW, Constants.EVENT_ACTION_ONBOARDING_SCREEN_NAME, null, null)
    }
    //endregion


    //region TERMS EVENT

    fun sendEventTerms() {
    }
    //endregion

    //region TERMS EVENT
    fun sendEventShowTerms() {
        sendEvent(Constants.CATEGORY_TERM_EVENT, Constants.EVENT_NAME_SHOW_TERMS, Constants.EVENT_ACTION_SHOW_TERMS, null, null)
    }

    //endregion


    //region SHARE EVENT
    fun sendEventShare(shareUrl: String) {
        if (TextUtils.isEmpty(shareUrl)) {
            return
        }
    }
    //endregion


    //region LIVE_STREAM EVENTS
    fun sendEventAudioLiveStart() {
        sendEvent(Constants.CATEGORY_LIVE_STREAM_EVENTS, Constants.EVENT_NAME_EVENT_LIVE_STREAM, Constants.EVENT_ACTION_AUDIO_LIVE_START, null, null)
    }

    fun sendEventLiveStart() {
        sendEvent(Constants.CATEGORY_LIVE_STREAM_EVENTS, Constants.EVENT_NAME_EVENT_LIVE_STREAM, Constants.EVENT_ACTION_LIVE_START, null, null)
    }

    fun sendEventAudioLiveStop() {
        sendEvent(Constants.CATEGORY_LIVE_STREAM_EVENTS, Constants.EVENT_NAME_EVENT_LIVE_STREAM, Constants.EVENT_ACTION_AUDIO_LIVE_STOP, null, null)
    }

    fun sendEventAudioReconnect() {
        sendEvent(Constants.CATEGORY_LIVE_STREAM_EVENTS, Constants.EVENT_NAME_EVENT_LIVE_STREAM, Constants.EVENT_ACTION_RECONNECT, null, null)
    }
    //endregion

    //region CREDITS EVENTS
    fun sendEventCreditsWebsite() {
    }

    fun sendEventCreditsTwitter() {
        sendEvent(Constants.CATEGORY_CREDITS_EVENTS, Constants.EVENT_NAME_CREDITS_VIEW, Constants.EVENT_ACTION_CREDITS_TWITTER, null, null)
    }

    fun sendEventCreditsFacebook() {
        sendEvent(Constants.CATEGORY_CREDITS_EVENTS, Constants.EVENT_NAME_CREDITS_VIEW, Constants.EVENT_ACTION_CREDITS_FACEBOOK, null, null)
    }

    fun sendEventCreditsInstagram() {
        sendEvent(Constants.CATEGORY_CREDITS_EVENTS, Constants.EVENT_NAME_CREDITS_VIEW, Constants.EVENT_ACTION_CREDITS_INSTAGRAM, null, null)
    }

    fun sendEventCreditsImmediaWebsite() {
        sendEvent(Constants.CATEGORY_CREDITS_EVENTS, Constants.EVENT_NAME_CREDITS_VIEW, Constants.EVENT_ACTION_CREDITS_IMMEDIA_WEBSITE, null, null)
    }

    fun sendEventCreditsShow() {
        sendEvent(Constants.CATEGORY_CREDITS_EVENTS, Constants.EVENT_NAME_CREDITS_VIEW, Constants.EVENT_ACTION_CREDITS_SHOW, null, null)
    }

    //endregion

    //region NEWS EVENT

    fun sendEventNews(newsUrl: String) {
        if (TextUtils.isEmpty(newsUrl)) {
            return
        }

        sendEvent(Constants.CATEGORY_NEWS_EVENT, Constants.EVENT_NAME_SHOW_NEWS_DETAILS, newsUrl, null, null)
    }
    //endregion

    //region LATEST EVENT
    fun sendEventLatest(latestUrl: String) {
        if (TextUtils.isEmpty(latestUrl)) {
            return
        }

        sendEvent(Constants.CATEGORY_LATEST_EVENT, Constants.EVENT_NAME_SHOW_LATEST_DETAILS, latestUrl, null, null)
    }
    //endregion

    //region CAMPAIGN EVENT
    fun sendEventHeartBeat() {
        // An empty category routes this event to the first branch of sendMatomoEvent, where the
        // heartbeat name is used as the category and no event name is sent.
        sendEvent( "", Constants.EVENT_NAME_HEARTBEAT, Constants.EVENT_ACTION_HEARTBEAT, null,null)
    }

    fun sendEventCampaignMenuPressed() {
        sendEvent(Constants.EVENT_CAMPAIGN_CATEGORY, Constants.EVENT_NAME_CAMPAIGN_SHOW_BUTTON, Constants.EVENT_ACTION_BUTTON_PRESSED, null, null)
    }

    fun sendEventCampaignAction(linkId: Int) {
        // The link id is sent as the action in its decimal form, so a link id of 42 produces the
        // action "42".
        val actionCampaignValue = linkId.toString()
        if (TextUtils.isEmpty(actionCampaignValue)) {
            return
        }
        sendEvent(Constants.EVENT_CAMPAIGN_CATEGORY, Constants.EVENT_NAME_CAMPAIGN_BUTTON_LINK_PRESSED, actionCampaignValue, null, null)
    }

    fun sendEventCampaignDismissButton() {
        sendEvent(Constants.EVENT_CAMPAIGN_CATEGORY, Constants.EVENT_NAME_CAMPAIGN_DISMISS, Constants.EVENT_ACTION_BUTTON_PRESSED, null, null)
    }

    fun sendEventCampaignDismissImage() {
        sendEvent(Constants.EVENT_CAMPAIGN_CATEGORY, Constants.EVENT_NAME_CAMPAIGN_DISMISS, Constants.EVENT_ACTION_CAMPAIGN_IMAGE_PRESSED, null, null)
    }

    fun sendEventCampaignShow(campaignId: String) {
        // The campaign id becomes the action, so an empty id is dropped by sendEvent without any
        // log.
        sendEvent(Constants.EVENT_CAMPAIGN_CATEGORY, Constants.EVENT_NAME_CAMPAIGN_SHOW, campaignId, null, null)
    }

    //endregion


    //region COMPETITIONS EVENT
    fun sendEventCompetitions(competitionUrl: String) {
        if (TextUtils.isEmpty(competitionUrl)) {
            return
        }
        // The URL is sent as the event action as well as the event name
        sendEvent(Constants.EVENT_WIN, competitionUrl, competitionUrl, null, null)
    }

    //endregion

    //region WIN EVENT
    fun sendEventWin() {
        sendEvent(Constants.CATEGORY_WIN_EVENT_CATEGORY, Constants.EVENT_NAME_WIN_SHOW_DETAIL, Constants.EVENT_ACTION_WIN_SHOW, null, null)
    }

    //endregion

    //region SERVICE DIRECTORY EVENTS
    fun sendEventBusinessEmail(businessName: String) {
        // For the service directory events, the business or category name travels as the event
        // path, not as the name or action.
        sendEvent(Constants.SERVICE_DIRECTORY_EVENT_CATEGORY, Constants.EVENT_NAME_SERVICE_DIRECTORY, Constants.EVENT_ACTION_SERVICE_DIRECTORY_EMAIL, businessName, null)
    }

    fun sendEventBusinessCall(businessName: String) {
        sendEvent(Constants.SERVICE_DIRECTORY_EVENT_CATEGORY, Constants.EVENT_NAME_SERVICE_DIRECTORY, Constants.EVENT_ACTION_SERVICE_DIRECTORY_PHONE, businessName, null)
    }

    fun sendEventBusinessShare(businessName: String) {
        sendEvent(Constants.SERVICE_DIRECTORY_EVENT_CATEGORY, Constants.EVENT_NAME_SERVICE_DIRECTORY, Constants.EVENT_ACTION_SERVICE_DIRECTORY_SHARE, businessName, null)
    }

    fun sendEventBusinessCategory(categoryName: String) {
        sendEvent(Constants.SERVICE_DIRECTORY_EVENT_CATEGORY, Constants.EVENT_NAME_SERVICE_DIRECTORY, Constants.EVENT_ACTION_SERVICE_DIRECTORY_OPEN_CATEGORY, categoryName, null)
    }

    fun sendEventBusinessLike(businessName: String) {
        sendEvent(Constants.SERVICE_DIRECTORY_EVENT_CATEGORY, Constants.EVENT_NAME_SERVICE_DIRECTORY, Constants.EVENT_ACTION_SERVICE_DIRECTORY_LIKE, businessName, null)
    }

    fun sendEventServiceDirectoryShowDetail(businessName: String) {
        // Here, unlike its neighbours, the business name is the action rather than the path, so an
        // empty name drops the event.
        sendEvent(Constants.SERVICE_DIRECTORY_EVENT_CATEGORY, Constants.EVEN_NAME_SERVICE_DIRECTORY_SHOW_DETAIL, businessName, null, null)
    }
    //endregion

    //region CALL EVENT
    fun sendEventPhone(dialBoardItemId: String) {
        // An id supplied by the caller replaces the generic call action. With an empty or null id,
        // the fixed constant is sent instead, so a call is always recorded.
        if (!TextUtils.isEmpty(dialBoardItemId)) {
            sendEvent(Constants.CALL_EVENT_CATEGORY, Constants.EVENT_NAME_CALL, dialBoardItemId, null, null)
        } else {
            sendEvent(Constants.CALL_EVENT_CATEGORY, Constants.EVENT_NAME_CALL, Constants.EVENT_ACTION_CALL, null, null)
        }
    }
    //endregion


    //region AUDIO REWIND EVENT
    fun sendEventAudioRewindStart(rewindUrl: String) {
        if (TextUtils.isEmpty(rewindUrl)) {
            return
        }
        // The four rewind events share one category and differ only in the event name. Each sends
        // the rewind URL as the action once the empty check has passed.
        sendEvent(Constants.AUDIO_REWIND_EVENT_CATEGORY, Constants.EVENT_NAME_AUDIO_REWIND_START, rewindUrl, null, null)
    }

    fun sendEventAudioRewindStop(rewindUrl: String) {
        if (TextUtils.isEmpty(rewindUrl)) {
            return
        }
        sendEvent(Constants.AUDIO_REWIND_EVENT_CATEGORY, Constants.EVENT_NAME_AUDIO_REWIND_STOP, rewindUrl, null, null)
    }

    fun sendEventAudioRewindEnd(rewindUrl: String) {
        if (TextUtils.isEmpty(rewindUrl)) {
            return
        }
        sendEvent(Constants.AUDIO_REWIND_EVENT_CATEGORY, Constants.EVENT_NAME_AUDIO_REWIND_END, rewindUrl, null, null)
    }

    fun sendEventAudioRewindProgress50(rewindUrl: String) {
        if (TextUtils.isEmpty(rewindUrl)) {
            return
        }
        sendEvent(Constants.AUDIO_REWIND_EVENT_CATEGORY, Constants.EVENT_NAME_AUDIO_REWIND_PROGRESS_50, rewindUrl, null, null)
    }
    //endregion


    //region EVENTS
    fun sendEventLogout() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_LOGOUT, null, null)
    }

    fun sendEventMenuOpenChat() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_OPEN_CHAT, null, null)
    }

    fun sendEventMenuTermsAndConditions() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_TERMS_AND_CONDITIONS, null, null)
    }

    fun sendEventMenuRequestSupport() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_REQUEST_SUPPORT, null, null)
    }

    fun sendEventMenuCredits() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_CREDITS, null, null)
    }

    fun sendEventMenuAppOverview() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_APP_OVERVIEW, null, null)
    }

    fun sendEventMenuGroupsAndAlerts() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_GROUPS_AND_ALERTS, null, null)
    }

    fun sendEventMenuSignIn() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_SIGN_IN, null, null)
    }

    fun sendEventMenuProfile() {
        sendEvent(Constants.MENU_EVENT_CATEGORY, Constants.EVENT_NAME_MENU_SHOW, Constants.EVENT_ACTION_MENU_PROFILE, null, null)
    }

    fun sendEventConciergePressed() {
        sendEvent(Constants.CATEGORY_EVENT_CONCIERGE_BUTTON, Constants.EVENT_NAME_CONCIERGE_BUTTON, Constants.EVENT_ACTION_CONCIERGE_PRESSED, null, null)
    }

    fun sendEventConciergeActivated() {
        sendEvent(Constants.CATEGORY_EVENT_CONCIERGE_BUTTON, Constants.EVENT_NAME_CONCIERGE_BUTTON, Constants.EVENT_ACTION_CONCIERGE_ACTIVATED, null, null)
    }

    fun sendEventConciergeCancelled() {
        sendEvent(Constants.CATEGORY_EVENT_CONCIERGE_BUTTON, Constants.EVENT_NAME_CONCIERGE_BUTTON, Constants.EVENT_ACTION_CONCIERGE_CANCELLED, null, null)
    }

    fun sendEventUserLogout() {
        sendEvent(Constants.CATEGORY_EVENT_USER, Constants.EVENT_NAME_USER_LOGOUT, Constants.EVENT_ACTION_USER_LOGOUT, null, null)
    }

    fun sendEventUserLogin() {
        sendEvent(Constants.CATEGORY_EVENT_USER, Constants.EVENT_NAME_USER_LOGOIN, Constants.EVENT_ACTION_USER_LOGIN, null, null)
    }

    fun sendEventChatGroup(groupName: String) {
        if (TextUtils.isEmpty(groupName)) {
            return
        }

        sendEvent(Constants.CATEG0RY_EVENT_GROUP_CHAT, Constants.EVENT_NAME_ACTION_VIEW_CHATS, groupName, null, null)
    }

    //region VIDEO EVENT
    fun sendEventVideoClicked(url: String) {
        // There is no local empty check here; an empty URL is still dropped, but by the action
        // guard in sendEvent.
        sendEvent(Constants.CATEGORY_VIDEO_EVENT, Constants.EVENT_NAME_Video_CLICKED, url, null, null)
    }
    //endregion

    //region SHARE_VIDEO_EVENT
    fun sendEventShareAudioOut() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_OUT, Constants.EVENT_ACTION_SHARE_AUDIO_OUT, null, null)
    }

    fun sendEventShareImageOut() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_OUT, Constants.EVENT_ACTION_SHARE_IMAGE_OUT, null, null)
    }

    fun sendEventShareVideoOut() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_OUT, Constants.EVENT_ACTION_SHARE_VIDEO_OUT, null, null)
    }

    fun sendEventShareTextOut() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_OUT, Constants.EVENT_ACTION_SHARE_TEXT_OUT, null, null)
    }

    fun sendEventShareAudioRewindOut() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_OUT, Constants.EVENT_ACTION_SHARE_AUDIO_REWIND_OUT, null, null)
    }

    fun sendEventShareURLOut() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_OUT, Constants.EVENT_ACTION_SHARE_URL_OUT, null, null)
    }

    fun sendEventShareCancel() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_OUT, Constants.EVENT_ACTION_SHARE_CANCEL, null, null)
    }

    fun sendEventShareAudioIn() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_IN, Constants.EVENT_ACTION_SHARE_AUDIO_IN, null, null)
    }

    fun sendEventShareImageIn() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_IN, Constants.EVENT_ACTION_SHARE_IMAGE_IN, null, null)
    }

    fun sendEventShareVideoIn() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_IN, Constants.EVENT_ACTION_SHARE_VIDEO_IN, null, null)
    }

    fun sendEventShareTextIn() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_IN, Constants.EVENT_ACTION_SHARE_TEXT_IN, null, null)
    }

    fun sendEventShareAudioRewindIn() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_IN, Constants.EVENT_ACTION_SHARE_AUDIO_REWIND_IN, null, null)
    }

    fun sendEventShareURLIn() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_IN, Constants.EVENT_ACTION_SHARE_URL_IN, null, null)
    }

    fun sendEventShareGoToGroup() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_IN, Constants.EVENT_ACTION_SHARE_GO_TO_GROUP, null, null)
    }

    fun sendEventShareSelectGroup() {
        sendEvent(Constants.CATEGORY_SHARE_EVENT, Constants.EVENT_NAME_SHARE_IN, Constants.EVENT_ACTION_SHARE_SELECT_GROUP, null, null)
    }
    //endregion

    //region CHAT EVENTS
    fun sendEventChatAudio() {
        sendEvent(Constants.CATEG0RY_CHAT_MESSAGES_EVENT, Constants.EVENT_NAME_EVENT_CHAT_SEND, Constants.EVENT_ACTION_SEND_AUDIO, null, null)
    }

    fun sendEventChatVideo() {
        sendEvent(Constants.CATEG0RY_CHAT_MESSAGES_EVENT, Constants.EVENT_NAME_EVENT_CHAT_SEND, Constants.EVENT_ACTION_SEND_VIDEO, null, null)
    }

    fun sendEventChatImage() {
        sendEvent(Constants.CATEG0RY_CHAT_MESSAGES_EVENT, Constants.EVENT_NAME_EVENT_CHAT_SEND, Constants.EVENT_ACTION_SEND_IMAGE, null, null)
    }

    fun sendEventChatText() {
        sendEvent(Constants.CATEG0RY_CHAT_MESSAGES_EVENT, Constants.EVENT_NAME_EVENT_CHAT_SEND, Constants.EVENT_ACTION_SEND_TEXT, null, null)
    }

    fun sendEventChatFile() {
        sendEvent(Constants.CATEG0RY_CHAT_MESSAGES_EVENT, Constants.EVENT_NAME_EVENT_CHAT_SEND, Constants.EVENT_ACTION_SEND_FILE, null, null)
    }

    fun sendEventChatHashTags() {
        sendEvent(Constants.CATEG0RY_CHAT_MESSAGES_EVENT, Constants.EVENT_NAME_EVENT_CHAT_SEND, Constants.EVENT_ACTION_SEND_HASH_TAG, null, null)
    }

    fun sendEventChatURL() {
        sendEvent(Constants.CATEG0RY_CHAT_MESSAGES_EVENT, Constants.EVENT_NAME_EVENT_CHAT_SEND, Constants.EVENT_ACTION_SEND_URL, null, null)
    }

    fun sendEventChatReply(messageID: String) {
        // The message id is the action for every message-interaction event, and the event name
        // tells reply, forward, delete, pin, unpin, lock and unlock apart.
        sendEvent(Constants.MESSAGE_INTERACTION_EVENT_CATEGORY, Constants.EVENT_MESSAGE_INTERACTION_REPLY, messageID, null, null)
    }

    fun sendEventChatForward(messageID: String) {
        sendEvent(Constants.MESSAGE_INTERACTION_EVENT_CATEGORY, Constants.EVENT_MESSAGE_INTERACTION_FORWARD, messageID, null, null)
    }

    fun sendEventChatDelete(messageID: String) {
        sendEvent(Constants.MESSAGE_INTERACTION_EVENT_CATEGORY, Constants.EVENT_MESSAGE_INTERACTION_DELETE, messageID, null, null)
    }

    fun sendEventChatPin(messageID: String) {
        sendEvent(Constants.MESSAGE_INTERACTION_EVENT_CATEGORY, Constants.EVENT_MESSAGE_INTERACTION_PIN, messageID, null, null)
    }

    fun sendEventChatUnpin(messageID: String) {
        sendEvent(Constants.MESSAGE_INTERACTION_EVENT_CATEGORY, Constants.EVENT_MESSAGE_INTERACTION_UNPIN, messageID, null, null)
    }

    fun sendEventChatLock(messageID: String) {
        sendEvent(Constants.MESSAGE_INTERACTION_EVENT_CATEGORY, Constants.EVENT_MESSAGE_INTERACTION_LOCK, messageID, null, null)
    }

    fun sendEventChatUnlock(messageID: String) {
        sendEvent(Constants.MESSAGE_INTERACTION_EVENT_CATEGORY, Constants.EVENT_MESSAGE_INTERACTION_UNLOCK, messageID, null, null)
    }
    //endregion


    //region MIX CONTENT EVENTS
    fun sendEventMixContentVideo(itemID: String) {
        if (TextUtils.isEmpty(itemID)) {
            return
        }

        // The five mix-content events share one category and one action. The item id is sent as
        // the path, and only the event name changes from one to the next.
        sendEvent(Constants.CATEGORY_EVENT_MIX_CONTENT, Constants.EVENT_NAME_MIX_CONTENT_VIDEO, Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED, itemID, null)
    }

    fun sendEventMixContentFile(itemID: String) {
        if (TextUtils.isEmpty(itemID)) {
            return
        }

        sendEvent(Constants.CATEGORY_EVENT_MIX_CONTENT, Constants.EVENT_NAME_MIX_CONTENT_FILE, Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED, itemID, null)
    }

    fun sendEventMixContentImage(itemID: String) {
        if (TextUtils.isEmpty(itemID)) {
            return
        }

        sendEvent(Constants.CATEGORY_EVENT_MIX_CONTENT, Constants.EVENT_NAME_MIX_CONTENT_IMAGE, Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED, itemID, null)
    }

    fun sendEventMixContentWeb(itemID: String) {
        if (TextUtils.isEmpty(itemID)) {
            return
        }

        sendEvent(Constants.CATEGORY_EVENT_MIX_CONTENT, Constants.EVENT_NAME_MIX_CONTENT_WEB, Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED, itemID, null)
    }

    fun sendEventMixContentLikeDislike(itemID: String) {
        if (TextUtils.isEmpty(itemID)) {
            return
        }

        sendEvent(Constants.CATEGORY_EVENT_MIX_CONTENT, Constants.EVENT_NAME_MIX_CONTENT_LIKE_DISLIKE, Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED, itemID, null)
    }


    //endregion


    //region MOBILE ANALYTICS
    fun sendEventCustomMediaTracking(maID: String,
                                     maTI: String,
                                     maRE: String,
                                     maMT: String,
                                     maPN: String,
                                     maLE: String,
                                     maST: String,
                                     maPS: String) {
        // This forwards without checking anything. The null-tracker guard inside
        // sendMatomoMediaEvent is the only filter on this path.
        sendMatomoMediaEvent(maID, maTI, maRE, maMT, maPN, maLE, maST, maPS)
    }
    //endregion


    companion object {
        val TAG = "AnalyticsTracker"

        /**
         * This holds the single instance and stays null until init runs. It is private and nothing
         * else reads it, so callers must keep the value that init returns.
         */
        private var instance: AnalyticsTracker? = null

        /**
         * The first call decides which tracker is used. Later calls return the existing instance
         * and ignore their arguments, including a non-null tracker passed after an earlier null
         * one.
         */
        fun init(matomoTracker: Tracker?, context: Context): AnalyticsTracker {
            // There is no locking around this check and assignment, so the single-instance rule
            // assumes init is called from one thread.
            if (instance == null) {
                instance = AnalyticsTracker(
                    matomoTracker,
                    context)
            }
            // The cast cannot fail: the branch above has just assigned the field when it was null,
            // and nothing else ever sets it.
            return instance as AnalyticsTracker
        }

        /**
         * Screen names are normalized here by replacing each space with an underscore and
         * lowercasing, so "Chat Info" becomes "chat_info". The method is public, so other code can
         * build the same keys.
         */
        fun getScreenNameForAnalytics(screenName: String): String {
            // Lowercasing uses the device's default locale, so the result follows that locale's
            // case rules rather than a fixed one.
            return screenName.replace(" ".toRegex(), "_").lowercase(Locale.getDefault())
        }
    }
}
