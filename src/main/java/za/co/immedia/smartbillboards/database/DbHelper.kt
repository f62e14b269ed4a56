/*
 * A Room database of BillboardEntity rows, shared as one process-wide instance; callers reach its
 * rows through offlineBillboardRepo.
 */
package za.co.immedia.smartbillboards.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import za.co.immedia.smartbillboards.dlc.database.entities.BillboardEntity
import za.co.immedia.smartbillboards.dlc.database.repos.BillboardContentRepo

/**
 * The billboard module's own database: billboard media downloaded for offline playback.
 */
@Database(entities = [BillboardEntity::class], version = 1, exportSchema = false)
abstract class DbHelper : RoomDatabase() {

    abstract fun offlineBillboardRepo(): BillboardContentRepo

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: DbHelper? = null

        @JvmStatic
        fun getInstance(context: Context): DbHelper = instance ?: synchronized(this) {
            // This second check, inside the lock, stops two threads from each building a database.
            // The application context keeps a passed activity from being held.
            instance ?: Room.databaseBuilder(context.applicationContext, DbHelper::class.java, "smartbillboards.db")
                .build().also { instance = it }
        }
    }
}
