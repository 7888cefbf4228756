/*
 * A chosen gift, by its id and how many of it.
 */
package model

import java.io.Serializable

data class GiftItem(val id: Int, val count: Int) : Serializable
