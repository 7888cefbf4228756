package model

import java.io.Serializable

/** An order of the catalog's dishes; key is what the catalog is sorted by. */
data class Sort(val key: String, val title: String?) : Serializable
