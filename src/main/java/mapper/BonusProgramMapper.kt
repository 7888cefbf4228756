/*
 * Converts the bonus program DTO. Null rules or levels become empty lists, and the levels are
 * sorted by ascending threshold, so 5000, 0, 20000 becomes 0, 5000, 20000.
 */
package mapper

import model.BonusProgram
import remote.InfoRemoteSource

/** The bonus program of the backend; its levels come ordered by the sum that reaches them. */
class BonusProgramMapper {
    fun toBonusProgram(dto: InfoRemoteSource.BonusProgramDto): BonusProgram = BonusProgram(
        dto.title,
        dto.rules.orEmpty(),
        dto.levels.orEmpty().map { BonusProgram.Level(it.name, it.percent, it.threshold) }.sortedBy { it.threshold }
    )
}
