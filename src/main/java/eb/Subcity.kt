package eb

/**
 * An element of a city's subcities; nothing reads its members yet.
 */
class Subcity
