/*
 * A catalog tag with its title, image and description.
 */
package model

import java.io.Serializable

data class TagItem(val id: Int, val title: String?, val image: String?, val description: String?) : Serializable
