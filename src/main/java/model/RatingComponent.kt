package model

import java.io.Serializable

/** A dish of an order, or a component of one, as the rating shows it; score is what the user gave. */
data class RatingComponent(val id: Int, val title: String?, val image: String?, var score: Int = 0) : Serializable
