package za.co.immedia.alchemy.utils;

import java.util.Comparator;

import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.helperkit.helper.DateHelper;

/**
 * Orders thread items: pinned first, then those with replies, newest reply first, then by date
 * with newer first.
 */
public class ThreadListSort implements Comparator<ChatItemResponse> {
    @Override
    public int compare(ChatItemResponse firstResponse, ChatItemResponse secondResponse) {
        // 1. Check if one is a Pin and other is not, the Pin must come first
        int isPinned = Boolean.compare(secondResponse.isPinned, firstResponse.isPinned);
        if (isPinned != 0)
            return isPinned;
        // 2. Check if one object have the reply and other does not, the reply must come first no matter what
        Boolean firstReplyStamp = firstResponse.latestReplyStamp != null;
        Boolean secondReplyStamp = secondResponse.latestReplyStamp != null;
        int replyConstraint = Boolean.compare(secondReplyStamp, firstReplyStamp);
        if (replyConstraint != 0) {
            return replyConstraint;
        }
        // 3. If both has the reply, sort by latest reply at the top
        if (firstResponse.latestReplyStamp != null && secondResponse.latestReplyStamp != null) {
            // The arguments are swapped so the later stamp sorts first.
            int sortReply = secondResponse.latestReplyStamp.compareTo(firstResponse.latestReplyStamp);
            if (sortReply != 0) {
                return sortReply;
            }
        }
        // 4. Check the created date, the latest created should be on top
        return maxOf(DateHelper.toLocalDate(firstResponse.createdAt).getTime(), DateHelper.toLocalDate(secondResponse.createdAt).getTime());
    }

    /**
     * Gives descending order. For first 200 and second 100, 100.compareTo(200) is negative, so
     * first sorts ahead.
     */
    private int maxOf(Long firstStamp, Long secondStamp) {
        return secondStamp.compareTo(firstStamp);
    }
}
