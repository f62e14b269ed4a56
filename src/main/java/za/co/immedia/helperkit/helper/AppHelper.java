/*
 * Holds app-wide session state in a lazily created singleton and persists a few objects as JSON in
 * shared preferences. Most fields are plain in-memory getter and setter pairs (tenant, selected
 * category, billboard, flags, user objects, form options) that last only as long as the process.
 * The application user, the cosmos user, two billboard lists and the last login type are written
 * through Gson under fixed preference keys, and each is read back by the matching getter using the
 * same key. A static device id is generated once, stored in its own preferences file and then
 * cached. Gson conversion, dp/px conversion and reading JSON from assets are offered as helpers.
 */
package za.co.immedia.helperkit.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.Chip;
import za.co.immedia.helperkit.model.CosmosUser;
import za.co.immedia.helperkit.model.FormOptions;
import za.co.immedia.helperkit.model.SmartBillboardModel;
import za.co.immedia.helperkit.utils.Settings;
import za.co.immedia.helperkit.utils.SharedPreferenceManager;

public class AppHelper {
    /**
     * Serves as both the preferences file name and the key inside it.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    private static AppHelper appHelper;
    /**
     * Static cache of the persisted device id; it is separate from the instance field deviceId.
     */
    private static String uniqueID = null;
    /**
     * One Gson instance serves every conversion in the class.
     */
    private final Gson gson = new Gson();
    private Object UserInstance;
    private Object SubscriptionsList;
    private Settings settings;
    private String tenantId;
    private String selectedCategoryName, selectedCategoryId, googleApiKey;
    private Object billboard;
    private String billboardId;
    private Boolean surveySuccess = false, hasNoBillboards = false;
    private String telemetryBillboardId;
    private String selectedMetaTag;
    private Object mCompositeSubscription;
    /**
     * Stays null until set; getUserSignedIn maps null to false.
     */
    private Boolean userSignInStatus;
    private Activity Activity;
    private Boolean mHasLiveStream = false, mHasMultiStream = false, mHasAppBlock = false;
    private String lastLoginType;
    private FormOptions mFormOptions;
    private ArrayList<Chip> mChipsFormOptions;
    private Object mUserAccount;
    private String deviceId;

    private AppHelper() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AppHelper getInstance() {
        if (appHelper == null) {
            appHelper = new AppHelper();
        }
        return appHelper;
    }

    /**
     * The first call loads the id from its own preferences file, generating and storing a UUID if
     * none exists; later calls return the cached value. The id therefore stays the same across
     * restarts until app data is cleared.
     */
    public synchronized static String getDeviceId(Context context) {
        if (uniqueID == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID,
                    Context.MODE_PRIVATE);
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (uniqueID == null) {
                uniqueID = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueID);
                // apply() writes asynchronously, but the static cache already holds the value, so
                // later calls in this process do not depend on the write finishing.
                editor.apply();
            }
        }
        return uniqueID;
    }

    public String getGoogleApiKey() {
        return googleApiKey;
    }

    public void setGoogleApiKey(String googleApiKey) {
        this.googleApiKey = googleApiKey;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public void setSelectedCategoryId(String selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    public String getSelectedCategoryName() {
        return selectedCategoryName;
    }

    public void setSelectedCategoryName(String selectedCategoryName) {
        this.selectedCategoryName = selectedCategoryName;
    }

    /**
     * Reads the JSON saved by setApplicationUser. Malformed JSON yields null here instead of an
     * exception.
     */
    public ApplicationUser getApplicationUser(Context context) {
        ApplicationUser user;
        String json = new Settings(context).getString("preferences.application.user");
        try {
            user = gson.fromJson(json, ApplicationUser.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            user = null;
        }
        return user;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * A null or empty response returns null without calling Gson. The cast to T is unchecked, so a
     * mismatched class fails only where the caller assigns the result.
     */
    public <T> T convertStringToObject(String response, Class<?> t) {
        return TextUtils.isEmpty(response) ? null : (T) gson.fromJson(response, t);
    }

    /**
     * Uses the system display density and truncates. For example, 10 dp at density 2.75 gives
     * 27.5, which becomes 27.
     */
    public int convertDpToPx(float dp) {
        float px = dp * Resources.getSystem().getDisplayMetrics().density;
        return (int) px;
    }

    /**
     * convert pixel to device independent pixel
     *
     * @param context
     * @param px
     * @return
     */
    public float convertPxToDp(Context context, float px) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, 30 px at density 1.5 gives 20 dp; unlike convertDpToPx, this uses the given
        // context's resources.
        float dp = px / metrics.density;
        return dp;
    }

    /**
     * Returns only what setDeviceId stored, unrelated to the static getDeviceId(Context).
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * read json file from assets and load it into string
     *
     * @param context
     * @param fileName
     * @return
     */
    public String getJsonStringFromFile(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            // The buffer is sized from available() and decoded with the platform default charset;
            // an IOException returns null.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            return new String(buffer, Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * convert json file to object
     *
     * @param context
     * @param fileName
     * @param t
     * @param <T>
     * @return
     */
    public <T> T convertJsonToObj(Context context, String fileName, Class<?> t) {
        // The asset must be readable, because a null from getJsonStringFromFile makes replace
        // throw NullPointerException. CRLF pairs are stripped before parsing.
        String jsonString = getJsonStringFromFile(context, fileName).replace("\r\n", "");
        return convertStringToObject(jsonString, t);
    }

    /**
     * Stores the object's JSON under metaTag, replacing any earlier value for that key.
     */
    public void saveIntoDB(Context context, Object savingRequest, String metaTag) {

        try {
            String jsonStringRequest = toJson(savingRequest);
            SharedPreferenceManager shared = new SharedPreferenceManager(context);
            shared.setString(metaTag, jsonStringRequest);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public Object getBillboard() {
        return billboard;
    }

    public void setBillboard(Object firstBillboardResponse) {
        this.billboard = firstBillboardResponse;
    }

    public Boolean getSurveySuccessPosted() {
        return surveySuccess;
    }

    public void setSurveySuccessPosted(Boolean posted) {
        surveySuccess = posted;
    }

    public String getBillboardId() {
        return billboardId;
    }

    public void setBillboardId(String billboardId) {
        this.billboardId = billboardId;
    }

    /**
     * Returns whatever setHasBillboards stored, defaulting to false.
     */
    public Boolean getHasBillboards() {
        return hasNoBillboards;
    }

    public void setHasBillboards(Boolean hasNoBillboards) {
        this.hasNoBillboards = hasNoBillboards;
    }

    public String getTelemetryBillboardId() {
        return telemetryBillboardId;
    }

    public void setTelemetryBillboardId(String telemetryBillboardId) {
        this.telemetryBillboardId = telemetryBillboardId;
    }

    /**
     * Reads the list written by setFeaturedItemsResponse. The TypeToken subclass captures the
     * generic List<SmartBillboardModel> type, which a plain Class cannot express; malformed JSON
     * returns null.
     */
    public List<SmartBillboardModel> getSmartBillboards(Context context) {
        try {
            SharedPreferenceManager manager = new SharedPreferenceManager(context);
            String json = manager.getString("preferences.featured.items.response");
            Type type = new TypeToken<List<SmartBillboardModel>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getSmartBillboards but reads the list written by setFeaturedChatItemsResponse.
     */
    public List<SmartBillboardModel> getChannelBillboards(Context context) {
        try {
            SharedPreferenceManager manager = new SharedPreferenceManager(context);
            String json = manager.getString("preferences.featured.channel.items.response");
            Type type = new TypeToken<List<SmartBillboardModel>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSelectedMetaTag() {
        return selectedMetaTag;
    }

    public void setSelectedMetaTag(String selectedMetaTag) {
        this.selectedMetaTag = selectedMetaTag;
    }

    /**
     * Brand and model are joined with no separator; for example, brand "acme" and model "X1" give
     * "acmeX1".
     */
    public String getDeviceName() {
        String manufacturer = Build.BRAND;
        String model = Build.MODEL;
        return manufacturer + model;
    }

    /**
     * Replaces the whole stored list that getSmartBillboards reads.
     */
    public void setFeaturedItemsResponse(List<SmartBillboardModel> bills, Context context) {
        String json = gson.toJson(bills);
        SharedPreferenceManager shared = new SharedPreferenceManager(context);
        shared.setString("preferences.featured.items.response", json);
    }

    /**
     * Replaces the whole stored list that getChannelBillboards reads.
     */
    public void setFeaturedChatItemsResponse(List<SmartBillboardModel> bills, Context context) {
        String json = gson.toJson(bills);
        SharedPreferenceManager shared = new SharedPreferenceManager(context);
        shared.setString("preferences.featured.channel.items.response", json);
    }

    public void setHasLiveStream(Boolean hasLiveStream) {
        this.mHasLiveStream = hasLiveStream;
    }

    public Boolean hasLiveStream() {
        return mHasLiveStream;
    }

    public void setAppBlock(Boolean mHasAppBlock) {
        this.mHasAppBlock = mHasAppBlock;
    }

    public Boolean hasAppBlock() {
        return mHasAppBlock;
    }

    /**
     * A null status is stored as false on the first read, so later reads never see null.
     */
    public Boolean getUserSignedIn() {
        if (userSignInStatus == null)
            userSignInStatus = false;

        return userSignInStatus;
    }

    public void setUserSignedIn(Boolean signInStatusBoolean) {
        this.userSignInStatus = signInStatusBoolean;
    }

    public Object getUserInstance() {
        return UserInstance;
    }

    public void setUserInstance(Object userInstance) {
        this.UserInstance = userInstance;
    }

    public Object getSubscriptionsList() {
        return SubscriptionsList;
    }

    public void setSubscriptionsList(Object subscriptions) {
        this.SubscriptionsList = subscriptions;
    }

    public Object getActivityHome() {
        return Activity;
    }

    /**
     * Keeps the Activity itself, and getActivityHome hands it back typed as Object.
     */
    public void setActivityHome(Activity mActivity) {
        this.Activity = mActivity;
    }

    public Boolean getHasMultiStream() {
        return mHasMultiStream;
    }

    public void setHasMultiStream(Boolean hasMultiStream) {
        this.mHasMultiStream = hasMultiStream;
    }

    /**
     * Writes under the same Settings key that getApplicationUser reads. getInstance() is this
     * singleton, so the JSON comes from the same Gson.
     */
    public void setApplicationUser(ApplicationUser object, Context context) {
        settings = new Settings(context);
        settings.setString("preferences.application.user", getInstance().toJson(object));
    }

    public FormOptions getFormOptions() {
        return mFormOptions;
    }

    public void setFormOptions(FormOptions selectedOption) {
        this.mFormOptions = selectedOption;
    }

    public ArrayList<Chip> getMultiselectionSurvey() {
        return mChipsFormOptions;
    }

    public void setMultiselectionSurvey(ArrayList<Chip> chips) {
        this.mChipsFormOptions = chips;
    }

    public Object getUserAccount() {
        return mUserAccount;
    }

    public void setUserAccount(Object mUser) {
        this.mUserAccount = mUser;
    }


    /**
     * Unlike getApplicationUser, malformed JSON here throws JsonSyntaxException. Gson returns null
     * for a null or empty stored string.
     */
    public CosmosUser getCosmosUser(Context context) {
        SharedPreferenceManager manager = new SharedPreferenceManager(context);
        String json = manager.getString("preferences.cosmos.user");
        return gson.fromJson(json, CosmosUser.class);
    }


    /**
     * Overwrites the value that getCosmosUser reads.
     */
    public void setCosmosUser(CosmosUser object, Context context) {
        SharedPreferenceManager shared = new SharedPreferenceManager(context);
        String json = gson.toJson(object);
        shared.setString("preferences.cosmos.user", json);
    }

    public Object getCompositeSubscription() {
        return mCompositeSubscription;
    }

    public void setCompositeSubscription(Object compositeSubscription) {
        this.mCompositeSubscription = compositeSubscription;
    }

    /**
     * Read from preferences on every call, so the value survives restarts.
     */
    public String getLastLoginType(Context context) {
        SharedPreferenceManager manager = new SharedPreferenceManager(context);
        return manager.getString("preferences.last.login.type");
    }

    public void setLastLoginType(String loginType, Context context) {
        SharedPreferenceManager manager = new SharedPreferenceManager(context);
        manager.setString("preferences.last.login.type", loginType);
    }

}
