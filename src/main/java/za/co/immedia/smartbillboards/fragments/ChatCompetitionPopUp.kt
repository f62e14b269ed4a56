/*
 * Collects one chat-competition entry and sends it to the chat channels listed in the billboard
 * model. An entry can be typed text, a voice note, a photo, a gallery image or a video. Attachment
 * buttons either launch a system picker or camera, whose result lands in onActivityResult, or run
 * the MediaRecorder with a one-second on-screen timer. Each completed path leaves its file in
 * filePath and its kind in contentType. The send button reads those two fields: with no file it
 * sends text only, otherwise it compresses images or videos where needed, uploads through
 * sendChatAttachment and then sends the chat. A successful send hides the progress dialog,
 * dismisses the popup and runs callBack, while the close icon runs onDismiss instead.
 */
package za.co.immedia.smartbillboards.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.iceteck.silicompressorr.SiliCompressor

import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.FileUtils
import za.co.immedia.helperkit.model.ChatChannels
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.activities.ImagePreviewActivity
import za.co.immedia.smartbillboards.components.ProgressDialog
import za.co.immedia.smartbillboards.databinding.ViewChatCompetitionPopupBinding
import za.co.immedia.smartbillboards.models.SendChatRequest
import za.co.immedia.smartbillboards.util.Utils
import za.co.immedia.smartbillboards.viewmodel.SmartBillboardViewModel

const val AUDIO_CONTENT_TYPE = "attachment_audio"
const val AUDIO_FORMAT = "aac"
const val CAMERA_PERMISSIONS_ALL = 22
const val FILE_CONTENT_TYPE = "attachment_file"
const val FILE_PERMISSIONS_ALL = 20
const val FILE_PICKER_SELECTION = 6
const val IMAGE_CONTENT_TYPE = "attachment_image"
const val REQUEST_IMAGE_CAPTURE = 3
const val REQUEST_VIDEO_CAPTURE = 1
const val REQUEST_VIDEO_PICK = 4
const val VIDEO_CONTENT_TYPE = "attachment_video"
const val VOICE_PERMISSIONS_ALL = 21

/**
 * Within this class, callBack runs only after a send succeeds, and onDismiss runs only when the
 * close icon is tapped.
 */
class ChatCompetitionPopUp(
    val callBack: () -> Unit,
    val onDismiss: () -> Unit
) :
    DialogFragment() {

    private lateinit var binding: ViewChatCompetitionPopupBinding
    /**
     * Timer state for the recording clock: startTime is the uptime when recording starts, and each
     * tick derives timeInMilliseconds and updatedTime from it.
     */
    private var timer: Timer? = null
    private var startTime:Long = 0
    var timeInMilliseconds:Long = 0
    var timeSwapBuff = 0L
    var updatedTime = 0L
    private var billboardModel: SmartBillboardModel? = null
    private var smartBillboardViewModel: SmartBillboardViewModel? = null
    private var mProgressBar: ProgressDialog? = null
    private var mRecorder: MediaRecorder? = null
    /**
     * The path the recorder writes to. It becomes filePath only when stopMediaRecording stops the
     * recorder without an exception.
     */
    private var currentFile: String? = null
    private var videoThumbnailFile: File? = null
    /**
     * Decides whether the audio button starts a new recording or stops the running one.
     */
    private var isRecording = false
    private var mediaPlayer: MediaPlayer? = null
    private var isRecordingCanceled = false
    /**
     * Tracks whether preview playback is running, so the play/pause icon can flip.
     */
    private var isAudioStarted: Boolean? = false
    private var fileName: String? = null
    /**
     * filePath and contentType together describe the pending attachment. A null filePath means the
     * next send is text only.
     */
    var filePath: String? = null
    var contentType: String = ""

    companion object {
        /**
         * hasPermissions checks each array as a whole before its feature runs, and the array is
         * requested with the matching *_ALL code.
         */
        private val VOICE_PERMISSIONS_ARRAY: Array<String> = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
        )
        private val FILE_PERMISSIONS_ARRAY: Array<String> = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        private val CAMERA_PERMISSIONS_ARRAY: Array<String> = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The popup gets the same serialized model as the billboard fragment, under
            // "position". Without arguments billboardModel stays null, and both send paths need it
            // to find the channels.
            val responseString = requireArguments().getString("position")
            billboardModel =
                AppHelper.getInstance()
                    .convertStringToObject(
                        responseString,
                        SmartBillboardModel::class.java
                    ) as SmartBillboardModel?
        }
        // The base URL is a build-config field looked up by name and cast to String, so that field
        // must exist as a string.
        val fabrikBaseUrl = BuildConfigHelper.getBuildConfigValue(context, "FABRIK_APP_BASE_URL") as String

        context?.let {
            // The view model is built only when a context is present, which holds once onCreate
            // runs on an attached fragment. Every send goes through this view model.
            smartBillboardViewModel =
                SmartBillboardViewModel(
                    it,
                    fabrikBaseUrl, context?.getString(R.string.tenant_id)!!,
                    null
                )
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Non-cancelable means back presses and outside taps leave the popup open. In this class
        // it closes only through the close icon or a successful send.
        setCancelable(false)
        binding = ViewChatCompetitionPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btActionAudio.setOnClickListener {


            // Without both storage and microphone permission, the request is fired and the click
            // ends. If the grant comes back to this fragment, onRequestPermissionsResult repeats
            // the same start logic.
            if (!hasPermissions(activity, VOICE_PERMISSIONS_ARRAY)) {
                ActivityCompat.requestPermissions(requireActivity(), VOICE_PERMISSIONS_ARRAY, VOICE_PERMISSIONS_ALL)
                return@setOnClickListener
            }

            Timber.tag("TAG").d("Start Recording")
            // Choosing audio hides the other attachment buttons and any previews, so only one
            // attachment is pending at a time.
            contentType = AUDIO_CONTENT_TYPE
            binding.btActionVideo.visibility = View.GONE
            binding.btActionCamera.visibility = View.GONE
            binding.btActionImage.visibility = View.GONE
            binding.rlImagePreview.visibility = View.GONE
            binding.rlAudioPreview.visibility = View.GONE

            // The same button either stops a running recording or starts a new one. The returned
            // path is kept in currentFile for stopMediaRecording.
            if (isRecording) stopMediaRecording() else currentFile = startRecording()
        }

        binding.ivImage.setOnClickListener {
            // The full-screen preview opens only for images. Video thumbnails share ivImage, but
            // tapping one does nothing here.
            if (contentType == IMAGE_CONTENT_TYPE) {
                val intent = Intent(activity as Context, ImagePreviewActivity::class.java)
                intent.putExtra("ImagePosition", filePath)
                startActivity(intent)
            }
        }

        // Stop keeps the recording: it restores the attachment buttons and shows the audio preview
        // with a play icon. stopMediaRecording then moves currentFile into filePath.
        binding.btStopAudio.setOnClickListener {

            binding.btActionAudio.visibility = View.VISIBLE
            binding.btActionVideo.visibility = View.VISIBLE
            binding.btActionCamera.visibility = View.VISIBLE
            binding.btActionImage.visibility = View.VISIBLE
            binding.idTimerTextView.visibility = View.GONE
            binding.btStopAudio.visibility = View.GONE
            binding.btCancelAudio.visibility = View.GONE
            binding.rlImagePreview.visibility = View.GONE
            binding.rlAudioPreview.visibility = View.VISIBLE
            binding.icAudioControl.setImageResource(R.drawable.exo_ic_play_circle_filled)
            stopMediaRecording()
        }

        // Cancel runs the same stop but then clears filePath. The recording is dropped, and the
        // next send is text only unless another attachment is chosen.
        binding.btCancelAudio.setOnClickListener {
            binding.btActionAudio.visibility = View.VISIBLE
            binding.btActionVideo.visibility = View.VISIBLE
            binding.btActionCamera.visibility = View.VISIBLE
            binding.btActionImage.visibility = View.VISIBLE
            binding.idTimerTextView.visibility = View.GONE
            binding.btStopAudio.visibility = View.GONE
            binding.btCancelAudio.visibility = View.GONE
            binding.rlImagePreview.visibility = View.GONE
            binding.rlAudioPreview.visibility = View.GONE
            stopMediaRecording()
            filePath = null
        }

        binding.btActionImage.setOnClickListener {
            // Only the storage permission is needed before the image gallery opens.
            if (!hasPermissions(requireContext(), FILE_PERMISSIONS_ARRAY)) {
                ActivityCompat.requestPermissions(requireActivity(), FILE_PERMISSIONS_ARRAY, FILE_PERMISSIONS_ALL)
                return@setOnClickListener
            }
            createPickIntent()
        }

        // Closing the preview only hides it. filePath and contentType are kept, so the image is
        // still sent.
        binding.icCloseImagePreview.setOnClickListener {
            binding.rlImagePreview.visibility = View.GONE
        }

        binding.icAudioControl.setOnClickListener {

            // Each tap releases the previous player and creates a new one from filePath. Tapping
            // while playing therefore stops playback, and the next play starts from the beginning.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, Uri.parse(filePath))

            // isAudioStarted is a Boolean?, so it is compared with true instead of being used
            // directly.
            if (isAudioStarted == true) {
                isAudioStarted = false
                binding.icAudioControl.setImageResource(R.drawable.exo_ic_play_circle_filled)
            } else {
                // create returns a prepared player, so playback starts right away. The player
                // releases itself once playback completes.
                mediaPlayer?.let {

                    isAudioStarted = true
                    binding.icAudioControl.setImageResource(R.drawable.exo_ic_pause_circle_filled)
                    it.start()

                    // When playback finishes, the icon returns to play and the flag resets, so the
                    // next tap plays again.
                    it.setOnCompletionListener {
                        isAudioStarted = false
                        binding.icAudioControl.setImageResource(R.drawable.exo_ic_play_circle_filled)
                        it.release()
                    }
                }
            }
        }

        binding.attachmentSendButton.setOnClickListener {

            Utils.hideKeyboard(requireActivity())

            // A send needs either a file or non-blank text. Trimming makes whitespace-only text
            // count as empty.
            if (filePath == null) {
                if (binding.attachmentEditText.text.trim().isEmpty()) {
                    Toast.makeText(
                        context,
                        getString(R.string.error_chat_competition),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            }

            // With a file pending, contentType picks how it is prepared. An unmatched contentType
            // sends nothing and leaves the popup open.
            filePath?.let { filePath ->
                val mimeType = FileUtils.getFileMimeType(filePath)

                when (contentType) {
                    // Voice notes are uploaded as recorded, with no thumbnail.
                    AUDIO_CONTENT_TYPE -> sendChatAttachment(
                        this.filePath ?: "",
                        this.contentType,
                        "",
                        mimeType
                    )
                    IMAGE_CONTENT_TYPE -> {
                        // Images are compressed first and the compressed file's path is uploaded.
                        // The MIME type, however, was read from the original file.
                        val filePath =
                            za.co.immedia.smartbillboards.util.FileUtils.compressImage(
                                filePath,
                                context
                            )
                        sendChatAttachment(filePath ?: "", contentType, "", mimeType)

                    }
                    VIDEO_CONTENT_TYPE -> {

                        // Compressed videos are written under the public Movies directory.
                        val filesDir = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                                .toString() + "/"
                        )

                        // The coroutine runs on the main dispatcher, so the progress dialog and
                        // the send stay on the main thread. Compression, frame grab and bitmap
                        // save each switch to the IO dispatcher.
                        CoroutineScope(Dispatchers.Main).launch {
                            showProgressDialog("Compressing video...")
                            // Only the second and third arguments are read: the picked video's
                            // path and the output directory. If compression returns null, the
                            // dialog is hidden and the coroutine ends without sending.
                            val compressedVideo =
                                withContext(Dispatchers.IO) {
                                    compressVideoAsync(
                                        "false",
                                        this@ChatCompetitionPopUp.filePath,
                                        filesDir.getPath()
                                    )
                                }
                                    ?: run { hideProgressDialog(); return@launch }
                            Timber.d("Compressed Video Path: $compressedVideo")
                            // The thumbnail frame comes from the compressed file, not the
                            // original. A null frame ends the send quietly after the dialog is
                            // hidden.
                            val bitmapFromVideo =
                                withContext(Dispatchers.IO) {
                                    createVideoThumbnailAsync(
                                        compressedVideo
                                    )
                                }
                            hideProgressDialog();
                            bitmapFromVideo
                                ?: return@launch
                            // The frame is written to a file, and that file's path goes with the
                            // upload as the thumbnail.
                            val dataFile = withContext(Dispatchers.IO) {
                                saveBitmapAsync(
                                    bitmapFromVideo, requireContext()
                                )
                            }
                            sendChatAttachment(
                                compressedVideo,
                                contentType,
                                dataFile.absolutePath ?: "",
                                mimeType
                            )
                        }
                    }
                    else -> {}
                }
            } ?: run {
                showProgressDialog("Please wait...")

                val gson = Gson()
                // The channel list is parsed with Gson from the url of the second
                // smartInventoryMeta entry. The model therefore needs at least two entries, and
                // that url must hold ChatChannels JSON with a non-null chatChannels list.
                val chatChannels = gson.fromJson(
                    billboardModel?.smartInventoryMeta?.get(1)?.url,
                    ChatChannels::class.java
                )
                for (chat in chatChannels.chatChannels!!) {
                    // Here the typed text is never blank, because the blank no-file case returned
                    // above. Each channel gets the text, a space and the keyword: for example,
                    // text "hi" with keyword "WIN" gives "hi WIN".
                    val sendChatRequest =
                        SendChatRequest(
                            if (binding.attachmentEditText.text.trim().isNotEmpty()) {
                                binding.attachmentEditText.text.toString() + " " + chatChannels.chatKeyword
                            } else {
                                chatChannels.chatKeyword
                            },
                            chat.id
                        )
                    // sendChat is called once per channel, and the loop waits on no reply. The
                    // dialog closes and callBack runs straight after the last call.
                    smartBillboardViewModel?.sendChat(sendChatRequest)


                }
                hideProgressDialog()
                dismiss()
                callBack()
            }
        }

        binding.btActionVideo.setOnClickListener {
            // Picking a gallery video has no permission check here. If no app handles the intent,
            // the exception is swallowed and nothing happens.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

            try {
                startActivityForResult(intent, REQUEST_VIDEO_PICK);
            } catch (e: ActivityNotFoundException) {
            }

        }
        binding.btActionCamera.setOnClickListener {


            // The camera path needs storage, camera and microphone. Once all three are held, a
            // bottom sheet offers photo or video.
            if (!hasPermissions(requireContext(), CAMERA_PERMISSIONS_ARRAY)) {
                ActivityCompat.requestPermissions(requireActivity(), CAMERA_PERMISSIONS_ARRAY, CAMERA_PERMISSIONS_ALL)
                return@setOnClickListener
            }

            showSheetView()
        }

        binding.icCloseImageView.setOnClickListener {
            // The popup is dismissed first, and then the owner is told through onDismiss.
            dismiss()
            onDismiss()
        }

    }

    override fun onDestroyView() {
        // Whichever way the popup closes (close icon or a send), the recorder, timer and player go.
        stopMediaRecording()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    /**
     * Adds a missing "#" and accepts 3, 6 or 8 hex digits. For example, "ff0000" becomes "#ff0000"
     * and is parsed, while "zz" fails the pattern and gives white.
     */
    fun getColor(colourString: String): Int {
        var colourString = colourString
        if (!colourString.startsWith("#")) {
            colourString = "#$colourString"
        }
        val pattern = "#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})"
        val isMatch = Pattern.matches(pattern, colourString)
        return if (isMatch) {
            Color.parseColor(colourString)
        } else Color.WHITE
    }


    /**
     * Uploads the same file once for each channel in the model. Each upload's LiveData is observed
     * with the view lifecycle, so no results arrive after the view is destroyed.
     */
    fun sendChatAttachment(
        filePath: String,
        contentType: String,
        thumbnail: String,
        mediaType: String
    ) {
        // The progress dialog stays up until an upload result arrives. It is hidden either after
        // the chat send on success or on a failed result.
        showProgressDialog("Please wait...")
        val gson = Gson()
        val chatChannels = gson.fromJson(
            billboardModel?.smartInventoryMeta?.get(1)?.url,
            ChatChannels::class.java
        )

        for (chat in chatChannels.chatChannels!!) {

            // The upload carries the path, content type, thumbnail path and MIME type. The channel
            // id is added only later, in the chat request.
            smartBillboardViewModel?.postChatAttachment(
                filePath,
                contentType,
                thumbnail,
                mediaType
            )?.observe(viewLifecycleOwner) {
                // A result counts as success only when it is non-null and has a non-empty
                // attachmentId. Anything else hides the dialog and shows the failure toast.
                if (it != null && !TextUtils.isEmpty(
                        it?.attachmentId
                    )
                ) {

                    val attachmentList =
                        arrayOf(it.attachmentId)

                    // The chat is sent only when there are at least two meta entries and the
                    // second entry's metaType converts to 3. Otherwise nothing further happens for
                    // that upload.
                    if ((billboardModel?.smartInventoryMeta?.size ?: 0) > 1) {
                        if (billboardModel?.smartInventoryMeta?.get(1)?.metaType?.toInt() == 3) {

                            // The request holds the text and keyword as in the text-only path, the
                            // uploaded attachment id as a one-element array, and this iteration's
                            // channel id. Text can be blank here, in which case only the keyword
                            // is sent.
                            val sendChatRequest =
                                SendChatRequest(
                                    if (binding.attachmentEditText.text.trim().isNotEmpty()) {
                                        binding.attachmentEditText.text.toString() + " " + chatChannels.chatKeyword
                                    } else {
                                        chatChannels.chatKeyword
                                    },
                                    attachmentList,
                                    chat.id
                                )
                            smartBillboardViewModel?.sendChat(sendChatRequest)
                            // The first successful upload hides the dialog, closes the popup and
                            // fires callBack. return@observe only leaves this observer call.
                            hideProgressDialog()
                            dismiss()
                            callBack()
                            return@observe
                        }
                    }

                } else {
                    hideProgressDialog()
                    Toast.makeText(
                        context,
                        getString(R.string.survey_submission_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }


        }
    }


    private fun dispatchTakePictureIntent() {
        // Without an output Uri, the camera app returns a small Bitmap in the "data" extra, which
        // onActivityResult reads. If no camera app exists, the exception is swallowed.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored and leave any earlier attachment pending.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The bitmap is shown in the preview and saved through FileUtils.saveBitmap.
                // filePath points at the saved file, which the send path later compresses as an
                // image.
                REQUEST_IMAGE_CAPTURE -> if (data != null) {

                    contentType = IMAGE_CONTENT_TYPE
                    binding.rlImagePreview.visibility = View.VISIBLE
                    binding.rlAudioPreview.visibility = View.GONE
                    val builder = Glide.with(this)
                        .load(data?.extras?.get("data") as Bitmap)
                        .centerCrop()
                    builder.into(binding.ivImage)

                    fileName = FileUtils.saveBitmap(
                        data?.extras?.get("data") as Bitmap,
                        context
                    ).name
                    filePath = FileUtils.saveBitmap(
                        data?.extras?.get("data") as Bitmap,
                        context
                    ).absolutePath
                }
                // Picked and recorded videos are handled the same way: FileUtils.getFile resolves
                // the Uri to a File, and its absolute path becomes filePath.
                REQUEST_VIDEO_PICK, REQUEST_VIDEO_CAPTURE -> {
                    val videoUri = data?.data
                    contentType = VIDEO_CONTENT_TYPE
                    filePath = FileUtils.getFile(context, videoUri).absolutePath

                    // The preview thumbnail is made from the original video. If it is null, Glide
                    // receives null and no thumbnail file is saved.
                    val videoThumbnail = ThumbnailUtils.createVideoThumbnail(
                        FileUtils.getFile(context, videoUri).absolutePath,
                        MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
                    )

                    binding.rlImagePreview.visibility = View.VISIBLE
                    binding.rlAudioPreview.visibility = View.GONE

                    val builder = Glide.with(this)
                        .load(videoThumbnail)
                        .centerCrop()
                    builder.into(binding.ivImage)

                    if (videoThumbnail != null) {
                        videoThumbnailFile = FileUtils.saveBitmap(videoThumbnail, context)
                    }
                }
                // Whatever returns under this code, from the image gallery or the any-type content
                // picker, is tagged as an image and compressed as one on send.
                FILE_PICKER_SELECTION -> {
                    val selectedURI = data?.data

                    contentType = IMAGE_CONTENT_TYPE
                    fileName = FileUtils.getFile(context, selectedURI).name
                    filePath = FileUtils.getFile(context, selectedURI).absolutePath
                    binding.rlImagePreview.visibility = View.VISIBLE
                    binding.rlAudioPreview.visibility = View.GONE

                    val builder = Glide.with(this)
                        .load(selectedURI)
                        .centerCrop()
                    builder.into(binding.ivImage)

                }
            }
        }
    }

    /**
     * Returns a display name for a Uri, or null for a null Uri. For content Uris it asks the
     * resolver for "_display_name", falling back to the second column read as a path. If that
     * yields nothing, it takes the last segment of uri.path: for example, "/a/b/c.jpg" gives
     * "c.jpg".
     */
    fun getFileName(uri: Uri?): String? {
        var result: String? = null
        if (uri != null) {
            if (uri.scheme.equals("content")) {
                if (activity != null) {
                    val cursor: Cursor? = requireContext().contentResolver.query(
                        uri,
                        null,
                        null,
                        null,
                        null
                    )
                    // The try/finally closes the cursor even when reading a column throws.
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex("_display_name")

                            result = if (!TextUtils.isEmpty(cursor.getString(columnIndex))) {
                                cursor.getString(columnIndex)
                            } else {
                                try {
                                    val file = File(cursor.getString(1))
                                    file.name
                                } catch (e: Exception) {
                                    null
                                }
                            }

                        }
                    } finally {
                        cursor?.close()
                    }
                }
            }
            if (result == null) {
                val path = uri.path
                if (path != null) {
                    val cut = path.lastIndexOf('/')
                    // A path with no slash leaves the result null.
                    if (cut != -1) {
                        result = path.substring(cut + 1)
                    }
                }
            }
        }
        return result
    }


    private fun createPickIntent() {
        // Opens the image gallery, and the result comes back under FILE_PICKER_SELECTION.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, FILE_PICKER_SELECTION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, so for the multi-permission arrays the first
        // permission alone decides.
        when (requestCode) {
            //file
            FILE_PERMISSIONS_ALL -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a granted storage request, the any-type content picker opens instead
                    // of the image gallery used when permission was already held. Both report
                    // under FILE_PICKER_SELECTION.
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"

                    startActivityForResult(intent, FILE_PICKER_SELECTION);

                } else {
                    Toast.makeText(
                        context,
                        "Unable to upload attachments without permissions",
                        Toast.LENGTH_LONG
                    ).show();
                }
            }
            //audio
            VOICE_PERMISSIONS_ALL -> {
                // Mirrors the audio button's click handler, so recording starts as soon as the
                // grant arrives.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.tag("TAG").d("Start Recording")
                    contentType = AUDIO_CONTENT_TYPE
                    binding.btActionVideo.visibility = View.GONE
                    binding.btActionCamera.visibility = View.GONE
                    binding.btActionImage.visibility = View.GONE
                    binding.rlImagePreview.visibility = View.GONE
                    binding.rlAudioPreview.visibility = View.GONE

                    if (isRecording) stopMediaRecording() else currentFile = startRecording()
                } else {
                    Toast.makeText(
                        context,
                        "Unable to record voice message without permissions",
                        Toast.LENGTH_LONG
                    ).show();
                }
            }
            //camera
            CAMERA_PERMISSIONS_ALL -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a camera grant, photo capture starts directly, without the photo/video
                    // sheet.
                    dispatchTakePictureIntent()
                } else {
                    Toast.makeText(
                        context,
                        "Unable to open camera without permissions",
                        Toast.LENGTH_LONG
                    ).show();
                }
            }
        }
    }

    /**
     * Returns false at the first permission not granted. A null context skips the checks and
     * yields true.
     */
    private fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        context?.let {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        it,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    private fun startRecording(): String {
        val filePath: String?
        binding.rlImagePreview.visibility = View.GONE
        // The clock and the stop/cancel buttons come up before the recorder is configured.
        startRecordingTimer()
        this.isRecording = true
        this.isRecordingCanceled = false
        // The path is fixed before the recorder exists and is returned on every exit, so
        // currentFile always names the intended file.
        filePath = getNewVoiceNoteRecordingFilePath() ?: ""
        this.mRecorder = MediaRecorder()
        // MediaRecorder needs this order: source, then output format, then output file and encoder
        // settings, then prepare and start.
        mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mRecorder!!.setOutputFile(filePath)
        mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // Records mono AAC at 48 kHz and 64 kbps as an ADTS stream into the .aac file.
        mRecorder!!.setAudioChannels(1)
        mRecorder!!.setAudioSamplingRate(48000)
        mRecorder!!.setAudioEncodingBitRate(64 * 1000)
        // A failed prepare returns the path without starting, and a failed start is only logged.
        // In both cases mRecorder stays set, so stopMediaRecording can release it.
        try {
            this.mRecorder!!.prepare()
        } catch (e: IOException) {
            Timber.tag("TAG").d("Unable to prepare recorder: $e")
            return filePath
        }
        try {
            this.mRecorder!!.start()
        } catch (e: java.lang.Exception) {
            Timber.tag("TAG").d("Unable to start recorder: $e")
        }
        return filePath
    }

    /**
     * Cancels the timer and resets the clock text to its default string. It also works when no
     * timer exists, because only the cancel is guarded.
     */
    private fun stopRecordingTimer() {

        if (timer != null) {
            startTime = 0
            timer?.cancel()
        }

        binding.idTimerTextView.setText(R.string.default_start_time)

    }

    /**
     * Hides the audio button, shows the clock and the stop and cancel buttons, and schedules a
     * tick after one second and every second after that.
     */
    private fun startRecordingTimer() {

        binding.btActionAudio.visibility = View.GONE
        binding.idTimerTextView.visibility = View.VISIBLE
        binding.btStopAudio.visibility = View.VISIBLE
        binding.btCancelAudio.visibility = View.VISIBLE
        startTime = SystemClock.uptimeMillis();

        timer = Timer()

        timer?.schedule(object : TimerTask() {
            override fun run() {

                // Elapsed time is measured from startTime with uptimeMillis, which does not jump
                // when the wall clock changes. The text shows minutes within the hour and seconds
                // within the minute: 75000 ms gives "01:15", and 3700000 ms gives 61 - 60 = 1
                // minute and 3700 - 3660 = 40 seconds, so "01:40".
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime
                updatedTime = timeSwapBuff + timeInMilliseconds
                val mins: String = String.format(
                    Locale.ENGLISH, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(updatedTime) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(updatedTime)
                            ),
                    TimeUnit.MILLISECONDS.toSeconds(updatedTime) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(updatedTime)
                            )
                )
                // Builds a debug line of the seconds within the minute plus the clock text, and
                // prints it to standard output.
                val milliseconds = (TimeUnit.MILLISECONDS.toSeconds(updatedTime) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(updatedTime)
                        )).toString() + " hms " + mins
                println(milliseconds)

                // The tick runs on the timer's own thread, so the text view is set on the UI
                // thread. If the activity is gone, the update is skipped.
                activity?.runOnUiThread {
                    try {
                        binding.idTimerTextView.setText(mins)
                    } catch (e: Exception) {

                    }
                }
            }

        }, 1000, 1000)

    }

    private fun stopMediaRecording() {

        // The timer is stopped first on every call, even with no recorder, so cancel and
        // onDestroyView always reset the clock.
        stopRecordingTimer();

        // A null recorder means nothing was started or it was already released, so calling this
        // again does nothing more.
        if (mRecorder == null) {
            return
        }

        this.isRecording = false
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, such
            // as after a very short recording. filePath is then left unchanged.
            this.mRecorder!!.stop()
            Timber.tag("Recorded File").d(currentFile ?: "")
            filePath = currentFile
            mediaPlayer?.release()
            // A player is created for the new file, so the preview is ready to play.
            mediaPlayer = MediaPlayer.create(context, Uri.parse(filePath))
        } catch (stopException: RuntimeException) {
            stopException.printStackTrace()
        } finally {
            // The recorder is always reset, released and dropped, so the next start builds a new one.
            this.mRecorder!!.reset()
            this.mRecorder!!.release()
            this.mRecorder = null
        }
    }

    /**
     * An existing dialog is reused as is, so its first message stays. A new message takes effect
     * only after hideProgressDialog has cleared the field.
     */
    fun showProgressDialog(loadingTextMessage: String) {
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(requireContext(), loadingTextMessage)
            mProgressBar!!.setCanceledOnTouchOutside(false)
        }
        mProgressBar!!.show()
    }

    fun hideProgressDialog() {
        if (mProgressBar != null) {
            mProgressBar!!.dismiss()
            mProgressBar = null
        }
    }

    /**
     * Recordings go in the app's external files directory under "Voice Notes", which is created if
     * missing. Each file is named by the current epoch milliseconds plus the .aac extension. A
     * null context fails on the !! here.
     */
    private fun getNewVoiceNoteRecordingFilePath(): String? {
        val voiceNotesDir = context?.getExternalFilesDir("Voice Notes")
        if (!(voiceNotesDir!!.exists() && voiceNotesDir.isDirectory())) {
            voiceNotesDir.mkdirs()
        }
        return File(
            voiceNotesDir,
            "${System.currentTimeMillis()}.$AUDIO_FORMAT"
        ).absolutePath
    }

    /**
     * Shows a bottom sheet offering video or photo capture. Each choice closes the sheet before
     * launching its intent.
     */
    private fun showSheetView() {

        val dialog = BottomSheetDialog(requireActivity())
        val sheetView = layoutInflater.inflate(R.layout.grid_sheet_view, null)

        dialog.setContentView(sheetView)
        val video = sheetView.findViewById<AppCompatTextView>(R.id.tv_take_video)
        val photo = sheetView.findViewById<AppCompatTextView>(R.id.tv_take_photo)

        video?.setOnClickListener {
            dialog.dismiss()
            dispatchTakeVideoIntent()
        }
        photo?.setOnClickListener {
            dialog.dismiss()
            dispatchTakePictureIntent()
        }
        dialog.show()
    }

    private fun dispatchTakeVideoIntent() {

        // Quality 0 asks the camera app for low quality, and the size limit caps the file in
        // bytes. The width and height extras are passed along as they are.
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { takeVideoIntent ->
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
            takeVideoIntent.putExtra(
                MediaStore.EXTRA_SIZE_LIMIT,
                21966080L
            )
            takeVideoIntent.putExtra(MediaStore.Video.VideoColumns.HEIGHT, 320)
            takeVideoIntent.putExtra(MediaStore.Video.VideoColumns.WIDTH, 240)
            // The intent is launched only when some app resolves it, so there is no
            // ActivityNotFoundException path here.
            takeVideoIntent.resolveActivity(requireActivity().packageManager)?.also {
                startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, which is why the send path wraps it in the IO
     * dispatcher. It reads params[1] as the source video and params[2] as the output directory,
     * and returns null when the compressor throws URISyntaxException.
     */
    fun compressVideoAsync(vararg params: String?): String? {
        var compressedVideoPath: String? = null
        try {
            compressedVideoPath = SiliCompressor.with(context).compressVideo(params[1], params[2])
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

        return compressedVideoPath
    }

    /**
     * Returns a frame from the video, or null when none can be decoded. The retriever is released
     * in finally even if setDataSource throws, and that exception reaches the caller.
     */
    fun createVideoThumbnailAsync(videoFilePath: String): Bitmap? {
        val mMediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mMediaMetadataRetriever.setDataSource(videoFilePath)
            return mMediaMetadataRetriever.frameAtTime
        } finally {
            mMediaMetadataRetriever.release()
        }
    }

    /**
     * Called inside withContext(Dispatchers.IO). The returned File's path becomes the thumbnail
     * sent with a video upload.
     */
    fun saveBitmapAsync(bitmap: Bitmap, context: Context): File {
        return FileUtils.saveBitmap(bitmap, context)
    }

}
