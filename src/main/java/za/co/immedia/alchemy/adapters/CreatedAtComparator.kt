/*
 * Orders chat items oldest first by createdAtTimeStamp; compareValues places a null timestamp
 * before any non-null one.
 */
package za.co.immedia.alchemy.adapters

import java.util.Comparator

import kotlin.comparisons.compareValues

import za.co.immedia.alchemy.models.chat.ChatItemResponse

class CreatedAtComparator : Comparator<ChatItemResponse> {
    override fun compare(o: ChatItemResponse, o1: ChatItemResponse): Int {
        return compareValues(o.createdAtTimeStamp, o1.createdAtTimeStamp)

    }
}
