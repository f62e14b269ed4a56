/*
 * Moves the schema from version 6 to 7. It creates the chat_group table keyed by id, rebuilds the
 * playlist table under its old name, and finally runs a DbHelper hook on the migrated database.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_6_7_Impl extends Migration {
  private final AutoMigrationSpec callback = new DbHelper.MyAutoMigrationSeven();

  public DbHelper_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `chat_group` (`bundledImageName` TEXT, `canLeave` INTEGER, `chatGroupType` TEXT, `createdAt` TEXT, `description` TEXT, `id` TEXT NOT NULL, `imageUrl` TEXT, `isActive` INTEGER, `isJoined` INTEGER, `memberCount` INTEGER, `name` TEXT, `isNotificationsEnabled` INTEGER, `order` INTEGER, `isPrivate` INTEGER, `isReadOnly` INTEGER, `unreadCount` INTEGER, `updatedAt` TEXT, `showInfoModal` INTEGER, `hasBillboardMarketing` INTEGER, PRIMARY KEY(`id`))");
    // Playlist is rebuilt in four ordered steps: create the new table, copy the rows, drop the old
    // table, rename. The rename must come last because the name is free only after the drop.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_playlist` (`playListId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `mixContentModelList` TEXT NOT NULL)");
    // Each row keeps its playListId, so existing ids carry over. A NULL title or list in the old
    // table would make this insert fail the new NOT NULL rules.
    database.execSQL("INSERT INTO `_new_playlist` (`playListId`,`title`,`mixContentModelList`) SELECT `playListId`,`title`,`mixContentModelList` FROM `playlist`");
    database.execSQL("DROP TABLE `playlist`");
    database.execSQL("ALTER TABLE `_new_playlist` RENAME TO `playlist`");
    callback.onPostMigrate(database);
  }
}
