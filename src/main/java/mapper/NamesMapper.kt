/*
 * Joins a name with its alternatives, trimmed, blank ones dropped, and the first occurrence of
 * each kept.
 */
package mapper

/** The names a place goes by: its own first, then the others, each once and none blank. */
class NamesMapper {
    fun toNames(name: String, others: List<String>?): List<String> =
        (listOf(name) + others.orEmpty()).map { it.trim() }.filter { it.isNotEmpty() }.distinct()
}
