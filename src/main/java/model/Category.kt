package model

import java.io.Serializable

/** A section of the catalog; its tags filter its dishes. */
data class Category(val id: Int, val name: String?, val tags: List<TagItem>) : Serializable
