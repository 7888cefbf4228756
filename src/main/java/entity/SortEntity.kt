/*
 * A sort option with a required key and an optional title.
 */
package entity

class SortEntity(val key: String, val title: String?)
