/*
 * Models the rows of the address search and maps domain addresses and restaurants into them.
 * Delivery rows carry the Address to deliver to, with street and house as the title and the city
 * name as the subtitle. Restaurant rows carry the restaurant's id and distance and use its address
 * text as the title. Rows are Serializable, so they travel in a Bundle back to the map screen.
 */
package ru.obterel.android.feature.address.model

import model.Address
import model.Department
import java.io.Serializable

/** A row of the address search: an address to deliver to, or a restaurant to take the order from. */
sealed class AddressModel : Serializable {
    /**
     * The row's main line, read by the search list alike for both kinds.
     */
    abstract val title: String
    abstract val subtitle: String

    sealed class Delivery : AddressModel() {
        abstract val address: Address

        /** One of the user's saved addresses. */
        data class UserAddress(override val title: String, override val subtitle: String, override val address: Address) :
            Delivery()

        /** An address the geo service suggested for what was typed. */
        data class Suggestion(override val title: String, override val subtitle: String, override val address: Address) :
            Delivery()
    }

    /** distance: metres from the user, -1 when the user's place is unknown. */
    data class Department(val id: Int, override val title: String, override val subtitle: String, val distance: Int) :
        AddressModel()
}

/** "street, house", or the street alone. */
fun Address.title(): String = listOfNotNull(street, house).filter { it.isNotBlank() }.joinToString(", ")

/**
 * A missing city name gives an empty subtitle. A title with a blank street and house is an empty
 * string.
 */
fun mapUserAddress(address: Address) = AddressModel.Delivery.UserAddress(address.title(), address.cityName.orEmpty(), address)

fun mapSuggestion(address: Address): AddressModel =
    AddressModel.Delivery.Suggestion(address.title(), address.cityName.orEmpty(), address)

/**
 * The restaurant's address string becomes the title; the subtitle and the distance come from the
 * caller.
 */
fun mapDepartment(department: Department, subtitle: String, distance: Int) =
    AddressModel.Department(department.id, department.address, subtitle, distance)
