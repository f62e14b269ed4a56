/*
 * Holds one flat set of string keys, grouped only by name prefix and blank lines: screen names,
 * category strings, event names, event actions, event data values and two parameter keys. No
 * member has logic, and each entry is a read-only val on a singleton object, so Constants.X always
 * yields the same literal. They are plain val and not const val, so they are not compile-time
 * constants: they cannot be annotation arguments, and Java code reaches them through getters on
 * Constants.INSTANCE.
 */
package za.co.immedia.helperkit.helper

object Constants {

    /**
     * Every SCREEN_NAME_ value is "screen_" followed by a snake_case screen word, for example
     * "screen_login". Keep that prefix when adding one so the set stays uniform.
     */
    val  SCREEN_NAME_LOGIN = "screen_login"

    val  SCREEN_NAME_VIDEOS = "screen_videos"
    val SCREEN_NAME_SEARCH = "screen_search"

    val SCREEN_NAME_CREDITS = "screen_credits"

    val SCREEN_NAME_PROFILE = "screen_profile"

    val SCREEN_NAME_CAMPAIGN = "screen_campaign"

    val SCREEN_NAME_CONFIRM_OTP = "screen_confirm_otp"

    val SCREEN_NAME_REGISTRATION = "screen_registration"

    val SCREEN_NAME_MESSAGES = "screen_messages"

    val SCREEN_NAME_ONBOARDING_FEATURE = "screen_onboarding_feature"

    val SCREEN_NAME_ONBOARDING_CONNECT = "screen_onboarding_connect"

    val SCREEN_NAME_INFORMATION = "screen_information"




    /**
     * Onboarding group: the category, two event names, and the skip and complete names with their
     * matching EVENT_DATA_ values are kept together here.
     */
    val  CATEGORY_ONBOARDING_EVENT = "onboading_event_category"

    val EVENT_NAME_ONBOARDING_SHOW = "event_onboarding_show"

    val EVENT_NAME_ONBOARDING = "event_onboarding"

    /**
     * This value has spaces instead of underscores, unlike its neighbours, so it must be copied
     * exactly when matched against.
     */
    val EVENT_ACTION_ONBOARDING_SCREEN_NAME = "onboarding screen name"

    val EVENT_ACTION_SKIP_ONBOARDING = "event_action_skip_onboarding"

    val EVENT_ONBOARDING_SKIP = "event_onboarding_skip"


    val EVENT_DATA_ONBOARDING_SKIP = "event_data_onboarding_skip"

    val EVENT_ONBOARDING_COMPLETE = "event_onboarding_complete"

    val EVENT_DATA_ONBOARDING_COMPLETE = "event_data_onboarding_complete"
    /**
     * Shared data value "none" with no group prefix, usable wherever an event has no data to
     * carry.
     */
    val  EVENT_DATA_NONE = "none"

    //share events

    val EVENT_SHARE = "event_share"

    /**
     * This string is identical to EVENT_ACTION_LIVE_START further down, so any comparison by value
     * treats the two as one key.
     */
    val EVENT_AUDIO_LIVE_START = "event_audio_live_start"

    val EVENT_ACTION_BUTTON_PRESSED = "event_action_button_pressed"

    //campaign events

    val EVENT_CAMPAIGN_CATEGORY = "event_category_campaign"

    /**
     * Campaign group: show, dismiss, button link and show button events, plus the image-pressed
     * action.
     */
    val EVENT_NAME_CAMPAIGN_SHOW = "event_name_campaign_show"

    val EVENT_NAME_CAMPAIGN_DISMISS = "event_name_campaign_dismiss"

    val EVENT_NAME_CAMPAIGN_BUTTON_LINK_PRESSED = "event_campaign_button_link_pressed"

    val EVENT_NAME_CAMPAIGN_SHOW_BUTTON= "event_campaign_show_button"

    val EVENT_ACTION_CAMPAIGN_IMAGE_PRESSED = "event_action_campaign_image_pressed"

    val EVENT_HELP = "event_help"

    val EVENT_DATA_HELP_SETTINGS = "event_data_help_settings"



    val  CATEGORY_NEWS_EVENT = "news_event_category"

    val CATEGORY_VIDEO_EVENT = "video_stream_event_category"

    val EVENT_NAME_Video_CLICKED ="event_video_clicked"


    val EVENT_NAME_SHOW_NEWS_DETAILS = "event_news_detail_show"

    val CATEGORY_LATEST_EVENT = "latest_event_category"

    val EVENT_NAME_SHOW_LATEST_DETAILS = "event_latest_detail_show"

    val CATEGORY_TERM_EVENT = "terms_event_category"

    /**
     * The value mixes upper and lower case ("Name", and "Action" in the next entry), and string
     * equality in Kotlin is case-sensitive, so it must be matched exactly.
     */
    val EVENT_NAME_SHOW_TERMS = "event_Name_terms_show"

    val EVENT_ACTION_SHOW_TERMS = "event_Action_terms_show"

    val EVENT_WIN = "event_win"

    val EVENT_TERMS = "event_terms"

    val EVENT_CHAT = "event_chat"

    val EVENT_LOGOUT = "event_logout"

    val EVENT_CREDITS = "event_credits"

    val EVENT_EMAIL = "event_email"

    val EVENT_BUSINESS_CATEGORY = "event_business_category"

    val  CATEGORY_WIN_EVENT_CATEGORY = "win_event_category"

    val EVENT_NAME_WIN_SHOW_DETAIL = "event_win_show_detail"


    val EVENT_ACTION_WIN_SHOW = "event_action_win_show"

    /**
     * This value starts with a capital S, unlike most category values, so an exact match needs the
     * capital.
     */
    val CATEGORY_SHARE_EVENT = "Share_event_category"

    /**
     * Share entries come in mirrored pairs: each _OUT action here has an _IN counterpart under
     * EVENT_NAME_SHARE_IN, with the same middle word (audio, image, video, text, audio_rewind,
     * url).
     */
    val EVENT_NAME_SHARE_OUT = "event_share_out"

    val EVENT_ACTION_SHARE_AUDIO_OUT = "event_action_share_audio_out"

    val EVENT_ACTION_SHARE_IMAGE_OUT = "event_action_share_image_out"

    val EVENT_ACTION_SHARE_VIDEO_OUT = "event_action_share_video_out"

    val EVENT_ACTION_SHARE_TEXT_OUT = "event_action_share_text_out"

    val EVENT_ACTION_SHARE_AUDIO_REWIND_OUT = "event_action_share_audio_rewind_out"

    val EVENT_ACTION_SHARE_URL_OUT = "event_action_share_url_out"

    val EVENT_ACTION_SHARE_CANCEL = "event_action_share_cancel"

    val EVENT_NAME_SHARE_IN = "event_share_in"

    val EVENT_ACTION_SHARE_AUDIO_IN = "event_action_share_audio_in"

    val EVENT_ACTION_SHARE_IMAGE_IN = "event_action_share_image_in"

    val EVENT_ACTION_SHARE_VIDEO_IN = "event_action_share_video_in"

    val EVENT_ACTION_SHARE_TEXT_IN = "event_action_share_text_in"

    val EVENT_ACTION_SHARE_AUDIO_REWIND_IN = "event_action_share_audio_rewind_in"

    val EVENT_ACTION_SHARE_URL_IN = "event_action_share_url_in"

    val EVENT_ACTION_SHARE_GO_TO_GROUP = "event_action_share_go_to_group"

    val EVENT_ACTION_SHARE_SELECT_GROUP = "event_action_share_select_group"

    /**
     * Credits group: the view event name, one action per outbound target and a website data value.
     */
    val CATEGORY_CREDITS_EVENTS = "credits_event_category"

    val EVENT_NAME_CREDITS_VIEW = "event_credits_view"

    val EVENT_ACTION_CREDITS_TWITTER = "event_action_credits_twitter"

    val EVENT_ACTION_CREDITS_FACEBOOK = "event_action_credits_facebook"

    val EVENT_ACTION_CREDITS_INSTAGRAM = "event_action_credits_instagram"

    val EVENT_ACTION_CREDITS_IMMEDIA_WEBSITE = "event_action_credits_immedia_website"

    val EVENT_ACTION_CREDITS_SHOW = "event_action_credits_show"

    val EVENT_DATA_CREDITS_WEBSITE = "event_data_credits_website"


    //generic events

    val CUSTOM_SCREEN_VIEW = "CUSTOM_SCREEN_VIEW"

    /**
     * The CUSTOM_ values equal their own identifiers in upper case, unlike the lower snake_case
     * values elsewhere in the object.
     */
    val CUSTOM_EVENT = "CUSTOM_EVENT"

    val CUSTOM_EVENT_ACTION = "CUSTOM_EVENT_ACTION"

    /**
     * Generic category strings "screen", "event" and "event_action" carry no group suffix, unlike
     * the per-feature categories.
     */
    val  SCREEN_CATEGORY = "screen"

    val EVENT_CATEGORY = "event"

    val EVENT_ACTION_CATEGORY = "event_action"

    /**
     * Parameter keys, kept apart from the value strings above; PARAM_EVENT_NAME is "event_name",
     * with no "event_" prefix doubled.
     */
    val PARAM_EVENT_NAME = "event_name"

    val PARAM_ACTION_DESCRIPTION = "action_description"


    val  CATEGORY_LIVE_STREAM_EVENTS = "live_stream_event_category"

    val EVENT_NAME_EVENT_LIVE_STREAM = "event_live_stream"

    val EVENT_NAME_HEARTBEAT = "event_name_heartbeat"

    /**
     * Differs from EVENT_AUDIO_LIVE_START only by the trailing "_tap", so the two are distinct
     * keys despite the similar names.
     */
    val EVENT_ACTION_AUDIO_LIVE_START ="event_audio_live_start_tap"

    val EVENT_ACTION_AUDIO_LIVE_STOP = "event_audio_live_stop_tap"

    val EVENT_ACTION_RECONNECT = "event_audio_reconnect"

    /**
     * Same string as EVENT_AUDIO_LIVE_START, "event_audio_live_start".
     */
    val  EVENT_ACTION_LIVE_START = "event_audio_live_start"

    val EVENT_ACTION_HEARTBEAT = "event_heartbeat"

    /**
     * The identifier contains the digit 0 in CATEG0RY, as does CATEG0RY_EVENT_GROUP_CHAT below, so
     * references must spell it that way to compile.
     */
    val CATEG0RY_CHAT_MESSAGES_EVENT = "chat_messages_event_category"

    val EVENT_NAME_EVENT_CHAT_SEND = "event_message_send"


    val EVENT_ACTION_SEND_AUDIO ="event_action_send_audio"

    val EVENT_ACTION_SEND_VIDEO  = "event_action_send_video"

    /**
     * The value text reads "sent" while the identifier reads SEND (also for TEXT, HASH_TAG and
     * URL), so look up the value rather than build it from the name.
     */
    val EVENT_ACTION_SEND_IMAGE = "event_action_sent_image"

    val EVENT_ACTION_SEND_TEXT = "event_action_sent_text"

    val EVENT_ACTION_SEND_FILE = "event_action_send_file"

    val EVENT_ACTION_SEND_HASH_TAG = "event_action_sent_hash_tag"

    val EVENT_ACTION_SEND_URL = "event_action_sent_url"

    val CATEG0RY_EVENT_GROUP_CHAT ="group_chats_event_category"

    /**
     * Named EVENT_NAME_ but its value begins "event_action_", so the prefix of an identifier does
     * not tell which kind of string it holds.
     */
    val EVENT_NAME_ACTION_VIEW_CHATS = "event_action_view_chats"

    /**
     * Message interaction group: one "_pressed" event per action, with forward, reply, delete,
     * pin, unpin, lock and unlock each kept as a separate key.
     */
    val MESSAGE_INTERACTION_EVENT_CATEGORY = "message_interaction_event_category"

    val EVENT_MESSAGE_INTERACTION_FORWARD = "event_message_interaction_forward_pressed"

    val EVENT_MESSAGE_INTERACTION_REPLY = "event_message_interaction_reply_pressed"

    val EVENT_MESSAGE_INTERACTION_DELETE = "event_message_interaction_delete_pressed"

    val EVENT_MESSAGE_INTERACTION_PIN = "event_message_interaction_pin_pressed"

    val EVENT_MESSAGE_INTERACTION_UNPIN= "event_message_interaction_unpin_pressed"

    val EVENT_MESSAGE_INTERACTION_LOCK = "event_message_interaction_lock_pressed"

    val EVENT_MESSAGE_INTERACTION_UNLOCK = "event_message_interaction_unlock_pressed"

    /**
     * Audio rewind group: start, stop, end and one progress event.
     */
    val AUDIO_REWIND_EVENT_CATEGORY ="audio_rewind_event_category"

    val EVENT_NAME_AUDIO_REWIND_START = "event_audio_rewind_start"

    val EVENT_NAME_AUDIO_REWIND_STOP ="event_audio_rewind_stop"

    val EVENT_NAME_AUDIO_REWIND_END  = "event_audio_rewind_end"

    val EVENT_NAME_AUDIO_REWIND_PROGRESS_50 = "event_audio_rewind_progress_50"

    /**
     * Menu group: a show event and one action per menu entry.
     */
    val MENU_EVENT_CATEGORY = "menu_event_catagory"

    val EVENT_NAME_MENU_SHOW = "event_menu_show"

    val EVENT_ACTION_MENU_PROFILE = "event_action_menu_profile"

    val EVENT_ACTION_MENU_SIGN_IN = "event_action_menu_sign_in"

    val EVENT_ACTION_MENU_GROUPS_AND_ALERTS = "event_action_menu_groups_and_alert"

    val EVENT_ACTION_MENU_APP_OVERVIEW = "event_action_menu_app_overview"

    val EVENT_ACTION_MENU_CREDITS = "event_action_menu_credits"

    val EVENT_ACTION_MENU_REQUEST_SUPPORT = "event_action_menu_request_support"

    val EVENT_ACTION_MENU_TERMS_AND_CONDITIONS = "event_action_menu_terms_and_conditions"

    val EVENT_ACTION_MENU_LOGOUT = "event_action_menu_logout"

    val EVENT_ACTION_MENU_OPEN_CHAT = "event_action_menu_open_chat"

    val CALL_EVENT_CATEGORY = "call_event_category"

    val EVENT_NAME_CALL = "event_call"

    val EVENT_ACTION_CALL = "event_action_call"

    /**
     * Service directory group: phone, share, email, open category and like actions, plus the show
     * detail event name below.
     */
    val  SERVICE_DIRECTORY_EVENT_CATEGORY = "servce_directory_event_category"

    val EVENT_NAME_SERVICE_DIRECTORY = "event_service_directory"

    val  EVENT_ACTION_SERVICE_DIRECTORY_PHONE = "event_action_service_directory_phone"

    val EVENT_ACTION_SERVICE_DIRECTORY_SHARE = "event_action_service_directory_share"

    val EVENT_ACTION_SERVICE_DIRECTORY_EMAIL = "event_action_service_directory_email"

    val EVENT_ACTION_SERVICE_DIRECTORY_OPEN_CATEGORY = "event_action_service_directoty_open_category"

    val EVENT_ACTION_SERVICE_DIRECTORY_LIKE = "event_action_service_directory_like"

    val EVEN_NAME_SERVICE_DIRECTORY_SHOW_DETAIL = "event_service_directory_show_detail"

    /**
     * Concierge button group: one event name with activated, cancelled and pressed actions.
     */
    val CATEGORY_EVENT_CONCIERGE_BUTTON = "concierge_button_event_category"

    val EVENT_NAME_CONCIERGE_BUTTON ="event_concierge_button"

    val EVENT_ACTION_CONCIERGE_ACTIVATED ="event_action_concierge_activated"

    val EVENT_ACTION_CONCIERGE_CANCELLED ="event_action_concierge_cancelled"

    val EVENT_ACTION_CONCIERGE_PRESSED ="event_action_concierge_pressed"

    /**
     * The value starts with a capital U, so exact matching must keep it.
     */
    val CATEGORY_EVENT_USER = "User_event_category"

    val EVENT_NAME_USER_LOGOUT = "event_user_logout"

    val EVENT_ACTION_USER_LOGOUT = "event_action_user_logout"

    val EVENT_NAME_USER_LOGOIN = "event_user_login"

    val EVENT_ACTION_USER_LOGIN = "event_action_user_login"

    /**
     * Each CATEGORY_MA_ value is "ma_" followed by the last two letters of its identifier in lower
     * case, for example CATEGORY_MA_ID is "ma_id".
     */
    val CATEGORY_MA_ID = "ma_id"

    val CATEGORY_MA_TI = "ma_ti"

    val CATEGORY_MA_RE = "ma_re"

    val CATEGORY_MA_MT = "ma_mt"
    val CATEGORY_MA_PN = "ma_pn"
    val CATEGORY_MA_ST = "ma_st"
    val CATEGORY_MA_LE = "ma_le"
    val CATEGORY_MA_PS = "ma_ps"


    /**
     * Mix content group: one event name per content kind (video, file, image, web, like/dislike)
     * and a shared item-pressed action.
     */
    val CATEGORY_EVENT_MIX_CONTENT = "event_category_mix_content"

    val EVENT_NAME_MIX_CONTENT_VIDEO = "event_name_mix_content_video"

    val EVENT_NAME_MIX_CONTENT_FILE = "event_name_mix_content_file"

    val EVENT_NAME_MIX_CONTENT_IMAGE = "event_name_mix_content_image"

    val EVENT_NAME_MIX_CONTENT_WEB = "event_name_mix_content_web"

   /**
    * This line is indented one space less than its neighbours; Kotlin ignores indentation, so it
    * is still an ordinary member of the object.
    */
   val EVENT_NAME_MIX_CONTENT_LIKE_DISLIKE = "event_name_mix_content_like_dislike"

    val EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED = "event_action_mix_content_item_pressed"

}
