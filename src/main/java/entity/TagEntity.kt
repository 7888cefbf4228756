/*
 * A catalog tag, which categories and dish variants name by id.
 */
package entity

class TagEntity(val id: Int, val title: String?, val image: String?, val description: String?)
