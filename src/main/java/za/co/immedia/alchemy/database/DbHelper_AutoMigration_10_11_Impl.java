/*
 * Moves the database schema from version 10 to 11. Chat groups gain a nullable draft-message
 * column, and a chat_message table is created whose rows carry message text, reply, reaction, pin
 * and lock fields.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_10_11_Impl extends Migration {
  public DbHelper_AutoMigration_10_11_Impl() {
    // Room picks this step by these start and end versions when it upgrades a version-10 database.
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `chat_group` ADD COLUMN `draftMessage` TEXT DEFAULT NULL");
    // IF NOT EXISTS leaves an existing chat_message table as it is, whatever columns it has.
    database.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`parentMessage` TEXT, `index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `message` TEXT, `status` TEXT, `type` TEXT, `direction` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `sender` TEXT, `groupId` TEXT, `attachments` TEXT, `urlData` TEXT, `isFromBlockMember` INTEGER, `useShortDateTimeFormat` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `userReaction` TEXT, `reactionList` TEXT, `isContentRemoved` INTEGER, `headerText` TEXT, `isHeader` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `latestReplyStamp` TEXT, `isPinned` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `scheduledLockDate` TEXT, `groupType` TEXT, `groupName` TEXT, `trackingId` TEXT, `localFilePath` TEXT, `parentMessageId` TEXT, `lastMessageViewDate` TEXT)");
  }
}
