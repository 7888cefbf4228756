package model

import java.io.Serializable

/** An additional of an order (sticks, a sauce ...): how many came with it and at what price each. */
data class Additional(val id: Int, val name: String?, val price: Float, val count: Int) : Serializable
