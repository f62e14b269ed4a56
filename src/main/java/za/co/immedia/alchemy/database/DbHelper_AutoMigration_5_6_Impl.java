/*
 * Maps the step from version 5 to 6 to no SQL at all, so migrate leaves the database unchanged.
 */
package za.co.immedia.alchemy.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DbHelper_AutoMigration_5_6_Impl extends Migration {
  public DbHelper_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
  }
}
