package za.co.immedia.smartbillboards.dlc.database.repos

import za.co.immedia.smartbillboards.dlc.database.entities.BillboardEntity

/**
 * Every operation suspends, so callers must run inside a coroutine.
 */
interface BillboardContentRepo {
    suspend fun save(content: BillboardEntity)

    suspend fun delete(content: BillboardEntity)

    suspend fun findAll(): List<BillboardEntity>
}
