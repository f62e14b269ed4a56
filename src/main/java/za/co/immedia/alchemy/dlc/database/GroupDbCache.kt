package za.co.immedia.alchemy.dlc.database

import kotlinx.coroutines.runBlocking
import za.co.immedia.alchemy.database.DbHelper

/** The chat groups kept in the app's database. */
class GroupDbCache {

    fun clearChatGroups() {
        runBlocking {
            DbHelper.getInstance().groupRepo().deleteAll()
        }
    }

    companion object {
        @Volatile
        private var instance: GroupDbCache? = null

        @JvmStatic
        fun getInstance(): GroupDbCache {
            var result = instance
            if (result == null) {
                synchronized(GroupDbCache::class.java) {
                    result = instance
                    if (result == null) {
                        instance = GroupDbCache()
                        result = instance
                    }
                }
            }
            return result!!
        }
    }
}
