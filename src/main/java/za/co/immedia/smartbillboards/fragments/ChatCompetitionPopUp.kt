package za.co.immedia.smartbillboards.fragments

/**
 * Content-type tags and request codes. The numeric codes are all distinct, so callbacks can tell
 * them apart.
 */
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
