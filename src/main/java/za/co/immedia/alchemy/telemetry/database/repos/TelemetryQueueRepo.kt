package za.co.immedia.alchemy.telemetry.database.repos

import androidx.room.Dao

/**
 * Telemetry queue access; no queries are declared yet.
 */
@Dao
interface TelemetryQueueRepo
