/*
 * Gson-mapped model of a push payload whose "Data" object carries one chat message with its
 * sender, reactions, attachments and, through parentMessage, the message it replies to. Gson fills
 * the public fields by matching each @SerializedName key, so a Java field can be renamed freely,
 * but changing a key breaks the mapping. Every class defined here implements Serializable, so a
 * parsed payload can be written with Java serialization. Timestamps stay as raw strings, and
 * nothing here parses or checks them.
 */
package za.co.immedia.alchemy.models.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.models.chat.Attachment;

public class PushMessageData implements Serializable {

    @SerializedName("Data")
    public MessageData data;

    public static class MessageData implements Serializable {

        @SerializedName("Id")
        public String id;

        @SerializedName("TrackingId")
        public String trackingId;

        @SerializedName("Type")
        public String type;

        @SerializedName("Message")
        public String message;

        @SerializedName("CreatedAt")
        public String createdAt;

        @SerializedName("UserReaction")
        public String userReaction;

        /**
         * Starts empty, so when the payload has no "Attachments" key callers can iterate without a
         * null check; reactionList has no such default and is null in that case.
         */
        @SerializedName("Attachments")
        public List<Attachment> attachments = new ArrayList<>();

        @SerializedName("ReplyCount")
        public int replyCount;

        @SerializedName("LatestReplyStamp")
        public String latestReplyStamp;

        @SerializedName("Username")
        public String username;

        @SerializedName("Status")
        public String status;

        @SerializedName("Sender")
        public ChatSenderResponse sender;

        @SerializedName("ReactionCounts")
        public List<Reaction> reactionList;

        /**
         * A nested instance of the same type: a reply carries its parent message, which may hold
         * its own parentMessage, and the chain ends where the key is absent and the field stays
         * null.
         */
        @SerializedName("ParentMessage")
        public MessageData parentMessage;

        @SerializedName("InReplyToId")
        public String inReplyToId;

        @SerializedName("UpdatedAt")
        public String updatedAt;

        @SerializedName("Recipient")
        public String recipient;

        @SerializedName("UserId")
        public String userId;

        @SerializedName("GroupId")
        public String groupId;

        @SerializedName("TenantId")
        public String tenantId;

        @SerializedName("GroupName")
        public String groupName;

        /**
         * A wrapper Boolean, so an absent key gives null rather than false, unlike the primitive
         * isPinned and isLocked below, which fall back to false.
         */
        @SerializedName("IsFromBlockedMember")
        public Boolean isFromBlockMember;

        @SerializedName("GroupType")
        public String groupType;

        @SerializedName("Direction")
        public String direction;

        @SerializedName("IsContentRemoved")
        public Boolean isContentRemoved;

        @SerializedName("IsPinned")
        public boolean isPinned = false;

        @SerializedName("IsLocked")
        public boolean isLocked = false;
        @SerializedName("ScheduledLockDate")
        public String scheduledLockDate;

        /**
         * One entry of "ReactionCounts", pairing a reaction string with how many times it was
         * given.
         */
        public static class Reaction implements Serializable {

            @SerializedName("Count")
            public Integer count;

            @SerializedName("Reaction")
            public String reaction;
        }

        public static class ChatSenderResponse implements Serializable {

            @SerializedName("Id")
            public String id;

            @SerializedName("Username")
            public String username;

            @SerializedName("ProfileImage")
            public ProfileImage profileImage;
            @SerializedName("Trusted")
            public boolean trustedSender;
        }

        public static class ProfileImage implements Serializable {

            @SerializedName("Thumbnail")
            public String thumbnail;

            @SerializedName("Medium")
            public String medium;

            @SerializedName("Large")
            public String large;

            @SerializedName("Original")
            public String original;
        }
    }
}
