/*
 * Gathers the app's shared constant values: storage keys, Intent extra and action names, broadcast
 * names, request and menu codes, MIME type strings and one map of support categories. As interface
 * fields, every member is implicitly public, static and final. The String and int members are
 * compile-time constants, so classes that use them build the values into their own code and must
 * be recompiled when a value here changes.
 */
package za.co.immedia.helperkit.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * The interface declares no methods. Callers reach a value either by qualifying it with Constants
 * or by implementing the interface, which brings the names into scope unqualified.
 */
public interface Constants {
    String TAG = "Constants";
    /**
     * Android identifies a notification channel by this ID, so changing it makes notifications go
     * to a different channel. ALCHEMY_NOTIFICATION_CHANNEL_NAME is only the label users see.
     */
    String ALCHEMY_NOTIFICATION_CHANNEL_ID = "DEFAULT_CHANNEL";
    String ALCHEMY_NOTIFICATION_CHANNEL_NAME = "Fabrik-Push-Notifications";
    String BASIC_SKU = "fabrik_test_product_1";
    String SKU_HALF_YEAR = "half_year"; // Fabrik 6 months sku
    String MIX_CONTENT_TAB_ID = "0000-0000-0000-0000";
    String VIDEO_ID = "video_id";
    String ACTION_FINISH_ACTIVITY = "za.co.immedia.alchemy.action.FINISH_ACTIVITY";
    String PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions";
    /**
     * The two %s placeholders are filled in order, sku first and package second. For example,
     * String.format with SKU_HALF_YEAR and APPLICATION_ID gives
     * ...subscriptions?sku=half_year&package=za.co.immedia.alchemy.
     */
    String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";
    /**
     * Double-brace initialization creates an anonymous HashMap subclass and fills it in an
     * instance initializer when the interface is initialized. The field is final, but the map is
     * still mutable, so a put or remove anywhere is seen by every reader. Iterating it does not
     * follow the order written here, so a list built from it may show the six labels in a
     * different order.
     */
    Map<String, String> SUPPORT_CATEGORIES = new HashMap<String, String>() {{
        put("Howto", "How to");
        put("IncidentPlatform", "Report an issue");
        put("ProblemUserOrDevice", "Account Issue");
        put("FeatureRequest", "App Feature Request");
        put("LoginOrRegistratiom", "Trouble signing in");
        put("Blank", "Other");
    }};
    //live stream
    String LIVE_STREAM = "live_stream";

    //live podcast
    String PREFERENCES_PODCAST_STATE = "preferences.podcast.state";
    String PREFERENCES_PODCAST_ID = "preferences.podcast.selected";
    String PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES_INDICATOR = "preferences.have.unread.chat.messages.indicator";
    String PREFERENCES_HAS_SEEN_ONBOARDING = "preferences.has.seen.onboarding";
    /**
     * 60000 milliseconds is one minute between polls.
     */
    int LIVE_SONG_INFORMATION_POLLING_FREQUENCY_IN_MILLISECONDS = 60000;

    //preferences
    String PREFERENCES_SAVED_STREAM = "preferences.last.selected.stream";
    /**
     * Each preferences key is matched as an exact string. A value saved under one string is not
     * found once that string changes, so changing a key leaves earlier stored data unreachable.
     */
    String PREFERENCES_HAS_LIVE_STREAM = "preferences.has.live.stream";
    String PREFERENCES_HAS_MULTI_STREAM = "preferences.has.multi.stream";
    String PREFERENCES_PUSH_TOKEN = "preferences.push.token";
    String PREFERENCES_IS_FIRST_LAUNCH = "preferences.is.first.launch";
    String PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES = "preferences.have.unread.chat.messages";
    String PREFERENCES_HAS_MANY_GROUPS = "preferences.has.many.group";
    String PREFERENCES_CHAT_GROUPS_LIST_RESPONSE = "preferences.chat.groups.list.response";
    String PREFERENCES_CHAT_GROUPS_RESPONSE = "preferences.chat.groups.response";
    String PREFERENCES_FEATURED_ITEMS_RESPONSE = "preferences.featured.items.response";
    String PREFERENCES_FEATURED_CHANNEL_ITEMS_RESPONSE = "preferences.featured.channel.items.response";
    String PREFERENCES_LAST_SHOWN_BILLBOARD_TIME = "preferences.last.shown.billboard.time";
    String PREFERENCES_SHOULD_SHOW_MOBILE_WARNING = "preferences.should.show.mobile.warning";
    String PREFERENCES_PLAY_ON_MOBILE_DATA = "preferences.should.play.on.mobile.data";
    String PREFERENCES_LAST_LOGIN_TYPE = "preferences.last.login.type";
    String PREFERENCES_LAST_TYPED_TEXT = "preferences.last.typed.text";
    String PREFERENCES_APPLICATION_USER = "preferences.application.user";
    String PREFERENCES_COSMOS_USER = "preferences.cosmos.user";

    String BILLBOARD_POSITION = "billboard_position";
    String BILL_BOARD_OBJ = "bill_board_obj";

    //TABS
    String TABLE_MIX_CONTENT = "table_mix_content";
    String TABLE_TRENDING_ITEM = "table_trending_item";

    String POSITION = "position";

    /**
     * 16 * 1024 evaluates to 16384. The unit is whatever the code that checks this limit measures.
     */
    int MAX_CHAT_MESSAGE_SIZE = 16 * 1024;

    //EXTRA
    String EXTRA_VIDEO_TITLE = "za.co.immedia.alchemy.extra.VIDEO_TITLE";
    String EXTRA_VIDEO_DESCRIPTION = "za.co.immedia.alchemy.extra.VIDEO_DESCRIPTION";
    String EXTRA_TITLE = "za.co.immedia.alchemy.extra.TITLE";
    String EXTRA_USERNAME = "za.co.immedia.alchemy.extra.USERNAME";
    String EXTRA_PHOTO_URLS = "za.co.immedia.alchemy.extra.PHOTO_URLS";
    String EXTRA_SHOW_PLAYBACK_BAR = "za.co.immedia.alchemy.extra.SHOW_PLAYBACK_BAR";
    /**
     * Holds the same string as EXTRA_PHOTO_URLS, so both constants name one single entry in an
     * Intent's extras.
     */
    String EXTRA_IMAGE_PAGER_PHOTO_URLS = "za.co.immedia.alchemy.extra.PHOTO_URLS";
    /**
     * Holds the same string as EXTRA_TITLE, so a value put under either key is read back under the
     * other.
     */
    String EXTRA_IMAGE_PAGER_TITLE = "za.co.immedia.alchemy.extra.TITLE";
    String EXTRA_IMAGE_PAGER_SUBTITLE = "za.co.immedia.alchemy.extra.SUBTITLE";
    String EXTRA_IMAGE_PAGER_DESCRIPTION = "za.co.immedia.alchemy.extra.DESCRIPTION";
    String EXTRA_IMAGE_PAGER_ENABLE_SHARE = "za.co.immedia.alchemy.extra.ENABLE_SHARE";
    String EXTRA_IMAGE_PAGER_ENABLE_SAVE = "za.co.immedia.alchemy.extra.ENABLE_SAVE";
    String EXTRA_MIX_ITEM_POS = "za.co.immedia.alchemy.extra.MIX_ITEM_POS";
    String EXTRA_MIX_ITEM_PLAYING = "za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING";
    String EXTRA_MIX_ITEM_ID = "za.co.immedia.alchemy.extra.MIX_ITEM_ID";
    String EXTRA_DELETE_ACCOUNT = "za.co.immedia.alchemy.extra.DELETE_ACCOUNT";
    String EXTRA_CHAT_DIRECTION = "za.co.immedia.alchemy.extra.CHAT_DIRECTION";
    String EXTRA_CHAT_MESSAGE = "za.co.immedia.alchemy.extra.CHAT_MESSAGE";
    String EXTRA_CHAT_TIMESTAMP = "za.co.immedia.alchemy.extra.CHAT_TIMESTAMP";
    /**
     * Unlike most EXTRA_ constants, this value and the next few are short strings without the
     * package-style prefix. Readers must use the same constant to find them.
     */
    String EXTRA_IS_CHAT_BILLBOARD = "is_chat_billboard";
    String EXTRA_CONTACT_CARD = "contact_card";
    String EXTRA_PARENT_POSITION = "za.co.immedia.alchemy.extra.EXTRA_PARENT_POSITION";
    String EXTRA_CHILD_POSITION = "za.co.immedia.alchemy.extra.EXTRA_CHILD_POSITION";
    String IS_LIVE_VIDEO = "is_live_video";
    String EXTRA_FILE_PATH = "za.co.immedia.alchemy.extra.FILE_PATH";
    String EXTRA_FROM_TOPIC_PUSH = "from_topic_push";

    //TAGS
    String CHAT_ACIVITY = "chat.activity";
    String SPLASH_ACIVITY = "splash.activity";
    String HOME_ACIVITY = "home.activity";

    // Request-Codes
    int REQUEST_CODE_BUSINESS_EMAIL = 1;
    int REQUEST_CODE_BUSINESS_PHONE_NUMBER = 2;
    int REQUEST_CODE_BUSINESS_URL = 3;
    int REQUEST_CODE_BUSINESS_WEBSITE = 4;
    int REQUEST_CODE_COSMOS_NEWS_CATEGORY = 5;
    /**
     * 1001 lies outside the 1 to 5 range used above, so a result carrying it is never mistaken for
     * one of those requests.
     */
    int REQUEST_CODE_OTP = 1001;

    // Intent-Codes
    String INTENT_CODE_BUSINESS_ADDRESS = "INTENT_CODE_BUSINESS_ADDRESS";
    String INTENT_CODE_BUSINESS_EMAIL = "INTENT_CODE_BUSINESS_EMAIL";
    String INTENT_CODE_BUSINESS_NAME = "INTENT_CODE_BUSINESS_NAME";
    String INTENT_CODE_BUSINESS_PHONE_NUMBER = "INTENT_CODE_BUSINESS_PHONE_NUMBER";
    String INTENT_CODE_BUSINESS_URL = "INTENT_CODE_BUSINESS_URL";
    String INTENT_CODE_DEVICE_SECURITY_SUPPORT = "INTENT_CODE_DEVICE_SECURITY_SUPPORT";
    String INTENT_CODE_SUBSCRIPTION_SUPPORT = "INTENT_CODE_SUBSCRIPTION_SUPPORT";

    //INTENT EXTRAS
    String IS_FROM_LEARN_MORE = "learn_more";
    String TAB_SCREEN_TITLE = "tab_screen_title";
    String SCREEN_TITLE = "screen_title";

    String EXPANDED = "expanded";

    String URL = "url";
    String REFRESH_GROUP_LIST = "refresh_group_list";

    /**
     * String comparison with equals is case-sensitive, and TYPE_ADVERT and TYPE_GIF are upper case
     * while the others are capitalized. Each must be compared exactly as written.
     */
    String TYPE_AUDIO = "Audio";
    String TYPE_VIDEO = "Video";
    String TYPE_IMAGE = "Image";
    String TYPE_FILE = "File";
    String TYPE_WEB = "Web";
    String TYPE_ADVERT = "ADVERT";
    String TYPE_GIF = "GIF";

    /**
     * This settings key does not use the preferences. prefix of the other storage keys, so it is
     * looked up only by this exact string.
     */
    String PREF_DL_USING_MOBILE_DATA = "settings_download_using_mobile_data";

    String FABRIK = "/fabrik/.";
    String FEED_ID = "feedId";
    String SHOULD_LOGIN = "should_login";

    //Article display preferences
    String ARTICLE_LINE_SPACING = "article_line_spacing";
    String ARTICLE_TEXT_SIZE = "article_text_size";

    //Music Controller
    String SERVICE_CMD = "com.sec.android.app.music.musicservicecommand";
    String CMD_NAME = "command";
    /**
     * The value sent under CMD_NAME for this constant is "pause".
     */
    String CMD_STOP = "pause";

    String REWIND_BROAD_CAST_ACTION = "rewind_broad_cast_action";

    /**
     * "AES" is the algorithm name accepted by javax.crypto lookups such as Cipher.getInstance and
     * KeyGenerator.getInstance.
     */
    String AES = "AES";
    String APPLICATION_ID = "za.co.immedia.alchemy";

    /**
     * Each alias names a separate keystore entry. Changing an alias means the entry stored under
     * the old name is no longer found, and neither is anything it was used to encrypt.
     */
    String KEYSTORE_ALIAS_FILE_ENCRYPTION_KEY = "file_encryption_key";
    String KEYSTORE_ALIAS_FILE_ENCRYPTION_IV_KEY = "iv_param_spec_key";
    String KEYSTORE_ALIAS_GENERIC_KEY = "generic_key";

    /**
     * Posting a notification again with the same ID replaces the one already shown instead of
     * adding another.
     */
    int NOTIFICATION_ID = 233;

    String REFRESH_TOKEN_FIELD = "refresh_token";
    String INTENT_ARGUMENT_DELETE_ACCOUNT = "za.co.immedia.alchemy.intent.argument.delete.account";
    String INTENT_ARGUMENT_UPDATE_PROFILE = "za.co.immedia.alchemy.intent.argument.update.profile";
    String INTENT_ARGUMENT_LAUNCHED_FROM_ONBOARDING = "za.co.immedia.alchemy.intent.argument.launched.from.onboarding";
    String IMAGE_URL = "ImageUrl";
    String IMAGE_LIST = "ImageList";
    String IMAGE_POSITION = "ImagePosition";

    //SHARE_MENU_OPTIONS
    int CHAT_MENU_ITEM_SHARE_IMAGE = 1;
    int CHAT_MENU_ITEM_SHARE_VIDEO = 2;
    int CHAT_MENU_ITEM_SHARE_AUDIO = 3;
    int CHAT_MENU_ITEM_COPY = 4;
    int CHAT_MENU_ITEM_SHARE_FILE = 5;
    int CHAT_MENU_ITEM_REPLY = 6;
    /**
     * Shares the value 2 with CHAT_MENU_ITEM_SHARE_VIDEO and CHAT_MENU_ITEM_SHARE_VIDEO_YOUTUBE. A
     * selected item id of 2 cannot tell these three apart, and a switch can list only one of them
     * as a case label.
     */
    int CHAT_MENU_ITEM_SHARE_VIDEO_LINK = 2;
    /**
     * The numbering continues past CHAT_MENU_ITEM_REPLY, with 7, 8 and 9 used once each.
     */
    int CHAT_MENU_ITEM_SHARE_GIF = 7;
    int CHAT_MENU_ITEM_SHARE_VIDEO_YOUTUBE = 2;
    int CHAT_MENU_ITEM_SHARE_URL = 8;
    int CHAT_MENU_ITEM_SHARE_TEXT = 9;


    /**
     * These four keys have values equal to their own names, while MY_QUEUE and MY_PLAYLIST are
     * short lower-case strings.
     */
    String SHUFFLED_AUDIO_LIST = "SHUFFLED_AUDIO_LIST";
    String PLAYING_AUDIO_LIST = "PLAYING_AUDIO_LIST";
    String PLAYLIST_SHUFFLE = "PLAYLIST_SHUFFLE";
    String PLAYLIST_REPEAT = "PLAYLIST_REPEAT";
    String MY_QUEUE = "queue";
    String MY_PLAYLIST = "playlist";

    String HAS_PANIC_BUTTON = "has_panic_button";
    String PANIC_PREFERENCE = "PanicAlertPrefrences";
    String PANIC_ALERT_ACTIVATED = "panicAlertActivated";
    String SUBSCRIBED_NOTIFICATION = "subscribed_topic_notification";
    String SUBSCRIBED_NEWS_NOTIFICATION = "subscribed_news_notification";
    String UPDATE_UNREAD_COUNT = "update_unread_count";
    String UPDATE_STAR_MESSAGE = "update_star_message";
    String UPDATE_THREAD = "update_thread";
    String LOGOUT_APP = "logut_app";
    String UPDATE_GROUP_NOTIFICATION = "update_group_notification";
    String UPDATE_SHOW_INFO_MODEL = "update_show_info_model";
    String NOTIFICATION_TOPICS = "notification_topics";
    String SHOW_VIDEO_ADVERT = "show_video_advert";
    String FORCE_SIGN_OUT = "force_sign_out";
    /**
     * These short file-kind names are separate from the MIME type strings that follow, and nothing
     * here links the two groups.
     */
    String TYPE_FILE_WORD = "word";
    String TYPE_FILE_PDF = "pdf";
    String TYPE_FILE_EXCEL = "excel";
    String TYPE_FILE_PPT = "ppt";
    String TYPE_FILE_UNKOWN = "unknown";
    /**
     * The MIME constants are grouped by family: WORD, EXCEL and PPT. Numbered suffixes mark
     * further variants in a family, and PDF has just one entry.
     */
    String MIME_TYPE_WORD = "application/msword";
    String MIME_TYPE_WORD1 = "application/vnd.ms-word.document.macroEnabled.12";
    String MIME_TYPE_WORD2 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    String MIME_TYPE_WORD3 = "application/vnd.openxmlformats-officedocument.wordprocessingml.template";
    String MIME_TYPE_WORD4 = "application/vnd.ms-word.template.macroEnabled.12";
    String MIME_TYPE_PDF = "application/pdf";
    String MIME_TYPE_EXCEL = "application/vnd.ms-excel";
    String MIME_TYPE_EXCEL1 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    String MIME_TYPE_EXCEL2 = "application/vnd.ms-excel.sheet.binary.macroEnabled.12";
    String MIME_TYPE_EXCEL3 = "application/vnd.ms-excel.sheet.macroEnabled.12";
    String MIME_TYPE_PPT = "application/vnd.ms-powerpoint";
    String MIME_TYPE_PPT1 = "application/vnd.ms-powerpoint.template.macroEnabled.12";
    String MIME_TYPE_PPT2 = "application/vnd.openxmlformats-officedocument.presentationml.template";
    String MIME_TYPE_PPT3 = "application/vnd.ms-powerpoint.addin.macroEnabled.12";
    String MIME_TYPE_PPT4 = "application/vnd.openxmlformats-officedocument.presentationml.slideshow";
    String MIME_TYPE_PPT5 = "application/vnd.ms-powerpoint.slideshow.macroEnabled.12";
    String MIME_TYPE_PPT6 = "application/vnd.ms-powerpoint.presentation.macroEnabled.12";
    String MIME_TYPE_PPT7 = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    String NEWS_ID = "news_id";
    String NEWS_URL = "news_url";
    String SECONDARY_URL = "secondary_url";
    String PREFS_ECHOCAST_CATEGORIES = "echocast_categories";

    String HASH_TAG_KEY = "hash_tag";
    String DESCRIPTION = "description";
    String VIDEO_URL = "video_url";
    /**
     * Holds the same string "video_id" as VIDEO_ID, so the two constants name one entry wherever
     * they are used as keys.
     */
    String VIDEO_FROM_MIX = "video_id";

    /**
     * These int media codes 1 to 3 are separate from the TYPE_ strings above, and a comparison
     * must use the form the stored value actually has.
     */
    int MEDIA_TYPE_VIDEO = 1;
    int MEDIA_TYPE_AUDIO = 2;
    int MEDIA_TYPE_IMAGE = 3;
    String PUBLIC = "public";
    String PRIVATE = "private";
    String VIDEO_ADVERT = "video_advert";
    String VIDEO_ADVERT_LIST = "video_advert_list";

    /**
     * START_TIME, END_TIME and WIDGET_ID are plain key strings. The type of each value is set by
     * the code that stores and reads it.
     */
    String START_TIME = "start_time";
    String END_TIME = "end_time";
    String WIDGET_ID = "widget_id";
}
