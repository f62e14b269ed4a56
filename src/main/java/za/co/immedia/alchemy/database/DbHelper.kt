/*
 * Defines the app's single Room database at schema version 14, holding playlists, chat items, chat
 * groups, last-viewed message markers, offline content and news articles, with DataConverter
 * storing field types Room cannot map directly. Callers get the shared instance through
 * getInstance and reach tables only through the abstract DAO accessors, which Room implements. The
 * nested AutoMigrationSpec classes hold SQL that runs after a schema migration step.
 */
package za.co.immedia.alchemy.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.dlc.database.DataConverter
import za.co.immedia.alchemy.dlc.database.entities.NewsArticleEntity
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.dlc.database.repos.GroupDto
import za.co.immedia.alchemy.dlc.database.repos.LastViewedMessage
import za.co.immedia.alchemy.dlc.database.repos.MessageDto
import za.co.immedia.alchemy.dlc.database.repos.NewsArticleDto
import za.co.immedia.alchemy.dlc.database.repos.OfflineContentRepo
import za.co.immedia.alchemy.dlc.database.repos.PlayListDto
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup
import za.co.immedia.alchemy.telemetry.database.repos.TelemetryQueueRepo

/**
 * Any schema change to a listed entity needs a higher version. Because the builder below uses
 * destructive fallback, an upgrade with no migration path drops and recreates the tables, and
 * stored rows are lost.
 */
@Database(
    entities = [PlayListEntity::class, ChatItemResponse::class, ChatGroup::class, LastViewedMessage::class,
        OfflineContent::class, NewsArticleEntity::class],
    version = 14
)
@TypeConverters(DataConverter::class)
abstract class DbHelper : RoomDatabase() {
    class MyAutoMigrationSeven : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)
            // With no WHERE clause, every existing playlist row gets the same title and any
            // earlier title is overwritten.
            db.execSQL("UPDATE playlist SET title = 'My Playlist'")
        }
    }

    /**
     * IF NOT EXISTS makes this a no-op when chat_group already exists. The order column is
     * backquoted because ORDER is an SQL keyword.
     */
    class MyAutoMigrationEight : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)

            // Create the new chat_group table
            db.execSQL("CREATE TABLE IF NOT EXISTS chat_group (bundledImageName TEXT, canLeave INTEGER, chatGroupType TEXT, createdAt TEXT, description TEXT, id TEXT PRIMARY KEY NOT NULL, imageUrl TEXT, isActive INTEGER, isJoined INTEGER, memberCount INTEGER, name TEXT, isNotificationsEnabled INTEGER, `order` INTEGER, isPrivate INTEGER, isReadOnly INTEGER, unreadCount INTEGER, updatedAt TEXT, showInfoModal INTEGER, hasBillboardMarketing INTEGER)")
        }
    }

    class MyAutoMigrationThirteen : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)

            // Empty since there is no database change.
        }
    }

    /**
     * Each accessor returns the DAO for one area, and all of them share this database's connection
     * and transactions.
     */
    abstract fun playListRepo(): PlayListDto
    abstract fun groupMessageRepo(): MessageDto
    abstract fun groupRepo(): GroupDto
    abstract fun offlinePodcastRepo(): OfflineContentRepo
    abstract fun newsArticleDto(): NewsArticleDto
    abstract fun telemetryQueueRepo(): TelemetryQueueRepo

    companion object {
        /**
         * Volatile makes a write by one thread visible to others before they reach the
         * unsynchronized first null check.
         */
        @Volatile
        private var INSTANCE: DbHelper? = null

        /**
         * JvmStatic lets Java code call DbHelper.getInstance() directly. This overload takes the
         * context from App, so App must be able to return its context before this is called.
         */
        @JvmStatic
        fun getInstance(): DbHelper {
            val context: Context = App.getAppContext()
            return getInstance(context)
        }


        /**
         * INSTANCE is read into a local and read again under the class lock. Two threads that both
         * see null therefore build only one database, and the second thread returns the first
         * thread's instance.
         */
        fun getInstance(context: Context): DbHelper {
            var helper = INSTANCE
            if (helper == null) {
                // Double-checked locking so the database is built only once
                synchronized(DbHelper::class.java) {
                    helper = INSTANCE
                    if (helper == null) {
                        // The database is stored under the name "fabrik". Later calls ignore their
                        // context argument once INSTANCE is set.
                        INSTANCE = Room.databaseBuilder(
                            context,
                            DbHelper::class.java, "fabrik"
                        ).fallbackToDestructiveMigration().build()
                        helper = INSTANCE
                    }
                }
            }
            // helper cannot be null on any path here, because it either held a non-null INSTANCE
            // or was just assigned the newly built one.
            return helper!!
        }
    }
}
