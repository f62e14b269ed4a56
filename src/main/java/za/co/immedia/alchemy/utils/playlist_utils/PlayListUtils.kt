/*
 * Manages a user playlist stored through PlayListDbCache and two audio queues kept in shared
 * preferences under PLAYING_AUDIO_LIST and SHUFFLED_AUDIO_LIST. getMyPlayList and
 * getPlayListSorted treat the first cached playlist as the user's playlist, and
 * createDefaultPlaylist creates one when none exists. Adding or removing an item writes the whole
 * playlist entity back to the cache. Removal also drops the item from the playing queue and saves
 * the queue again. Shuffled navigation finds the current item by the id of its first content entry
 * and wraps around at both ends.
 */
package za.co.immedia.alchemy.utils.playlist_utils

import android.content.Context

import za.co.immedia.alchemy.dlc.database.PlayListDbCache
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.helperkit.utils.SharedPreferenceManager

fun addToMyPlayList(
    mixTab: MixedTabSettings,
    playList: PlayListEntity,
    model: MixContentModel
) {
    // Before it is stored, the model is marked not playing and takes the tab's feed, ui and
    // telemetry settings.
    model.playing = false
    model.feedId = mixTab.feed
    model.UI = mixTab.ui
    model.rewindTelemetry = mixTab.telemetry
    // The cast throws ClassCastException if the stored list is not an ArrayList; the list is
    // changed in place and then assigned back before the entity is saved.
    val mixContentList = (playList.mixContentModelList as ArrayList)
    mixContentList.add(model)
    playList.mixContentModelList = mixContentList
    PlayListDbCache.getInstance().add(playList)
}

fun createDefaultPlaylist() {
    val playListEntity =
        PlayListEntity()
    playListEntity.title = "My Playlist"
    playListEntity.mixContentModelList = arrayListOf<MixContentModel>()
    PlayListDbCache.getInstance()
        .add(playListEntity)
}

fun removeFromMyPlayList(
    context: Context,
    mixContentModel: MixContentModel,
    playList: PlayListEntity?
) {
    if (playList != null) {
        val mixContentList = (playList.mixContentModelList as ArrayList)
        // Only the first item with a matching id is removed. Returning from the labelled run right
        // after removeAt stops forEach, so its iterator never moves over the shortened list, which
        // on an ArrayList would throw ConcurrentModificationException.
        run breaking@{
            var audioIndex = 0
            mixContentList.forEach {
                if (it.id == mixContentModel.id) {
                    mixContentList.removeAt(audioIndex)
                    return@breaking
                }
                audioIndex++
            }
        }
        playList.mixContentModelList = mixContentList
        PlayListDbCache.getInstance()
            .add(playList)
        val sharedPref = SharedPreferenceManager(context)
        // The playing queue is only changed when it already holds items; it is read again and cast
        // so it can be edited.
        if (!sharedPref.getList(
                "PLAYING_AUDIO_LIST",
                MixContentModel::class.java
            ).isNullOrEmpty()
        ) {
            val playingList =
                sharedPref.getList("PLAYING_AUDIO_LIST", MixContentModel::class.java) as ArrayList<MixContentModel>?
            if (!playingList.isNullOrEmpty()) {
                run breaking@{
                    var audioIndex = 0
                    playingList.forEach {
                        if (it.id == mixContentModel.id) {
                            playingList.removeAt(audioIndex)
                            return@breaking
                        }
                        audioIndex++
                    }
                }
            }
            // If the removal empties the queue, an empty list is stored; otherwise the remaining
            // items are saved through createSortedPlayList, which also clears their playing flags.
            if (playingList.isNullOrEmpty()) sharedPref.setList("PLAYING_AUDIO_LIST", arrayListOf<MixContentModel>())
            else context.createSortedPlayList(playingList)
        }
    }
}

fun getMyPlayList(): MutableList<MixContentModel> {
    val playLists = PlayListDbCache.getInstance().all
    return if (playLists.isNotEmpty()) playLists[0].mixContentModelList else mutableListOf()
}


fun checkItemExistInMyPlayList(mixContentModel: MixContentModel): Boolean {
    var isExist = false
    val play = PlayListDbCache.getInstance()
    for (pl in play.all) {
        // contains relies on MixContentModel equality, while removal matches by id; the loop stops
        // at the first playlist that holds the item.
        isExist = pl.mixContentModelList.contains(mixContentModel)
        if (isExist)
            break
    }
    return isExist
}

fun createShuffleAudioList(context: Context) {
    if (!getMyPlayList().isNullOrEmpty()) {
        val sharedPref = SharedPreferenceManager(context)
        // The shuffled order is fixed at this call and stays in preferences until the next call.
        sharedPref.setList("SHUFFLED_AUDIO_LIST", getMyPlayList()?.shuffled())
    }

}

fun Context.createSortedPlayList(playLIst: MutableList<MixContentModel>?) {
    // A null or empty input leaves the stored queue unchanged; otherwise each item's playing flag
    // is cleared before the list replaces PLAYING_AUDIO_LIST.
    if (!playLIst.isNullOrEmpty()) {
        playLIst.forEach {
            it.playing = false
        }
        SharedPreferenceManager(this).setList(
            "PLAYING_AUDIO_LIST",
            playLIst
        )

    }
}


//return the playing list if not empty, else the first playlist; create a default playlist when none exists
fun getPlayListSorted(context: Context): MutableList<MixContentModel> {
    val sharedPref = SharedPreferenceManager(context)
    val playLists = PlayListDbCache.getInstance().all
    // A non-empty stored playing queue takes precedence over the first cached playlist.
    return if (playLists.isNotEmpty()) {
        if (!sharedPref.getList(
                "PLAYING_AUDIO_LIST",
                MixContentModel::class.java
            ).isNullOrEmpty()
        ) sharedPref.getList(
            "PLAYING_AUDIO_LIST",
            MixContentModel::class.java
        ) as MutableList<MixContentModel> else playLists[0].mixContentModelList
    } else {
        // With no playlists, a default one is created, but the caller still gets an empty list
        // from this call.
        if (PlayListDbCache.getInstance().all.isEmpty()) createDefaultPlaylist()
        mutableListOf()
    }
}

fun getNextAudioFromShuffleList(context: Context, podcastId: String): MixContentModel? {
    val sharedPref = SharedPreferenceManager(context)
    return if (!sharedPref.getList(
            "SHUFFLED_AUDIO_LIST",
            MixContentModel::class.java
        ).isNullOrEmpty()
    ) {
        run breaking@{
            var counter = 0
            sharedPref.getList("SHUFFLED_AUDIO_LIST", MixContentModel::class.java)!!.forEach {
                // Items are matched by the id of their first content entry; the !! calls throw if
                // meta, content or that id is missing.
                if (it.meta!!.content!![0].id!! == podcastId) {
                    // In a one-item list, that item is returned as its own next item.
                    return if (sharedPref.getList("SHUFFLED_AUDIO_LIST", MixContentModel::class.java)!!.size == 1) {
                        it
                    } else {
                        // The last position wraps to the first: with 4 items, a match at counter 3
                        // returns item 0, and a match at counter 1 returns item 2.
                        if (sharedPref.getList("SHUFFLED_AUDIO_LIST", MixContentModel::class.java)!!.size - 1 == counter) {
                            sharedPref.getList("SHUFFLED_AUDIO_LIST", MixContentModel::class.java)!![0]
                        } else {
                            sharedPref.getList(
                                "SHUFFLED_AUDIO_LIST",
                                MixContentModel::class.java
                            )!![counter + 1]
                        }
                    }
                }
                counter++
            }
            return@breaking
        }
        // When no item matches, the run ends and null is returned.
        null
    } else {
        null
    }
}

fun getPrevAudioFromShuffleList(context: Context, podcastId: String): MixContentModel? {
    val sharedPref = SharedPreferenceManager(context)
    return if (!sharedPref.getList(
            "SHUFFLED_AUDIO_LIST",
            MixContentModel::class.java
        ).isNullOrEmpty()
    ) {
        run breaking@{
            var counter = 0
            sharedPref.getList("SHUFFLED_AUDIO_LIST", MixContentModel::class.java)!!.forEach {
                if (it.meta!!.content!![0].id!! == podcastId) {
                    return if (sharedPref.getList("SHUFFLED_AUDIO_LIST", MixContentModel::class.java)!!.size == 1) {
                        it
                    } else {
                        // The first position wraps to the last: with 4 items, a match at counter 0
                        // returns item 3, and a match at counter 2 returns item 1.
                        if (counter == 0) {
                            sharedPref.getList(
                                "SHUFFLED_AUDIO_LIST",
                                MixContentModel::class.java
                            )!![sharedPref.getList(
                                "SHUFFLED_AUDIO_LIST",
                                MixContentModel::class.java
                            )!!.size - 1]
                        } else {
                            sharedPref.getList(
                                "SHUFFLED_AUDIO_LIST",
                                MixContentModel::class.java
                            )!![counter - 1]
                        }
                    }
                }
                counter++
            }
            return@breaking
        }
        null
    } else {
        null
    }
}
