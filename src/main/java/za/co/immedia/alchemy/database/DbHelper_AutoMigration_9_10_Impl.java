/*
 * Takes the schema from version 9 to 10 by calling onPostMigrate on a fresh
 * DbHelper.MyAutoMigrationEight, with no schema statements of its own.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_9_10_Impl extends Migration {
  private final AutoMigrationSpec callback = new DbHelper.MyAutoMigrationEight();

  public DbHelper_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    callback.onPostMigrate(database);
  }
}
