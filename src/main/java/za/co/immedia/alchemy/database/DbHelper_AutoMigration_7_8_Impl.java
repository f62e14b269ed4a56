/*
 * Moves the schema from version 7 to 8 with no SQL of its own. All work is left to the
 * onPostMigrate hook of DbHelper.MyAutoMigrationEight.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_7_8_Impl extends Migration {
  private final AutoMigrationSpec callback = new DbHelper.MyAutoMigrationEight();

  public DbHelper_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    callback.onPostMigrate(database);
  }
}
