/*
 * Turns incoming push messages into Android notifications. The chat and news overload of
 * buildNotification chooses what a tap opens (a news article, a chat group, a chat thread or the
 * home screen) and wraps it in a PendingIntent. It then decides whether to stay silent because the
 * user is already viewing that chat, and either posts at once or hands off to
 * loadImageAndSetNotification. That method fetches a picture on a worker thread and returns to the
 * main thread to post. showNotification posts the message plus a group summary keyed by the same
 * uniqueIndex and records telemetry; the report overload builds a separate notification of its
 * own.
 */
package za.co.immedia.alchemy.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.FutureTarget;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import me.leolin.shortcutbadger.ShortcutBadger;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.GlideApp;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.mix.utils.MixContentUtil;
import za.co.immedia.alchemy.models.TelemetryOrigin;
import za.co.immedia.alchemy.models.TelemetryOriginAction;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.push.PushMessage;
import za.co.immedia.alchemy.models.push.PushMessageData;
import za.co.immedia.alchemy.models.push.PushReportMessage;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.constant.Constants;

public class PushMessageBuilder {
    /**
     * Keys under which the tap intents carry their values; whatever reads the intents must use the
     * same strings.
     */
    public static final String EXTRA_PUSH_MESSAGE_DATA = "extra_push_message_data";
    public static final String EXTRA_PUSH_MESSAGE_DATA_OBJECT = "extra_push_message_data_object";
    public static final String EXTRA_FROM_PUSH_NOTIFICATION = "from_push_notification";
    public static final String EXTRA_OPEN_CONVERSATION_TAB = "open_conversation_tab";

    public static final String EXTRA_CHAT_GROUP_IS_READ_ONLY = "extra_chat_group_is_read_only";
    public static PushMessageBuilder pushBuilder = null;
    private final SettingsHelper settingsHelper;
    /**
     * Not final because buildNotification swaps it for a copy configured with upper-camel-case
     * field naming.
     */
    private Gson gson;
    public static String EXTRA_NOTIFICATION_REQUEST_ID = "extra.notification.request.id";

    private PushMessageBuilder(SettingsHelper mSettingsHelper, Gson mGson) {
        this.settingsHelper = mSettingsHelper;
        this.gson = mGson;
    }

    /**
     * Returns pushBuilder when it is non-null; otherwise constructs a new builder from the given
     * helper and Gson.
     */
    public static PushMessageBuilder getInstance(SettingsHelper mSettingsHelper, Gson mGson) {
        return pushBuilder == null ? new PushMessageBuilder(mSettingsHelper, mGson) : pushBuilder;
    }

    public void buildNotification(PushMessage pushMessage, Context context, String from) {
        // An empty message text ends the call with nothing posted, whatever the payload holds.
        if (StringUtils.isEmpty(pushMessage.message))
            return;
        FileLog.d("Building notification");
        boolean showNotification = true;
        PendingIntent contentIntent = null;

        PushMessageData messageData = null;
        String groupName = null, chatId = null, groupId = null;
        // uniqueIndex plays three roles: the PendingIntent request code, the notification group
        // key, and the id of that group's summary notification. It stays 0 when no branch assigns
        // it.
        int uniqueIndex = 0;

        // A non-empty articleKey takes priority over any payload, so a message with both opens the
        // article.
        if (pushMessage.articleKey != null &&
                !pushMessage.articleKey.isEmpty()) {// News Topics type of Notification
            Intent mainIntent = new Intent(context, HomeActivity.class);
            mainIntent.putExtra("isFromNewsTopicNotification", true);
            mainIntent.putExtra("articleKey", pushMessage.articleKey);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // for Android 12 and above
                contentIntent = PendingIntent.getActivity(context, Utils.generateUniqueInteger(pushMessage.articleKey), mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            } else {
                // The request code from articleKey gives each article its own PendingIntent.
                // FLAG_UPDATE_CURRENT makes it carry this message's articleKey.
                contentIntent = PendingIntent.getActivity(context, Utils.generateUniqueInteger(pushMessage.articleKey), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            if (pushMessage.payload != null) {
                if (gson == null)
                    gson = new GsonBuilder().create();
                // Upper camel case maps payload keys such as "GroupId" onto Java fields such as
                // groupId; the rebuilt instance is kept in the field for later calls.
                gson = gson.newBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
                messageData = gson.fromJson(pushMessage.payload, PushMessageData.class);

                //Add data if user got response, go to chat section, else go to home page.
                HashMap<String, ChatGroup> listResponse = new HashMap<>();
                // Falls back to an empty map when there is no helper or no cached group list,
                // which sends control to the branch for users without cached groups.
                if (settingsHelper != null && settingsHelper.getChatGroupListResponse() != null)
                    listResponse = settingsHelper.getChatGroupListResponse();

                if (listResponse.size() > 0) { // user has ChatGroupResponse Data
                    // getActivities turns the array into a back stack with the last intent on top,
                    // so Back from the chat screen returns through the home screens.
                    Intent[] intents = new Intent[3];
                    intents[0] = new Intent(context, HomeActivity.class);
                    intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1] = new Intent(context, HomeActivity.class);
                    // With several groups the top screen is ChatActivity; otherwise the tap lands
                    // on HomeActivity carrying the same chat extras.
                    if (settingsHelper.hasManyGroups()) {
                        intents[2] = new Intent(context, ChatActivity.class);
                    } else {
                        intents[2] = new Intent(context, HomeActivity.class);
                    }

                    intents[2].putExtra(EXTRA_PUSH_MESSAGE_DATA, pushMessage.payload);
                    intents[2].putExtra("extra_chat_group_joined", true);
                    intents[0].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);
                    intents[1].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);
                    intents[2].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);
                    intents[2].putExtra(EXTRA_PUSH_MESSAGE_DATA_OBJECT, messageData);
                    intents[0].putExtra(EXTRA_OPEN_CONVERSATION_TAB, false);
                    intents[1].putExtra(EXTRA_OPEN_CONVERSATION_TAB, false);
                    if (messageData != null && messageData.data != null) {
                        //Handle No Group
                        if (TextUtils.isEmpty(messageData.data.groupId)) {
                            // Messages without a group share the fixed index 1000, so they share
                            // one request code, one notification group and one summary.
                            groupName = "Default";
                            uniqueIndex = 1000;
                        } else {
                            // A groupId missing from the cached list leaves groupName null, chatId
                            // and groupId unset and uniqueIndex at 0.
                            if (listResponse.containsKey(messageData.data.groupId)) {
                                ChatGroup groupData = listResponse.get(messageData.data.groupId);
                                groupName = groupData.getName();
                                // The group's display order becomes the index, so each cached
                                // group gets its own PendingIntent and summary.
                                uniqueIndex = groupData.getOrder();
                                groupId = groupData.getId();
                                chatId = messageData.data.id;
                                intents[2].putExtra("extra_chat_group_is_read_only", groupData.isReadOnly());
                                intents[2].putExtra("extra_chat_group_id", groupData.getId());
                                intents[2].putExtra("extra_chat_group_information", groupData.getDescription());
                                // The home screens open the conversation tab only when the group
                                // is writable.
                                intents[0].putExtra(EXTRA_OPEN_CONVERSATION_TAB, !groupData.isReadOnly());
                                intents[1].putExtra(EXTRA_OPEN_CONVERSATION_TAB, !groupData.isReadOnly());
                                intents[2].putExtra("extra_chat_group_name", groupData.getName());
                                if (groupData.getChatGroupType() != null)
                                    intents[2].putExtra("extra_chat_group_typet", groupData.getChatGroupType());
                            }

                        }
                    }
                    // FLAG_UPDATE_CURRENT rewrites the extras of an existing PendingIntent with
                    // the same request code, so a tap on an older notification of this group opens
                    // the latest message data.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // for Android 12 and above
                        contentIntent = PendingIntent.getActivities(context, uniqueIndex, intents, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        contentIntent = PendingIntent.getActivities(context, uniqueIndex, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                } else {
                    // Without cached groups, a thread reply opens a three-level stack ending at
                    // ChatThreadActivity; any other message opens the group chat.
                    if (messageData != null && messageData.data != null && messageData.data.groupType.equals("ThreadChatGroup") && messageData.data.parentMessage != null) {
                        Intent[] intents = new Intent[3];
                        intents[0] = new Intent(context, HomeActivity.class);
                        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intents[1] = new Intent(context, ChatActivity.class);
                        intents[2] = new Intent(context, ChatThreadActivity.class);

                        if (messageData.data != null) {
                            groupId = messageData.data.groupId;
                            chatId = messageData.data.id;
                            // Hashing groupId joined with the parent message id gives each thread
                            // its own index. For example, groupId "g1" and parent "p9" hash
                            // "g1p9", so two threads in "g1" get separate summaries.
                            uniqueIndex = Utils.generateUniqueInteger(messageData.data.groupId + messageData.data.parentMessage.id);

                            intents[1].putExtra("extra_chat_group_name", messageData.data.groupName);
                            intents[1].putExtra("extra_chat_group_id", messageData.data.groupId);
                            intents[1].putExtra("extra_chat_group_typet", messageData.data.groupType);
                            intents[1].putExtra(EXTRA_PUSH_MESSAGE_DATA, pushMessage.payload);
                            // The thread screen receives the parsed data object, while
                            // ChatActivity receives the raw payload string.
                            intents[2].putExtra(EXTRA_PUSH_MESSAGE_DATA, messageData.data);
                        }

                        intents[1].putExtra("extra_chat_group_joined", true);
                        intents[0].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // for Android 12 and above
                            contentIntent = PendingIntent.getActivities(context, uniqueIndex, intents, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            contentIntent = PendingIntent.getActivities(context, uniqueIndex, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                    } else {
                        // Plain chat fallback: Home underneath and the group chat on top.
                        Intent[] intents = new Intent[2];
                        intents[0] = new Intent(context, HomeActivity.class);
                        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intents[1] = new Intent(context, ChatActivity.class);

                        if (messageData != null && messageData.data != null) {
                            intents[1].putExtra("extra_chat_group_name", messageData.data.groupName);
                            intents[1].putExtra("extra_chat_group_id", messageData.data.groupId);
                            intents[1].putExtra("extra_chat_group_typet", messageData.data.groupType);
                            intents[1].putExtra(EXTRA_PUSH_MESSAGE_DATA, pushMessage.payload);

                            groupId = messageData.data.groupId;
                            chatId = messageData.data.id;
                            // Indexing by groupId alone groups every message of one chat group
                            // under a single summary.
                            uniqueIndex = Utils.generateUniqueInteger(messageData.data.groupId);
                        }

                        intents[1].putExtra("extra_chat_group_joined", true);
                        intents[0].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // for Android 12 and above
                            contentIntent = PendingIntent.getActivities(context, uniqueIndex, intents, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            contentIntent = PendingIntent.getActivities(context, uniqueIndex, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    }
                }

                // Stays silent when the user is already looking at the matching chat, as recorded
                // in App.openChatGroupId and App.openTopicId.
                if (messageData != null && messageData.data != null) {
                    if (messageData.data.groupType.equals("ThreadChatGroup")) {
                        if (messageData.data.parentMessage != null) {
                            // For a thread reply, only the open topic matters: the alert is hidden
                            // when its parent message is the topic on screen.
                            showNotification = !messageData.data.parentMessage.id.equals(App.openTopicId);
                        } else {
                            // A thread message without a parent is hidden only when its group is
                            // open and openTopicId is empty.
                            showNotification = !(App.openChatGroupId.equals(messageData.data.groupId) && App.openTopicId.equals(""));
                        }
                    } else {
                        // Any other group type is hidden whenever its group is the open one.
                        showNotification = !App.openChatGroupId.equals(messageData.data.groupId);
                    }
                }
            } else {
                // With neither articleKey nor payload, a tap just brings the home screen forward,
                // using request code 0.
                Intent mainIntent = new Intent(context, HomeActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // for Android 12 and above
                    contentIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    contentIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

            }
        }


        if (showNotification) {
            // The group key matches the id under which showNotification posts the summary, so the
            // message collapses under that summary.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(context.getResources().getColor(R.color.colorPrimary))
                    .setContentTitle(pushMessage.title == null ? context.getString(R.string.app_name) : pushMessage.title)
                    .setContentText(pushMessage.message)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(contentIntent)
                    .setGroup(String.valueOf(uniqueIndex))
                    .setChannelId(Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID);

            // The first attachment's thumbnail wins over pushMessage.image. Both paths post
            // asynchronously after the image load; without an image the text is expanded and
            // posted right away.
            if (messageData != null && messageData.data != null && messageData.data.attachments.size() > 0) {
                loadImageAndSetNotification(messageData.data.attachments.get(0).thumbnail,
                        notificationBuilder, context, pushMessage, groupName, contentIntent,
                        uniqueIndex, chatId, groupId);
            } else if (pushMessage.image != null) {
                loadImageAndSetNotification(pushMessage.image, notificationBuilder,
                        context, pushMessage, groupName, contentIntent, uniqueIndex,
                        chatId, groupId);
            } else {
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(pushMessage.message));
                showNotification(notificationBuilder, context, pushMessage, groupName, contentIntent,
                        uniqueIndex, chatId, groupId);
            }
        }
    }

    /**
     * Report notifications skip chat routing: the tap fires an action-based intent carrying an id
     * taken from the report URI.
     */
    public void buildNotification(PushReportMessage reportMessage, Context context) {
        if (StringUtils.isEmpty(reportMessage.message))
            return;
        FileLog.d("Building notification");
        Intent intent = new Intent("action.report.notification.click");
        // For example, a uri "reports/abc/42" yields the extra "42".
        intent.putExtra(EXTRA_NOTIFICATION_REQUEST_ID, getNotificationReportId(reportMessage.uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // for Android 12 and above
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(reportMessage.title)
                .setContentText(reportMessage.message)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Without a NotificationManager nothing is posted.
        if (notificationManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a notification needs a channel; creating it on every post keeps
                // it present and refreshes its description with this message.
                NotificationChannel notificationChannel = new NotificationChannel(Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID,
                        Constants.ALCHEMY_NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(reportMessage.message);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                // Before channels existed, maximum priority stands in for high importance.
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            }
            // The current time truncated to int usually differs between calls, so each report gets
            // its own entry rather than replacing the last.
            notificationManager.notify((int) System.currentTimeMillis(),
                    notificationBuilder.build());
        }
    }

    /**
     * Returns the text after the last '/'. A uri with no '/' is returned whole, because
     * lastIndexOf gives -1 and the substring starts at 0; an empty uri gives "".
     */
    private String getNotificationReportId(String uri) {
        if (!uri.isEmpty())
            return uri.substring(uri.lastIndexOf('/') + 1);
        return "";
    }

    /**
     * The picture is shown when its bitmap arrives. When the load fails or is interrupted, the
     * message is posted without it.
     */
    private void loadImageAndSetNotification(String url, NotificationCompat.Builder builder,
                                             Context context, PushMessage pushMessage, String groupName,
                                             PendingIntent contentIntent, int uniqueIndex, String chatId,
                                             String groupId) {
        // FutureTarget.get blocks until the image loads, so the wait runs on a fresh thread rather
        // than the caller's.
        new Thread(() -> {
            Bitmap bitmap = null;
            FutureTarget<Bitmap> bitmapFutureTarget = null;
            try {
                bitmapFutureTarget = GlideApp.with(context)
                        .asBitmap()
                        .load(url).submit();
                bitmap = bitmapFutureTarget.get();
            } catch (ExecutionException | InterruptedException e) {
                FileLog.e(e);
            }

            // A failed or interrupted load still holds a Glide target, which is released here.
            if (bitmapFutureTarget != null && bitmap == null)
                GlideApp.with(context).clear(bitmapFutureTarget);

            if (bitmap != null) {
                Bitmap finalBitmap = bitmap;
                FutureTarget<Bitmap> finalTarget = bitmapFutureTarget;

                // The notification is built and posted on the main thread, the same thread the
                // text-only path in buildNotification uses.
                new Handler(Looper.getMainLooper()).post(() -> {
                    builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(finalBitmap));
                    showNotification(builder, context, pushMessage, groupName, contentIntent, uniqueIndex,
                            chatId, groupId);
                    // The target is released only after notify, once the bitmap has been handed to
                    // the notification.
                    GlideApp.with(context).clear(finalTarget);
                });
            } else {
                // Without a bitmap the message is still posted, keeping whatever style
                // buildNotification set.
                new Handler(Looper.getMainLooper()).post(() -> showNotification(builder, context, pushMessage,
                        groupName, contentIntent, uniqueIndex, chatId, groupId));
            }

        }).start();
    }

    /**
     * Posts the message and its group summary, sets the launcher badge and records a receipt
     * event. Both posting paths in this class end here.
     */
    private void showNotification(NotificationCompat.Builder builder, Context context, PushMessage pushMessage,
                                  String groupName, PendingIntent contentIntent, int uniqueIndex, String chatId,
                                  String groupId) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Same channel handling as the report overload: the channel is created or refreshed on
        // Android O and later, with maximum priority as the older substitute.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID,
                    Constants.ALCHEMY_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(pushMessage.message);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        } else {
            builder.setPriority(Notification.PRIORITY_MAX);
        }

        Notification notification = builder.build();
        // The badge count is applied only when the message carries unreadCount.
        if (pushMessage.unreadCount != null) {
            ShortcutBadger.applyNotification(context.getApplicationContext(), notification,
                    pushMessage.unreadCount);
        }

        // The summary shows the group name, or "New message" when none was resolved: no payload,
        // no group id match, or the fallback branches.
        String summaryText = groupName == null ? "New message" : groupName;

        // InboxStyle with setGroupSummary makes this the collapsed header for every notification
        // sharing the group key String.valueOf(uniqueIndex).
        Notification groupSummaryNotification = new NotificationCompat.Builder(context, Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(pushMessage.title == null ? context.getString(R.string.app_name) : pushMessage.title)
                .setContentText(summaryText)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setStyle(new NotificationCompat.InboxStyle()
                        .addLine(pushMessage.message)
                        .setBigContentTitle(pushMessage.title == null ? context.getString(R.string.app_name) : pushMessage.title)
                        .setSummaryText(pushMessage.message))
                .setGroup(String.valueOf(uniqueIndex))
                .setGroupSummary(true)
                .build();

        if (notificationManager != null) {
            // The message gets a time-based id so messages accumulate. The summary reuses
            // uniqueIndex, so a new message in the same group replaces that group's summary
            // instead of adding one.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
            notificationManager.notify(uniqueIndex, groupSummaryNotification);

            //Handle Telemetry
            if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(groupId)) {
                // A receipt is recorded only when both chatId and groupId are set, for example
                // "c7--g1" for chat "c7" in group "g1".
                MixContentUtil.postTelemetry(TelemetryOriginAction.Received, chatId + "--" + groupId,
                        TelemetryOrigin.PushNotification, context, true);
            }
        }
    }
}
