/*
 * Moves the schema from version 13 to 14 by adding isStarred to chat_messages. Existing rows take
 * the DEFAULT 0 that NOT NULL requires.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_13_14_Impl extends Migration {
  public DbHelper_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `chat_messages` ADD COLUMN `isStarred` INTEGER NOT NULL DEFAULT 0");
  }
}
