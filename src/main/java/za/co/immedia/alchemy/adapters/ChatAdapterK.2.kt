package za.co.immedia.alchemy.adapters

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.ui.home.MessageEvent
import za.co.immedia.alchemy.viewholder.chat.ListItemChat
import za.co.immedia.alchemy.viewholder.chat.ListItemChatAudio
import za.co.immedia.alchemy.viewholder.chat.ListItemChatBlock
import za.co.immedia.alchemy.viewholder.chat.ListItemChatContactCard
import za.co.immedia.alchemy.viewholder.chat.ListItemChatFile
import za.co.immedia.alchemy.viewholder.chat.ListItemChatGif
import za.co.immedia.alchemy.viewholder.chat.ListItemChatHeader
import za.co.immedia.alchemy.viewholder.chat.ListItemChatImage
import za.co.immedia.alchemy.viewholder.chat.ListItemChatLastRead
import za.co.immedia.alchemy.viewholder.chat.ListItemChatLocation
import za.co.immedia.alchemy.viewholder.chat.ListItemChatReply
import za.co.immedia.alchemy.viewholder.chat.ListItemChatReport
import za.co.immedia.alchemy.viewholder.chat.ListItemChatStream
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThread
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadAudio
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadBlock
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadContactCard
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadFile
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadGif
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadImage
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadLocation
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadReply
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadReport
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadStream
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadUrlPreview
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadVideo
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadVideoLink
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadYoutube
import za.co.immedia.alchemy.viewholder.chat.ListItemChatUrlPreview
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideo
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideoLink
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideoYoutube

/**
 * Chat adapter. Binds each chat row to its view holder, including click and
 * long-press wiring and the audio and stream playback controls.
 */
public class ChatAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>, Handler.Callback {
    /**
     * Rows in adapter order. The position given to onBindViewHolder indexes this list directly, so
     * it must match what the adapter reports for each row.
     */
    private var items: ArrayList<ChatItemResponse>
    private val appContext: FragmentActivity
    /**
     * The holder whose row owns the current player, one field per row kind. Each is set when that
     * kind of row starts a new player.
     */
    private var playingHolder: ListItemChatAudio? = null
    private var playingStreamHolder: ListItemChatStream? = null
    private var playingStreamThreadHolder: ListItemChatThreadStream? = null
    private var playingThreadHolder: ListItemChatThreadAudio? = null
    /**
     * Compared with a holder's bindingAdapterPosition to tell a second tap on the playing row from
     * a tap on another row. It is updated before any new player is built.
     */
    private var playingPosition = 0
    private var chatInteractionInterface: ChatInteractionInterface? = null
    private val message: MessageEvent
    /**
     * One player for the whole adapter. Starting playback on another row releases this one before
     * a new one is assigned, so at most one is held here at a time.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var userId: String

    /**
     * Callbacks to the host screen. Every listener below checks for null before calling through,
     * except the setLongClickListener calls, which need it set before any message row binds.
     */
    interface ChatInteractionInterface {
        fun showImageView(username: String, message: String, imageUrlList: ArrayList<String>, direction: String, time: String)
        fun showFileView(url: String, fileName: String)
        fun showVideoView(videoUrl: String, contentType: AttachmentType)
        fun showVideoLinkView(videoUrl: String)
        fun stopAudioMessage(chatItem: ChatItemResponse?)
        fun onStreamPlay(chatItem: ChatItemResponse?)
        fun onTextLongPress(chatItem: ChatItemResponse?)
        fun onAttachmentLongPress(chatItemResponse: ChatItemResponse?, attachmentType: Int)
        fun onThreadReplyClick(chatItem: ChatItemResponse?)
        fun onReplyClick(chatItem: ChatItemResponse?)
        fun onContactCardClick(chatItemResponse: ChatItemResponse?)
        fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse)
    }

    /**
     * Binds one row. Header and last-read rows are handled first because they are not ListItemChat
     * types. Every other row is cast by group type and then gets its type-specific wiring. Holders
     * are recycled, so every listener is set again on each bind, and each closure captures this
     * position's chatItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatItem = items.get(position)
        val groupType = chatItem.groupType
        // Header rows only show the item's message text. No listeners are attached.
        if (holder is ListItemChatHeader) {
            holder.mChatHeaderTextView.text = chatItem.message
        } else if (holder is ListItemChatLastRead) {
            holder.lastReadLayout.visibility = View.VISIBLE
        } else {
            // Thread-group rows must have been created as ListItemChatThread subclasses; any other
            // holder type fails the cast on the next line.
            if (groupType.equals("ThreadChatGroup")) {
                val threadChat = holder as ListItemChatThread
                threadChat.setMessageText(chatItem.message)


                // Inside this branch groupType is already "ThreadChatGroup", so the else is
                // reached only when the holder has no llReply view.
                if (chatItem.groupType == "ThreadChatGroup" && threadChat.llReply != null) {
                    threadChat.llReply.visibility = View.VISIBLE
                    threadChat.setReplyCount(chatItem.replyCount)
                } else {
                    // hide it here
                    if (threadChat.llReply != null) {
                        threadChat.llReply.visibility = View.GONE
                    }
                }

                // The click listener is set even when the reply view is hidden. A hidden view
                // never receives the click.
                threadChat.llReply?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onThreadReplyClick(chatItem)
                        }
                    }
                })

                threadChat.setDateTimeText(chatItem.createdAt)

                // The resend icon is shown only for outbound items whose status is "error". Both
                // strings are compared in lower case, so "Outbound" or "ERROR" also match.
                if (threadChat.mResendImageView != null) {
                    if (chatItem.direction.lowercase() == "outbound") {
                        if (chatItem.status.lowercase() == "error") {
                            threadChat.mResendImageView.visibility = View.VISIBLE
                        } else {
                            threadChat.mResendImageView.visibility = View.GONE
                        }
                    }
                }
                // The !! requires the interaction interface to be set before binding; a null here
                // throws instead of skipping.
                threadChat.setLongClickListener(chatInteractionInterface!!, chatItem)
                // This is the default long press for the bubble. A view holds one long-click
                // listener, so the type-specific branches below replace it for their own row
                // types.
                if (threadChat.mBubbleParent != null) {
                    threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    9
                                )
                            }
                            return true
                        }
                    })
                }
                // The username header is set up only when there is a sender and userId is not
                // empty. The click passes the sender, which the check above ensures is not null.
                if (chatItem.getSender() != null && userId.length > 0) {
                    if (threadChat.mChatUsernameHeader != null) {
                        threadChat.initUsername(chatItem)
                        threadChat.mChatUsernameHeader?.setOnClickListener {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onUsernameLongPress(
                                    chatItem.sender!!
                                )
                            }
                        }
                    }
                }


                // Pinned and locked state apply only to thread-group items.
                if (chatItem.groupType == "ThreadChatGroup") {
                    threadChat.isChatPinned(chatItem.isPinned)
                    threadChat.isChatLocked(chatItem.isLocked)
                }

                //reactions
                if (chatItem.getReactionList().isNotEmpty()) {
                    threadChat.initReactions(chatItem)
                } else {
                    threadChat.reactionsLayout?.visibility = View.GONE
                }



                threadChat.isChatStarred(chatItem.isStarred)


                // For audio and stream rows, the two flags passed to start, stop and release
                // follow one pattern. The first flag is true for audio rows and false for stream
                // rows. The second is true for thread rows and false for plain rows.
                if (holder is ListItemChatThreadAudio) {
                    holder.mAudioMessagePlayButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (holder.bindingAdapterPosition == playingPosition) {
                                // True only when a player exists and is playing. A second tap on
                                // the playing row then stops it. Otherwise the existing player is
                                // resumed; with no player, the tap does nothing.
                                if (mediaPlayer != null && !(mediaPlayer != null && !mediaPlayer!!.isPlaying)) {
                                    stopAudioPlayer(true, true)
                                    updateAudioNotPlaying(holder)
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.start()
                                    }
                                }
                            } else {
                                // A tap on a different row. The position is recorded first so that
                                // the next tap on this row takes the stop/resume branch.
                                playingPosition = holder.bindingAdapterPosition
                                if (mediaPlayer != null) {
                                    // The row UI is reset before the old player is released. The
                                    // released instance is replaced by the new one assigned below.
                                    updateAudioNotPlaying(holder)
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.release()
                                    }
                                }
                                playingThreadHolder = holder
                                val mMediaPlayer: MediaPlayer = MediaPlayer()
                                // prepareAsync returns before preparation finishes, and this
                                // callback runs later. By then mediaPlayer already refers to this
                                // new player. The duration, in milliseconds, is read here because
                                // it is only known after preparation.
                                mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                                        startMediaPlayer(true, true)
                                        holder.setTimeView(mMediaPlayer.duration)
                                    }
                                })
                                // When playback finishes, the player is released and the shared
                                // event is posted sticky. A subscriber registered later still
                                // receives the last value.
                                mMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                        releaseMediaPlayer(true, true)
                                        message.mMessage = 2
                                        EventBus.getDefault().postSticky(message)
                                    }
                                })
                                // The first attachment's value is the media URI. Audio rows are
                                // expected to carry at least one attachment.
                                mMediaPlayer.setDataSource(appContext, Uri.parse(chatItem.attachments[0].messageAttachmentValue))
                                mMediaPlayer.prepareAsync()
                                mediaPlayer = mMediaPlayer
                            }
                        }
                    })

                    // Only user drags seek. Progress is passed to seekTo as milliseconds, so the
                    // bar's range must be in milliseconds too. Programmatic progress updates are
                    // ignored here, so they do not loop back into a seek.
                    holder.mAudioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                if (mediaPlayer != null) mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })

                    if (threadChat.mBubbleParent != null) {
                        // This replaces the default bubble long press set above.
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        3
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadFile) {
                    // The preview is built before the default name is substituted below, so it
                    // sees the name as received.
                    holder.initFilePreview(chatItem)
                    // A missing or empty file name is replaced in the model itself. The click
                    // below then passes the default name to showFileView.
                    if (chatItem.attachments[0].originalFileName.isNullOrEmpty()) {
                        chatItem.attachments[0].originalFileName =
                            appContext.getResources().getString(R.string.default_file_name)
                    }
                    if (threadChat.mBubbleLayout != null) {
                        threadChat.mBubbleLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.showFileView(
                                        chatItem.attachments[0].messageAttachmentValue,
                                        chatItem.attachments[0].originalFileName
                                    )
                                }
                            }
                        })
                    }
                    if (threadChat.mBubbleLayout != null) {
                        threadChat.mBubbleLayout.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        5
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadGif) {
                    holder.initGifPreview(chatItem)
                    // GIFs open in the video viewer, using the URI the holder resolved during
                    // initGifPreview.
                    holder.mChatItemImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoView(
                                    holder.getGifUri(),
                                    AttachmentType.GIF
                                )
                            }
                        }
                    })
                    holder.mChatItemImageView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    7
                                )
                            }
                            return true
                        }
                    })

                    // The bubble uses the same long-press value as the image view, so a long press
                    // on either gives the same result.
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        7
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadImage) {
                    holder.initImagePreview(chatItem)

                    // showImageView takes a non-null message. A null is replaced with an empty
                    // string in the model before the click can fire.
                    if (chatItem.message == null) {
                        chatItem.setMessage("")
                    }
                    holder.mChatItemImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                // The sender and its username must both be present when the image
                                // is tapped; the username uses !!.
                                chatInteractionInterface!!.showImageView(
                                    chatItem.sender.username!!,
                                    chatItem.message,
                                    holder.getImageUriList(),
                                    chatItem.direction,
                                    chatItem.updatedAt
                                )
                            }
                        }
                    })
                    holder.mChatItemImageView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    1
                                )
                            }
                            return true
                        }
                    })
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        1
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadReply) {
                    holder.initReplyLayout(chatItem)
                    // A reply row's bubble long press goes to the text long-press handler rather
                    // than the attachment one.
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onTextLongPress(
                                        chatItem
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadUrlPreview) {
                    holder.initUrlPreview(chatItem)
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadVideo) {
                    holder.initVideoPreview(chatItem)
                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoView(
                                    holder.getVideoUri(),
                                    holder.getContentType()
                                )
                            }
                            // The shared event is updated and posted sticky whether or not the
                            // interface is set. The same MessageEvent instance is reused for every
                            // post, so the sticky event always holds the last value written.
                            message.mMessage = 1
                            EventBus.getDefault().postSticky(message)
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })

                    // The bubble repeats the video view's long-press value, so both surfaces
                    // behave alike.
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadVideoLink) {
                    holder.initVideoLink(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoLinkView(holder.getVideoLinkUri())
                            }
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadYoutube) {
                    holder.initYoutubeVideo(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoLinkView(holder.getYoutubeVideoUri())
                            }
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadReport) {
                    holder.setTitleReport(chatItem)

                    // For report rows the bubble long press is consumed and does nothing. This
                    // replaces the default handler set earlier.
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadBlock) {
                    // Block rows hide both message and time text before the block title is set.
                    threadChat.hideMessageText()
                    threadChat.hideTimeText()
                    holder.setTitleBlock()

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadStream) {
                    // Preview choice: a STREAM first attachment gets the stream layout. Otherwise
                    // a URL second attachment gets the URL layout. With neither, no preview is
                    // set. The size checks keep both indexes in range.
                    if (chatItem.attachments.size > 0 && chatItem.attachments[0].getAttachmentType() === AttachmentType.STREAM) {
                        holder.setStreamPreviewLayout(chatItem.attachments[0])
                    } else if (chatItem.attachments.size > 1 && chatItem.attachments[1].getAttachmentType() === AttachmentType.URL) {
                        holder.setUrlPreviewLayout(chatItem.attachments[1].messageAttachmentValue)
                    }

                    // The icon follows the model's isPlaying flag, not the player. Both icons get
                    // the same primary tint.
                    if (chatItem.isPlaying) {
                        holder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
                        DrawableCompat.setTint(
                            holder.mAudioMessagePlayButton.getDrawable(),
                            ContextCompat.getColor(
                                holder.mAudioMessagePlayButton.getContext(),
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        holder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
                        DrawableCompat.setTint(
                            holder.mAudioMessagePlayButton.getDrawable(),
                            ContextCompat.getColor(
                                holder.mAudioMessagePlayButton.getContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                    holder.mAudioMessagePlayButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Same play/stop logic as the audio rows, but with stream flags and
                            // the stream "not playing" update.
                            if (holder.bindingAdapterPosition == playingPosition) {
                                if (mediaPlayer != null && !(mediaPlayer != null && !mediaPlayer!!.isPlaying)) {
                                    stopAudioPlayer(false, true)
                                    updateAudioStreamNotPlaying(holder)
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.start()
                                    }
                                }
                            } else {
                                playingPosition = holder.bindingAdapterPosition
                                if (mediaPlayer != null) {
                                    updateAudioStreamNotPlaying(holder)
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.release()
                                    }
                                }
                                // Only the thread stream holder is recorded here. The other
                                // playing-holder fields keep whatever they held before.
                                playingStreamThreadHolder = holder

                                val mMediaPlayer: MediaPlayer = MediaPlayer()
                                mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                                        startMediaPlayer(false, true)
                                        holder.setTimeView(mMediaPlayer.duration)
                                    }
                                })
                                mMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                        releaseMediaPlayer(false, true)
                                        message.mMessage = 2
                                        EventBus.getDefault().postSticky(message)
                                    }
                                })
                                mMediaPlayer.setDataSource(appContext, Uri.parse(chatItem.attachments[0].messageAttachmentValue))
                                mMediaPlayer.prepareAsync()
                                mediaPlayer = mMediaPlayer
                            }
                        }
                    })

                    holder.mAudioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                if (mediaPlayer != null) mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        3
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadLocation) {
                    holder.initLocationPreview(chatItem)

                    // The URL preview and the map each get the same long press, so holding either
                    // one reaches the handler.
                    if (holder.urlPreviewLayout != null) {
                        holder.urlPreviewLayout.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }

                    if (holder.mapView != null) {
                        holder.mapView.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadContactCard) {
                    // Contact cards hide the message text before showing contact details.
                    threadChat.hideMessageText()
                    holder.setContactDetails(chatItem)

                    if (threadChat.mBubbleParent != null) {
                        // A tap on the bubble opens the contact card.
                        threadChat.mBubbleParent.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onContactCardClick(chatItem)
                                }
                            }
                        })
                    }

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                }
            } else {
                // Rows outside the thread group must have been created as ListItemChat subclasses.
                val chat: ListItemChat = holder as ListItemChat
                chat.setMessageText(chatItem.message)

                // if group type is thread, then initialize reply view
                // else hide this reply view
                if (chatItem.groupType == "ThreadChatGroup" && chat.llReply != null) {
                    chat.llReply.visibility = View.VISIBLE
                    chat.setReplyCount(chatItem.replyCount)
                } else {
                    // hide it here
                    if (chat.llReply != null) {
                        chat.llReply.visibility = View.GONE
                    }
                }

                chat.llReply?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onThreadReplyClick(chatItem)
                        }
                    }
                })

                chat.setTimeText(chatItem.createdAt)

                // Same rule as thread rows: shown only for outbound items with status "error",
                // compared in lower case.
                if (chat.mResendImageView != null) {
                    if (chatItem.direction.lowercase() == "outbound") {
                        if (chatItem.status.lowercase() == "error") {
                            chat.mResendImageView.visibility = View.VISIBLE
                        } else {
                            chat.mResendImageView.visibility = View.GONE
                        }
                    }
                }

                // As in the thread branch, a null interaction interface throws here.
                chat.setLongClickListener(chatInteractionInterface!!, chatItem)

                // This is the default long press for the bubble; the type branches below replace
                // it.
                if (chat.mBubbleParent != null) {
                    chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    9
                                )
                            }
                            return true
                        }
                    })
                }

                if (chatItem.getSender() != null && userId.length > 0) {
                    if (chat.mChatUsernameHeader != null) {
                        chat.initUsername(chatItem)
                        chat.mChatUsernameHeader?.setOnClickListener {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onUsernameLongPress(
                                    chatItem.sender!!
                                )
                            }
                        }
                    }
                }


                if (chatItem.groupType == "ThreadChatGroup") {
                    chat.isChatPinned(chatItem.isPinned)
                    chat.isChatLocked(chatItem.isLocked)
                }

                //reactions
                if (chatItem.getReactionList().isNotEmpty()) {
                    chat.initReactions(chatItem)
                } else {
                    chat.reactionsLayout?.visibility = View.INVISIBLE
                }


                chat.isChatStarred(chatItem.isStarred)

                // Plain audio rows pass false as the second flag.
                if (holder is ListItemChatAudio) {
                    holder.mAudioMessagePlayButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (holder.bindingAdapterPosition == playingPosition) {
                                if (mediaPlayer != null && !(mediaPlayer != null && !mediaPlayer!!.isPlaying)) {
                                    stopAudioPlayer(true, false)
                                    updateAudioNotPlaying(holder)
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.start()
                                    }
                                }
                            } else {
                                // The position is recorded before the old player is released, so
                                // the next tap on this row is treated as the same row.
                                playingPosition = holder.bindingAdapterPosition
                                if (mediaPlayer != null) {
                                    updateAudioNotPlaying(holder)
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.release()
                                    }
                                }
                                playingHolder = holder
                                val mMediaPlayer: MediaPlayer = MediaPlayer()
                                // The duration is read once preparation completes; the field
                                // already points at this player by then.
                                mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                                        startMediaPlayer(true, false)
                                        holder.setTimeView(mMediaPlayer.duration)
                                    }
                                })
                                mMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                        releaseMediaPlayer(true, false)
                                        message.mMessage = 2
                                        EventBus.getDefault().postSticky(message)
                                    }
                                })
                                // The first attachment holds the audio URI, so at least one
                                // attachment must be present.
                                mMediaPlayer.setDataSource(appContext, Uri.parse(chatItem.attachments[0].messageAttachmentValue))
                                mMediaPlayer.prepareAsync()
                                mediaPlayer = mMediaPlayer
                            }
                        }
                    })

                    // Only user drags seek, with progress taken as milliseconds.
                    holder.mAudioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                if (mediaPlayer != null) mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        3
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatFile) {
                    holder.initFilePreview(chatItem)
                    // The default name is written into the model after the preview is built, for
                    // use by the click below.
                    if (chatItem.attachments[0].originalFileName.isNullOrEmpty()) {
                        chatItem.attachments[0].originalFileName = appContext
                            .getResources().getString(R.string.default_file_name)
                    }
                    if (chat.mBubbleLayout != null) {
                        chat.mBubbleLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.showFileView(
                                        chatItem.attachments[0].messageAttachmentValue,
                                        chatItem.attachments[0].originalFileName
                                    )
                                }
                            }
                        })
                    }

                    // The long press sits on the bubble layout, the same view as the click, rather
                    // than on the bubble parent.
                    if (chat.mBubbleLayout != null) {
                        chat.mBubbleLayout.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        5
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatGif) {
                    holder.initGifPreview(chatItem)
                    holder.mChatItemImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoView(
                                    holder.getGifUri(),
                                    AttachmentType.GIF
                                )
                            }
                        }
                    })
                    holder.mChatItemImageView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    7
                                )
                            }
                            return true
                        }
                    })

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        7
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatImage) {
                    holder.initImagePreview(chatItem)

                    // Guarantees a non-null message for showImageView by the time the image is
                    // tapped.
                    if (chatItem.message == null) {
                        chatItem.setMessage("")
                    }
                    holder.mChatItemImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showImageView(
                                    chatItem.sender.username!!,
                                    chatItem.message,
                                    holder.getImageUriList(),
                                    chatItem.direction,
                                    chatItem.updatedAt
                                )
                            }
                        }
                    })
                    holder.mChatItemImageView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    1
                                )
                            }
                            return true
                        }
                    })

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        1
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatReply) {
                    holder.initReplyLayout(chatItem)
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onTextLongPress(
                                        chatItem
                                    )
                                }
                                return true
                            }
                        })
                    }
                    // A tap on a reply bubble goes to onReplyClick; a long press goes to the text
                    // handler.
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onReplyClick(chatItem)
                                }
                            }
                        })
                    }
                } else if (holder is ListItemChatUrlPreview) {
                    holder.initUrlPreview(chatItem)

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatVideo) {
                    holder.initVideoPreview(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoView(
                                    holder.getVideoUri(),
                                    holder.getContentType()
                                )
                            }
                            // Posted even with no interface set, reusing the one shared event
                            // instance.
                            message.mMessage = 1
                            EventBus.getDefault().postSticky(message)
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatVideoLink) {
                    holder.initVideoLink(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoLinkView(holder.getVideoLinkUri())
                            }
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatVideoYoutube) {
                    holder.initYoutubeVideo(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoLinkView(holder.getYoutubeVideoUri())
                            }
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatReport) {
                    holder.setTitleReport(chatItem)

                    // Report rows consume the bubble long press without acting, replacing the
                    // default.
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatBlock) {
                    chat.hideMessageText()
                    chat.hideTimeText()
                    holder.setTitleBlock()
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatStream) {
                    // The same preview choice as thread streams: a STREAM first attachment, else a
                    // URL second attachment, else none.
                    if (chatItem.attachments.size > 0 && chatItem.attachments[0].getAttachmentType() === AttachmentType.STREAM) {
                        holder.setStreamPreviewLayout(chatItem.attachments[0])
                    } else if (chatItem.attachments.size > 1 && chatItem.attachments[1].getAttachmentType() === AttachmentType.URL) {
                        holder.setUrlPreviewLayout(chatItem.attachments[1].messageAttachmentValue)
                    }

                    if (chatItem.isPlaying) {
                        holder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
                        DrawableCompat.setTint(
                            holder.mAudioMessagePlayButton.getDrawable(),
                            ContextCompat.getColor(
                                holder.mAudioMessagePlayButton.getContext(),
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        holder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
                        DrawableCompat.setTint(
                            holder.mAudioMessagePlayButton.getDrawable(),
                            ContextCompat.getColor(
                                holder.mAudioMessagePlayButton.getContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                    // Plain stream rows pass false for both flags.
                    holder.mAudioMessagePlayButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (holder.bindingAdapterPosition == playingPosition) {
                                if (mediaPlayer != null && !(mediaPlayer != null && !mediaPlayer!!.isPlaying)) {
                                    stopAudioPlayer(false, false)
                                    updateAudioStreamNotPlaying(holder)
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.start()
                                    }
                                }
                            } else {
                                playingPosition = holder.bindingAdapterPosition
                                if (mediaPlayer != null) {
                                    updateAudioStreamNotPlaying(holder)
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.release()
                                    }
                                }
                                // Records the plain stream holder; the other playing-holder fields
                                // are left as they were.
                                playingStreamHolder = holder

                                val mMediaPlayer: MediaPlayer = MediaPlayer()
                                mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                                        startMediaPlayer(false, false)
                                        holder.setTimeView(mMediaPlayer.duration)
                                    }
                                })
                                mMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                        releaseMediaPlayer(false, false)
                                        message.mMessage = 2
                                        EventBus.getDefault().postSticky(message)
                                    }
                                })
                                // The first attachment's value is used as the stream URI, even
                                // when the preview above came from the second.
                                mMediaPlayer.setDataSource(appContext, Uri.parse(chatItem.attachments[0].messageAttachmentValue))
                                mMediaPlayer.prepareAsync()
                                mediaPlayer = mMediaPlayer
                            }
                        }
                    })

                    holder.mAudioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                if (mediaPlayer != null) mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        3
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatLocation) {
                    holder.initLocationPreview(chatItem)

                    // The URL preview and the map share one long-press handler.
                    if (holder.urlPreviewLayout != null) {
                        holder.urlPreviewLayout.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }

                    if (holder.mapView != null) {
                        holder.mapView.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatContactCard) {
                    chat.hideMessageText()
                    holder.setContactDetails(chatItem)

                    // A tap on the card bubble opens the contact card; a long press goes to the
                    // attachment handler.
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onContactCardClick(chatItem)
                                }
                            }
                        })
                    }

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                }
            }
        }
    }

}
