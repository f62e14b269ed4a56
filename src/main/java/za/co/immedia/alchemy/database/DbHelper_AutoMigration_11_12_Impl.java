/*
 * Moves the schema from version 11 to 12 by adding two nullable columns to chat_group. Existing
 * rows read NULL in both until they are written.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_11_12_Impl extends Migration {
  public DbHelper_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `chat_group` ADD COLUMN `imageAspect` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `chat_group` ADD COLUMN `shortDescription` TEXT DEFAULT NULL");
  }
}
