/*
 * Steps the schema from version 8 to 9 without any statements here. It only runs the onPostMigrate
 * hook of its own DbHelper.MyAutoMigrationEight instance.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_8_9_Impl extends Migration {
  private final AutoMigrationSpec callback = new DbHelper.MyAutoMigrationEight();

  public DbHelper_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    callback.onPostMigrate(database);
  }
}
