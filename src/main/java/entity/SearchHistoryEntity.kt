/*
 * A search history record: a text and a list of strings, both optional.
 */
package entity

class SearchHistoryEntity(val text: String?, val items: List<String>?)
