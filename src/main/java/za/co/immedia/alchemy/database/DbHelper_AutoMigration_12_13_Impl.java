/*
 * Moves the schema from version 12 to 13 by replacing the chat_message table with chat_messages.
 * The new table adds two integer timestamp columns and an index on createdAtTimeStamp. The
 * database is then passed to a DbHelper hook after all schema statements have run.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_12_13_Impl extends Migration {
  /**
   * Each migration object holds its own hook instance, whose onPostMigrate runs only after the
   * statements below.
   */
  private final AutoMigrationSpec callback = new DbHelper.MyAutoMigrationThirteen();

  public DbHelper_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // No rows are copied from chat_message into the new table by these statements, so its stored
    // messages are gone once this drop runs.
    database.execSQL("DROP TABLE `chat_message`");
    database.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`parentMessage` TEXT, `index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `message` TEXT, `status` TEXT, `type` TEXT, `direction` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `sender` TEXT, `groupId` TEXT, `attachments` TEXT, `urlData` TEXT, `isFromBlockMember` INTEGER, `useShortDateTimeFormat` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `userReaction` TEXT, `reactionList` TEXT, `isContentRemoved` INTEGER, `headerText` TEXT, `isHeader` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `latestReplyStamp` TEXT, `isPinned` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `scheduledLockDate` TEXT, `groupType` TEXT, `groupName` TEXT, `trackingId` TEXT, `localFilePath` TEXT, `parentMessageId` TEXT, `lastMessageViewDate` TEXT, `createdAtTimeStamp` INTEGER, `updatedAtTimeStamp` INTEGER)");
    // With this index, queries that filter or sort on createdAtTimeStamp can avoid a full table
    // scan.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_createdAtTimeStamp` ON `chat_messages` (`createdAtTimeStamp`)");
    callback.onPostMigrate(database);
  }
}
