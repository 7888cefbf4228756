package eb

/**
 * An element of a city's or department's raw work time; nothing reads its members yet.
 */
class WorkTime
