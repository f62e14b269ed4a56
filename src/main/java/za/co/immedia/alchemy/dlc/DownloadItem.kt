package za.co.immedia.alchemy.dlc

import java.io.File

/** A finished download: the content id and the local file. */
data class DownloadItem(val id: String, val file: File)
