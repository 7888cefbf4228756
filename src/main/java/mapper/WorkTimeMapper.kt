/*
 * Joins the time ranges with ", " and turns null into an empty string.
 */
package mapper

/** The opening hours a restaurant shows, one range after another. */
class WorkTimeMapper {
    fun toWorkTime(workTime: List<String>?): String = workTime.orEmpty().joinToString(", ")
}
