/*
 * Turns each stored city entity into a domain city with the same id and name, keeping list order.
 */
package app.data.scan

import androidx.arch.core.util.Function
import com.zalvanix.database.entities.CityEntity
import com.zalvanix.domain.models.RelevoCity

internal class CityMapper : Function<List<CityEntity>, List<RelevoCity>> {
    override fun apply(input: List<CityEntity>): List<RelevoCity> =
            input.map { RelevoCity(it.cityId, it.name) }
}
