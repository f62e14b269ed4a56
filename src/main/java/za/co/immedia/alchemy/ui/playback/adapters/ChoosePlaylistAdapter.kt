/*
 * Lists playlists in a BaseAdapter, one row per playlist with its name, item count and an options
 * menu. The menu can rename, delete or clear a playlist. Each action asks through an AlertDialog
 * first, then writes through PlayListDbCache or the playlist repository, updates the in-memory
 * list and, for delete and clear, tells the OnPlaylistDeleteListener the row index. The adapter
 * holds the caller's ArrayList itself, so addItem, updateItem and deletes change that shared list.
 */
package za.co.immedia.alchemy.ui.playback.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.PlaylistListItemBinding
import za.co.immedia.alchemy.dlc.database.PlayListDbCache
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog

class ChoosePlaylistAdapter(var context: Context, var playlists: ArrayList<PlayListEntity>, val listener: OnPlaylistDeleteListener) : BaseAdapter() {

    var inflater: LayoutInflater = LayoutInflater.from(context)

    interface OnPlaylistDeleteListener {
        fun onPlaylistDelete(pos: Int)
        fun onPlaylistCleared(pos: Int)
    }

    override fun getCount(): Int {
        return playlists.size
    }

    override fun getItem(i: Int): PlayListEntity {
        return playlists[i]
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    /**
     * A fresh binding is inflated on every call and the recycled view v is never reused, which is
     * why the ViewHolder lint warning is suppressed.
     */
    @SuppressLint("ViewHolder")
    override fun getView(i: Int, v: View?, viewGroup: ViewGroup): View {
        val binding = PlaylistListItemBinding.inflate(inflater, viewGroup, false)

        binding.playlistName.text = playlists[i].title
        binding.playlistCount.text = "${playlists[i].mixContentModelList.size} items"


        binding.optionsButton.setOnClickListener {
            // The cast requires the adapter's context to be an AppCompatActivity.
            val menu = ActionsBottomSheetDialog.newBuilder(context as AppCompatActivity)
            menu.add("Rename", R.drawable.ic_edit_24dp, true) {
                val renamePlaylistView = inflater.inflate(R.layout.dialog_text_input, binding.root as ViewGroup?, false)
                val editText = renamePlaylistView.findViewById<TextInputEditText>(R.id.playlist_edit_name)
                editText.setText(playlists[i].title)
                // This is the same object as the list entry, so assigning its title changes the
                // row's data directly.
                val newPlaylist = playlists[i]

                val dialog = AlertDialog.Builder(context)
                        .setTitle("Rename playlist")
                        .setView(renamePlaylistView)
                        .setPositiveButton(R.string.ok, null)
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                        .create()

                // The positive button has a null handler and gets its listener here, after the
                // dialog is shown. This keeps the dialog open when validation fails, because the
                // default handler would dismiss it.
                dialog.setOnShowListener {
                    val button = (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                    button.setOnClickListener {
                        // The check runs against every playlist, including the one being renamed,
                        // so submitting the current name unchanged is rejected too.
                        for (playlistObj in playlists) {
                            if (editText.text != null && editText.text.toString() == playlistObj.title) {
                                editText.error = "Playlist with this name already exists"
                                return@setOnClickListener
                            }
                        }

                        if (editText.text != null && editText.text.toString() != "") {
                            newPlaylist.title = editText.text.toString()
                            // The renamed entity is saved to the cache, then updateItem finds it
                            // by playListId and redraws the rows.
                            PlayListDbCache.getInstance().add(newPlaylist)
                            updateItem(newPlaylist)
                            dialog.dismiss()
                        } else {
                            editText.setText("")
                            editText.error = "Please enter a valid name"
                        }


                    }
                }
                dialog.show()
            }

            // The third argument is false only for the playlist whose playListId is 1.
            menu.add("Delete", R.drawable.ic_delete_playlist_24dp, playlists[i].playListId != 1) {
                val alertDialog = AlertDialog.Builder(context).setTitle("Delete Playlist").setMessage("Are you sure you want to delete this playlist?")
                alertDialog.setPositiveButton("Yes") { _, _ ->
                    PlayListDbCache.getInstance().remove(playlists[i])
                    playlists.removeAt(i)
                    notifyDataSetChanged()
                    listener.onPlaylistDelete(i)
                }.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }.show()
            }

            menu.add("Clear all items", R.drawable.ic_remove_all_files_from_playlist_24dp, playlists[i].mixContentModelList.isNotEmpty()) {

                val alertDialog = AlertDialog.Builder(context).setTitle("Clear Playlist").setMessage("Are you sure you want to clear all items from ${playlists[i].title}?")
                alertDialog.setPositiveButton("Yes") { _, _ ->

                    // Room refuses queries on the main thread.
                    CoroutineScope(Dispatchers.IO).launch { DbHelper.getInstance().playListRepo().emptyPlaylist(playlists[i].playListId, arrayListOf()) }
                    // This runs as soon as the coroutine is launched, without waiting for the
                    // database query to finish.
                    listener.onPlaylistCleared(i)
                }.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }.show()

            }

            menu.show()
        }
        return binding.root
    }

    /**
     * Appends to the end and redraws every row.
     */
    fun addItem(playListEntity: PlayListEntity) {
        playlists.add(playListEntity)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list, not a copy, so changes the caller makes show up in the adapter.
     */
    fun getItems(): ArrayList<PlayListEntity> {
        return playlists
    }

    /**
     * Replaces only the first entry with a matching playListId. If no entry matches, nothing
     * changes and nothing is redrawn.
     */
    fun updateItem(playlistEntity: PlayListEntity) {
        for (i in 0 until playlists.size) {
            if (playlists[i].playListId == playlistEntity.playListId) {
                playlists[i] = playlistEntity
                notifyDataSetChanged()
                return
            }
        }
    }

}
