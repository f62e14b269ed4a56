/*
 * Shows each playlist as a row with a checkbox that says whether the given mix item is in that
 * playlist, and lets the user add or remove the item by tapping the row or the box. Binding reads
 * membership from each playlist's mixContentModelList, and every toggle calls addToMyPlayList or
 * removeFromMyPlayList and then rebinds the row. checkIfOnePlaylist covers the single-playlist
 * case by adding the item without any tap.
 */
package za.co.immedia.alchemy.ui.playback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import za.co.immedia.alchemy.databinding.ChoosePlaylistListItemBinding
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.utils.playlist_utils.addToMyPlayList
import za.co.immedia.alchemy.utils.playlist_utils.removeFromMyPlayList

class PlaylistAdapter(private val mixedTabSettings: MixedTabSettings, private val playlists: ArrayList<PlayListEntity>, private val model: MixContentModel)
    : RecyclerView.Adapter<PlaylistAdapter.ViewHolder>() {

    class ViewHolder(val binding: ChoosePlaylistListItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ChoosePlaylistListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val newPlaylist = playlists[position]
        // A tap anywhere on the card is forwarded to the checkbox, so both go through the single
        // handler below.
        holder.binding.playlistCard.setOnClickListener {
            holder.binding.playlistSelection.performClick()
        }

        holder.binding.playlistSelection.setOnClickListener {
            // performClick toggles the checkbox before this listener runs, so isChecked already
            // holds the new state. For example, if the item is in the playlist, the box is
            // checked, and a tap unchecks it, so the item is removed.
            if (!holder.binding.playlistSelection.isChecked) {
                removeFromMyPlayList(holder.itemView.context, model, newPlaylist)
                notifyItemChanged(position)
            } else {
                addToMyPlayList(mixedTabSettings, newPlaylist, model)
                notifyItemChanged(position)
            }
        }

        // This is set after the listeners are attached, and setting it in code does not fire the
        // click listener. After notifyItemChanged, the rebind re-reads membership, so the box
        // matches the playlist's contents.
        holder.binding.playlistSelection.isChecked = newPlaylist.mixContentModelList.contains(model)

        holder.binding.playlistName.text = newPlaylist.title
        holder.binding.playlistCount.text = "${newPlaylist.mixContentModelList.size} items"

    }

    fun checkIfOnePlaylist(@Suppress("UNUSED_PARAMETER") c: Context) {
        // With a single playlist that doesn't hold the item yet, add it there directly
        if (playlists.size == 1 && !playlists[0].mixContentModelList.contains(model)) {
            addToMyPlayList(mixedTabSettings, playlists[0], model)
            // The rebind shows row 0 as checked with its new item count.
            notifyItemChanged(0)
        }
    }

    override fun getItemCount() = playlists.size
}
