/*
 * A mutable holder: cities is null until a screen stores a list, so null means nothing has been
 * loaded yet.
 */
package Ua

import model.City

/** The cities the flow's city screens have loaded, shared by them so that they load once. */
class CitySelectionStore {
    var cities: List<City>? = null
}
