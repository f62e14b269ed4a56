package za.co.immedia.alchemy.utils.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.Settings;

/**
 * Wrapper class around standard shared preferences, simplifying user error and type-casting.
 */
public class SettingsHelper {

    private static final String PREFERENCES_GLOBAL_LABS_AUTH_TOKEN = "preferences.application.global.labs.token";
    private static final String PREFERENCES_APPLICATION_USER = "preferences.application.user";
    private static final String PREFERENCES_IS_FIRST_LAUNCH = "preferences.is.first.launch";
    private static final String PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES = "preferences.have.unread.chat.messages";
    private static final String PREFERENCES_HAS_SEEN_ONBOARDING = "preferences.has.seen.onboarding";
    private static final String PREFERENCES_HAS_MANY_GROUPS = "preferences.has.many.group";
    private static final String PREFERENCES_PUSH_TOKEN = "preferences.push.token";
    private static final String PREFERENCES_SHOULD_SHOW_MOBILE_WARNING = "preferences.should.show.mobile.warning";
    private static final String PREFERENCES_PLAY_ON_MOBILE_DATA = "preferences.should.play.on.mobile.data";
    public static final String PREFERENCES_SAVED_STREAM = "preferences.last.selected.stream";
    public static final String PREFERENCES_PODCAST_STATE = "preferences.podcast.state";
    public static final String PREFERENCES_PODCAST_ID = "preferences.podcast.selected";
    public static final String PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES_INDICATOR = "preferences.have.unread.chat.messages.indicator";
    public static final String PREFERENCES_LAST_TYPED_TEXT = "preferences.last.typed.text";
    public static final String PREFERENCES_CHAT_GROUPS_LIST_RESPONSE = "preferences.chat.groups.list.response";
    public static final String PREFERENCES_CHAT_CHANGES_SYNC_DATE = "preferences.chat.changes.sync.date";
    public static final String MOBILE_SERVICE_RUNNING = "preferences.mobile.services";

    private final Gson mGson;
    private Settings settings;

    /**
     * A null context leaves settings unset, and every accessor below reads settings, so a context
     * must be passed before any of them is used.
     */
    public SettingsHelper(Context context, Gson gson) {
        this.mGson = gson;
        if(context != null) {
            this.settings = new Settings(context);
        }
    }

    /**
     * Accesses the stored application user model from {@link SharedPreferences}. The stored value
     * is a JSON string which will be deserialized.
     *
     * The member variable, {@link #mGson}, is used for un-serializing the JSON value.
     *
     * @return application user object
     */
    public ApplicationUser getApplicationUser() {
        // This is the JSON written by setUser with the same Gson, so ApplicationUser must stay
        // compatible with what is already stored.
        String applicationUserJson = this.settings.getString(PREFERENCES_APPLICATION_USER);
        ApplicationUser user = null;

        try {
            // Malformed JSON is logged and gives null instead of throwing, so callers must handle
            // a null user.
            user = mGson.fromJson(applicationUserJson, ApplicationUser.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        return user;
    }

    /**
     * Takes a {@link ApplicationUser} object, serializes it to JSON and stores the JSON
     * in {@link SharedPreferences}.
     *
     * The member variable, {@link #mGson}, is used for serializing the object.
     *
     * @param applicationUser
     */
    public void setUser(ApplicationUser applicationUser) {
        this.settings.setString(PREFERENCES_APPLICATION_USER, mGson.toJson(applicationUser));
    }

    /**
     * Removes the Application User data from {@link SharedPreferences}.
     * This method is typically called when deleting the cached data on logout.
     */
    public void removeApplicationUser() {
        this.settings.remove(PREFERENCES_APPLICATION_USER);
    }

    /**
     * Gets the Global Labs authentication token stored in {@link SharedPreferences}.
     *
     * @return String auth token
     */
    public String getGlobalLabsAuthToken() {
        return settings.getString(PREFERENCES_GLOBAL_LABS_AUTH_TOKEN);
    }

    /**
     * Stores the auth token in {@link SharedPreferences}.
     *
     * @param authToken string auth token
     */
    public void setGlobalLabsAuthToken(String authToken) {
        settings.setString(PREFERENCES_GLOBAL_LABS_AUTH_TOKEN, authToken);
    }

    /**
     * Deletes the auth token stored in {@link SharedPreferences}.
     *
     * This method is typically called when deleting the cached data on logout.
     */
    public void removeAuthToken() {
        settings.remove(PREFERENCES_GLOBAL_LABS_AUTH_TOKEN);
    }

    /**
     * Gets the push token stored in {@link SharedPreferences}.
     *
     * @return String push token
     */
    public String getPushToken() {
        return settings.getString(PREFERENCES_PUSH_TOKEN);
    }

    /**
     * Stores a new push token in {@link SharedPreferences}.
     *
     * @param pushToken string push token
     */
    public void setPushToken(String pushToken) {
        settings.setString(PREFERENCES_PUSH_TOKEN, pushToken);
    }

    /**
     * Removes the push token stored in {@link SharedPreferences}.
     *
     */
    public void removePushToken() {
        settings.remove(PREFERENCES_PUSH_TOKEN);
    }

    /**
     * Clears all data stored in {@link SharedPreferences}.
     *
     * This method is typically used during a logout flow.
     */
    public void clearAppCache() {
        // After this call each getter falls back to the default it passes, so isFirstLaunch and
        // hasManyGroups read true again.
        settings.clear();
    }

    /**
     * Adds or replaces the given chat group in the stored chat group map in {@link SharedPreferences}.
     *
     *
     */
    public void setChatGroupListResponse(ChatGroup chatGroupListResponse){

        try {
            HashMap<String, ChatGroup> myGroupsHashMap = new HashMap<>();
            // The stored map is loaded so that one group is merged into it rather than replacing
            // the others. An empty result starts a fresh map.
            if (getChatGroupListResponse().size() > 0) {
                myGroupsHashMap = getChatGroupListResponse();
            }
            // Keyed by group id, so a group whose id is already stored overwrites that entry.
            myGroupsHashMap.put(chatGroupListResponse.getId(), chatGroupListResponse);
            settings.setString(PREFERENCES_CHAT_GROUPS_LIST_RESPONSE, mGson.toJson(myGroupsHashMap));

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public HashMap<String, ChatGroup> getChatGroupListResponse(){
        String chatGroupListResponseJson = settings.getString(PREFERENCES_CHAT_GROUPS_LIST_RESPONSE);
        HashMap<String, ChatGroup> chatGroupResponse = new HashMap<>();

        // With no stored value the empty map is returned, never null from this branch.
        if(chatGroupListResponseJson != null) {
            try {

                Type chatGroup = new TypeToken<HashMap<String, ChatGroup>>() {
                }.getType();
                // The TypeToken keeps the generic types so values come back as ChatGroup objects.
                // A parse failure keeps the empty map.
                chatGroupResponse = mGson.fromJson(chatGroupListResponseJson, chatGroup);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        return chatGroupResponse;
    }


    /**
     * Increments the unread count of the stored chat group, optionally resetting it first.
     *
     *
     */
    public void updateUnreadCount(String groupId, boolean clearUnreadCount){

        // A null id, or no stored groups at all, is ignored without writing anything.
        if (groupId == null || getChatGroupListResponse().size() < 1){
            return;
        }

        if(!getChatGroupListResponse().containsKey(groupId)){
            return;
        }

        // Each getChatGroupListResponse call parses the stored JSON again, so this is a fresh
        // copy. The changes reach storage only through setChatGroupListResponse below.
        ChatGroup chatGroup = getChatGroupListResponse().get(groupId);

        // The reset happens before the increment, so clearing turns 5 into 1, while not clearing
        // turns 5 into 6.
        if(clearUnreadCount) {
            chatGroup.setUnreadCount(0);
        }

        chatGroup.setUnreadCount(chatGroup.getUnreadCount()+1);

        setChatGroupListResponse(chatGroup);

    }

    public void addUnreadIndicator(boolean addIndicator){
        settings.setBoolean(PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES_INDICATOR, addIndicator);
    }

    /**
     * Retrieves if a user has launched app for the first time from the {@link SharedPreferences}.
     *
     * @return true if app is first launch
     */
    public boolean isFirstLaunch() {
        // Defaults to true until setFirstLaunch stores a value.
        return settings.getBoolean(PREFERENCES_IS_FIRST_LAUNCH, true);
    }

    /**
     * Stores that a user has launched the app for the first time in {@link SharedPreferences}.
     *
     * @param isFirstLaunch
     */
    public void setFirstLaunch(boolean isFirstLaunch) {
        settings.setBoolean(PREFERENCES_IS_FIRST_LAUNCH, isFirstLaunch);
    }

    /**
     * Removes if the user received a chat message from the {@link SharedPreferences}.
     *
     */
    public void removeHaveUnreadChatMessages() {
        settings.remove(PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES);
    }

    /**
     * Stores if the user received a chat message {@link SharedPreferences}.
     *
     * @param haveUnreadChatMessages
     */
    public void setHaveUnreadChatMessages(boolean haveUnreadChatMessages) {
        settings.setBoolean(PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES, haveUnreadChatMessages);
    }

    /**
     * Stores if the user has viewed the onboarding screen
     *
     * @param hasSeenOnboarding
     */
    public void setUserHasSeenOnboarding(boolean hasSeenOnboarding) {
        String hasSeenOnboardingKey = getHasSeenOnboardingKey();
        settings.setBoolean(hasSeenOnboardingKey, hasSeenOnboarding);
    }

    /**
     * gets if the user has viewed the onboarding screen
     *
     * @return boolean
     */
    public boolean userHasBoarded() {
        String hasSeenOnboardingKey = getHasSeenOnboardingKey();
        // Reads the composed key, so the flag is only found while getHasSeenOnboardingKey returns
        // the same string.
        return settings.getBoolean(hasSeenOnboardingKey, false);
    }

    /**
     * Generate a key to be persisted
     *
     * @return a string with the onboarding key
     */
    private String getHasSeenOnboardingKey() {
        // Composes "fm.fabrik.votc_sw.preferences.has.seen.onboarding.4.00.016". Changing any part
        // makes earlier stored flags unreachable, and userHasBoarded returns false again.
        return String.format("%s.%s.%s", "fm.fabrik.votc_sw", PREFERENCES_HAS_SEEN_ONBOARDING, "4.00.016");
    }

    /**
     * Retrieves if a user will be shown the mobile warning when clicking the play button from {@link SharedPreferences}.
     *
     * @return true when mobile warning will be shown
     */
    public boolean getShouldShowMobileWarning() {
        // Defaults to true, so the warning shows until it is turned off.
        return settings.getBoolean(PREFERENCES_SHOULD_SHOW_MOBILE_WARNING, true);
    }

    /**
     * Stores if a user will be shown the mobile warning when clicking the play button in {@link SharedPreferences}.
     *
     * @param shouldShowMobileWarning
     */
    public void setShouldShowMobileWarning(boolean shouldShowMobileWarning) {
        settings.setBoolean(PREFERENCES_SHOULD_SHOW_MOBILE_WARNING, shouldShowMobileWarning);
    }

    /**
     * Retrieves if a user should play audio on mobile data from {@link SharedPreferences}.
     *
     * @return true if audio can be played on mobile data
     */
    public boolean getShouldPlayOnMobileData() {
        // Defaults to false, so playback on mobile data needs an explicit opt-in.
        return settings.getBoolean(PREFERENCES_PLAY_ON_MOBILE_DATA, false);
    }

    /**
     * Stores if a user should play audio on mobile data in {@link SharedPreferences}.
     *
     * @param shouldPlayOnMobileData
     */
    public void setShouldPlayOnMobileData(boolean shouldPlayOnMobileData) {
        settings.setBoolean(PREFERENCES_PLAY_ON_MOBILE_DATA, shouldPlayOnMobileData);
    }

    /**
     * Retrieves if a user is able to select groups from {@link SharedPreferences}.
     *
     * @return true if user is able to select group
     */
    public boolean hasManyGroups() {
        // Defaults to true until setManyGroups stores a value.
        return settings.getBoolean(PREFERENCES_HAS_MANY_GROUPS, true);
    }

    /**
     * Stores if a user should can select groups from {@link SharedPreferences}.
     *
     * @param hasManyGroups
     */
    public void setManyGroups(boolean hasManyGroups) {
        settings.setBoolean(PREFERENCES_HAS_MANY_GROUPS, hasManyGroups);
    }

    public String getLastTypedText(String groupId) {

        String lastTypedText = settings.getString(PREFERENCES_LAST_TYPED_TEXT);

        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();

        // The stored value is a JSON map from group id to text. An absent map or a missing group
        // gives an empty string.
        HashMap<String, String> typedText = mGson.fromJson(lastTypedText, type);
        if (typedText != null && typedText.get(groupId) != null) {
            lastTypedText = typedText.get(groupId);
        }else {
            lastTypedText = "";
        }

        return lastTypedText;
    }

    public void setLastTypedText(String groupId, String lastTypedText){

        String lastTypedTextAbove = getLastTypedText(groupId);

        // Writes only when the new text or the stored text for this group is non-empty, so saving
        // an empty draft over an empty draft does nothing.
        if (!TextUtils.isEmpty(lastTypedText) || !TextUtils.isEmpty(lastTypedTextAbove)) {

            // The stored map is loaded and only this group's entry is added or replaced, so texts
            // stored for other groups are kept.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> chatGroup = mGson.fromJson(settings.getString(PREFERENCES_LAST_TYPED_TEXT), type);
            if (chatGroup == null) {
                chatGroup = new HashMap<>();
            }
            chatGroup.put(groupId, lastTypedText);

            Gson sGson = new Gson();
            String json = sGson.toJson(chatGroup);
            settings.setString(PREFERENCES_LAST_TYPED_TEXT, json);
        }
    }

    /**
     * Stores the last chosen stream in {@link SharedPreferences}.
     * @param streamId
     */
    public void setSelectedStream(String streamId){
        settings.setString(PREFERENCES_SAVED_STREAM, streamId);
    }

    /**
     * Stores the last used podcast in {@link SharedPreferences}.
     * @param podcastId
     * @param isPlaying
     */
    public void setPodcastId(String podcastId, Boolean isPlaying){
        // The id and the playing state are written together so they describe the same podcast.
        settings.setString(PREFERENCES_PODCAST_ID, podcastId);
        settings.setBoolean(PREFERENCES_PODCAST_STATE, isPlaying);
    }

    public void setPreferencesChatChangesSyncDate(String date){
        settings.setString(PREFERENCES_CHAT_CHANGES_SYNC_DATE, date);
    }

    public String getPreferencesChatChangesSyncDate(){
        return settings.getString(PREFERENCES_CHAT_CHANGES_SYNC_DATE);
    }

    /**
     * Retrieves the last used podcast from {@link SharedPreferences}.
     *
     * @return podcast id
     */
    public String getPlayingPodcast(){
        return settings.getString(PREFERENCES_PODCAST_ID);
    }

    /**
     * Retrieves the last known state of the podcast from {@link SharedPreferences}.
     *
     * @return podcast state
     */
    public boolean getPlayingPodcastState(){
        return settings.getBoolean(PREFERENCES_PODCAST_STATE);
    }


    /**
     * Retrieves the last saved stream from {@link SharedPreferences}.
     * @return stream id
     */
    public String getSavedStreamId(){
        String streamId = settings.getString(PREFERENCES_SAVED_STREAM);

        return streamId;
    }

    /**
     * Determine if the app is in the foreground
     * @return if the app is in the foreground or not
     */
    public boolean foregrounded() {
        // getMyMemoryState fills in the state of the calling process. Both the foreground and
        // visible importance levels count as foregrounded.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    /**
     * Stores the current state of the mobile service within the application
     *
     * @param mobileServices new value being assigned to mobile service
     */

    public void setMobileServices(String mobileServices) {
        settings.setString(MOBILE_SERVICE_RUNNING, mobileServices);
    }

    /**
     * Retrieves the current state of the mobile services within the application
     *
     * @return A string containing the current state of the mobile service
     *
     */
    public String getMobileServiceRunning() {return settings.getString(MOBILE_SERVICE_RUNNING);}
}
