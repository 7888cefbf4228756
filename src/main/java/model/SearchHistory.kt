package model

/** The last search and the queries searched before it. */
data class SearchHistory(val text: String?, val items: List<String>)
