/*
 * Shows chat messages that matched a search as RecyclerView rows. Each row has the group name, a
 * formatted time, the sender name and avatar, a preview icon chosen from the first attachment, and
 * the message text with each case-insensitive match of the search text coloured red.
 * onBindViewHolder builds every row: it calls setDateTimeText, which tries two patterns and
 * formats through getDateTimeFormat, and it calls highlightWord once the text is set. updateList
 * and updateSearchText replace the list and search text, but only updateList triggers a redraw.
 * Tapping a row passes its item to the listener.
 */
package za.co.immedia.alchemy.adapters

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.text.Regex
import kotlin.text.RegexOption

import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemSearchMessageBinding
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.LocationItem
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.ui.RoundedImageView
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.viewholder.chat.ProfileHelper

class ChatSearchAdapter(
    values: List<ChatItemResponse>,
    private var mContext: Context,
    private var mSearchText: String,
    private val listener: OnSearchItemClickListener
) : RecyclerView.Adapter<ChatSearchAdapter.ViewHolder>() {
    /**
     * Rows index into this list by adapter position, and updateList replaces it as a whole.
     */
    private var searchList: List<ChatItemResponse> = values

    interface OnSearchItemClickListener {
        fun onClickChatItem(itemResponse: ChatItemResponse)
    }

    /**
     * Holds the binding's views once, so each bind reuses them instead of looking them up again.
     */
    inner class ViewHolder (binding: ListItemSearchMessageBinding) : RecyclerView.ViewHolder(binding.root){
        val tvDateTime: TextView = binding.tvDateTime
        val tvGroupName: TextView = binding.tvGroupName
        val tvMessage: TextView = binding.tvMessage
        val tvSenderName: TextView = binding.tvSenderName

        val ivThumbnail: RoundedImageView = binding.idListItemThumbnailImageView
        val ivPlay: ImageView = binding.idListItemVideoPlay
        val ivFile: ImageView = binding.fileIcon

        val mChatAvatarImageView = binding.avatarImageView
        val mChatAvatarTextView = binding.avatarTextView
        val mChatAvatarLoadingIndicator = binding.profileAvatarLoadingIndicator
        val mChatAvatarParentLayout = binding.avatarParentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemSearchMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = searchList.size

    /**
     * Holders are reused, so each branch below sets every visibility and text it touches;
     * otherwise a value from an earlier row would stay visible.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val searchMessage: ChatItemResponse = searchList[position]

        holder.tvGroupName.text = searchMessage.groupName
        setDateTimeText(searchMessage.createdAt, holder.tvDateTime)

        holder.itemView.setOnClickListener {
            listener.onClickChatItem(searchMessage)
        }

        // These reset before the sender check, so a reused row for a message with no sender shows
        // no name and no avatar.
        holder.tvSenderName.text = ""
        holder.mChatAvatarParentLayout.visibility = View.GONE
        searchMessage.sender?.let {
            val value = it
            holder.mChatAvatarParentLayout.visibility = View.VISIBLE

            // Compares the sender with the signed-in user from settings; a match shows "You"
            // instead of the username.
            if(it.id == SettingsHelper(mContext, GsonFactory.getInstance()).applicationUser.id)
                holder.tvSenderName.text = "You"
            else holder.tvSenderName.text = value.username

            // Load user avatar
            val mProfileHelper = ProfileHelper(holder.mChatAvatarImageView, holder.mChatAvatarTextView)

            // Uses the thumbnail URL when it is non-empty; otherwise ProfileHelper builds a text
            // avatar from the username.
            if(!TextUtils.isEmpty(it.profileImage.thumbnail)) {
                mProfileHelper.setAvatarForImage(value.profileImage.thumbnail, mContext, holder.mChatAvatarLoadingIndicator)
            } else {
                mProfileHelper.setAvatarForText(value.username, mContext, true)
            }
        }

        // Only the first attachment chooses the preview; any further attachments do not affect the
        // row.
        if(!searchMessage.attachments.isNullOrEmpty()){
            holder.tvMessage.text = searchMessage.message

            when(searchMessage.attachments[0].attachmentType){
                AttachmentType.PICTURE -> {
                    holder.ivThumbnail.visibility = View.VISIBLE
                    holder.ivPlay.visibility = View.GONE
                    holder.ivFile.visibility = View.GONE
                    GlideApp.with(mContext)
                        .load(searchMessage.attachments[0].thumbnail)
                        .placeholder(R.drawable.bg_chat_group_placeholder)
                        .into(holder.ivThumbnail)
                }
                // These types share the thumbnail with a play overlay on top.
                AttachmentType.VIDEO,
                AttachmentType.GIF,
                AttachmentType.VIDEOLINK,
                AttachmentType.YOUTUBE -> {
                    holder.ivThumbnail.visibility = View.VISIBLE
                    holder.ivPlay.visibility = View.VISIBLE
                    holder.ivFile.visibility = View.GONE
                    GlideApp.with(mContext)
                        .load(searchMessage.attachments[0].thumbnail)
                        .placeholder(R.drawable.bg_chat_group_placeholder)
                        .into(holder.ivThumbnail)
                }
                AttachmentType.LOCATION -> {
                    holder.ivThumbnail.visibility = View.GONE
                    holder.ivPlay.visibility = View.GONE
                    holder.ivFile.visibility = View.GONE
                    // The attachment value holds the location as JSON. Its address replaces the
                    // message text, so the highlight below runs over the address.
                    val location: LocationItem = Gson().fromJson(
                        searchMessage.attachments[0].messageAttachmentValue,
                        LocationItem::class.java
                    )
                    holder.tvMessage.text = "Address: ${location.address}"
                }
                AttachmentType.FILE -> {
                    holder.ivFile.visibility = View.VISIBLE
                    holder.ivThumbnail.visibility = View.GONE
                    holder.ivPlay.visibility = View.GONE
                }
                else ->{
                    // Any other attachment type shows text only, with all three icons hidden.
                    holder.ivThumbnail.visibility = View.GONE
                    holder.ivPlay.visibility = View.GONE
                    holder.ivFile.visibility = View.GONE
                }
            }

            // Must run after the text is assigned, because highlightWord reads the TextView's
            // current text.
            highlightWord(holder.tvMessage, mSearchText)
        } else {
            holder.ivThumbnail.visibility = View.GONE
            holder.ivPlay.visibility = View.GONE
            holder.ivFile.visibility = View.GONE
            holder.tvMessage.text = searchMessage.message
            highlightWord(holder.tvMessage, mSearchText)
        }

    }

    /**
     * Wraps the current text in a SpannableString and colours each match. The search text is
     * escaped, so characters such as '.' or '(' match literally. For example, searching "ab" in
     * "Abcab" finds ranges 0..1 and 3..4, which become spans [0,2) and [3,5).
     */
    private fun highlightWord(textView: TextView, wordToHighlight: String) {
        val text = textView.text.toString()
        val spannableString = SpannableString(text)

        val regex = Regex(Regex.escape(wordToHighlight), RegexOption.IGNORE_CASE)
        val matches = regex.findAll(text)

        // A match range ends at an inclusive last index, while setSpan's end is exclusive, hence
        // the +1.
        matches.forEach { matchResult ->
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_color_red)),
                matchResult.range.first, matchResult.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
    }

    /**
     * Null or empty input clears the view's text and returns. Both patterns are tried in
     * turn, and if neither parses the row shows an empty time.
     */
    private fun setDateTimeText(updatedString: String?, mChatItemTimeTextView: TextView) {
        if (TextUtils.isEmpty(updatedString)) {
            mChatItemTimeTextView.text = ""
            return
        }
        // First pattern: fractional seconds with no zone in the text, so the value is read as
        // GMT+02:00.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.ENGLISH)
        df.timeZone = TimeZone.getTimeZone("GMT+02:00")

        // Fallback pattern with a numeric zone offset in the text; a parsed offset takes
        // precedence over the formatter's zone.
        val df2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH)
        df2.timeZone = TimeZone.getTimeZone("CAT")

        // Stays empty when both parses fail, so the row shows no time.
        var itemDateTime = ""
        try {
            val date = df.parse(updatedString)
            itemDateTime = date?.let {
                getDateTimeFormat(it)
            } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            try {
                val date = df2.parse(updatedString)
                val df3 = SimpleDateFormat("d MMM yy HH:mm", Locale.ENGLISH)

                itemDateTime = date?.let {
                    getDateTimeFormat(it)
                } ?: ""
            } catch (er: ParseException) {
                er.printStackTrace()
            }
        }
        mChatItemTimeTextView.text = itemDateTime
    }

    /**
     * Joins the device's locale date format and time format with a space; the time part follows
     * the device's 12/24-hour setting.
     */
    private fun getDateTimeFormat(date: Date): String {
        return android.text.format.DateFormat.getDateFormat(mContext).format(date) + " " +
                android.text.format.DateFormat.getTimeFormat(mContext).format(date)
    }

    /**
     * No diff is computed, so notifyDataSetChanged rebinds every row against the new list.
     */
    fun updateList(newList: List<ChatItemResponse>){
        this.searchList =newList
        notifyDataSetChanged()
    }

    /**
     * Makes no notify call, so the new text is highlighted only in rows bound after this.
     */
    fun updateSearchText(searchText: String){
        this.mSearchText = searchText
    }
}
