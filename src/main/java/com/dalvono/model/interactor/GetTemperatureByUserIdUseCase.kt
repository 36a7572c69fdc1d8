package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.util.DateTimeUtil

import javax.inject.Inject

class GetTemperatureByUserIdUseCase @Inject constructor(
    private val repository: TemperatureDataRepository
) {

    suspend operator fun invoke(userId: String) : List<TemperatureData> {
        val items = repository.getTemperatureDataByUserId(userId)

        // A copy is filtered so the repository list itself is left untouched.
        val itemsToKeep = items.toMutableList()

        // readings that share the same timestamp are duplicates,
        // so only the last one of each group is kept
        val mapData = items.groupBy {
            // Readings are grouped by instant in milliseconds after converting to the current
            // zone, so equal moments match.
            it.dateTime.toDateTime().withZone(DateTimeUtil.getCurrentZone()).millis
        }
        mapData.entries.forEach { entry ->
            if(entry.value.size > 1) {
                // Keeps the last reading of each group and drops the earlier ones; single-reading
                // groups are left as they are.
                val itemsToRemove = entry.value.take(entry.value.size - 1)
                itemsToKeep.removeAll(itemsToRemove)
            }
        }

        // newest first, as the callers read the list
        return itemsToKeep.asReversed()
    }
}
