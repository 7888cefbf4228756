/*
 * Turns a city's list and map fields into Gson JSON strings and back, so each can be stored as one
 * string value. Each field has a pair of methods, and each pair shares one Gson instance. Writing
 * a null value gives null. Reading null gives an empty list, but the string map comes back as
 * null.
 */
package ru.obterel.android.data.db.city

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import eb.Subcity
import eb.WorkTime

class CityConverters {
    private val gson = Gson()

    /**
     * The token subclasses hand Gson the element type, which erasure would otherwise lose; without
     * them, elements would deserialize as generic maps.
     */
    class StringListToken internal constructor() : TypeToken<List<String>>()
    class SubcityListToken internal constructor() : TypeToken<List<Subcity>>()
    class WorkTimeListToken internal constructor() : TypeToken<List<WorkTime>>()
    class StringMapToken internal constructor() : TypeToken<HashMap<String, String>>()

    fun stringListToJson(value: List<String>?): String? =
        value?.let { gson.toJson(it) }

    /**
     * A stored null list reads back as an empty list, not null, so null does not survive a round
     * trip. For example, listOf("a","b") is stored as ["a","b"].
     */
    fun jsonToStringList(json: String?): List<String> =
        if (json == null) emptyList()
        else gson.fromJson(json, StringListToken().type)

    fun subcitiesToJson(value: List<Subcity>?): String? =
        value?.let { gson.toJson(it) }

    fun jsonToSubcities(json: String?): List<Subcity> =
        if (json == null) emptyList()
        else gson.fromJson(json, SubcityListToken().type)

    fun workTimeToJson(value: List<WorkTime>?): String? =
        value?.let { gson.toJson(it) }

    fun jsonToWorkTime(json: String?): List<WorkTime> =
        if (json == null) emptyList()
        else gson.fromJson(json, WorkTimeListToken().type)

    fun stringMapToJson(value: HashMap<String, String>?): String? =
        value?.let { gson.toJson(it) }

    /**
     * Unlike the list readers, this one keeps null as null, which matches the nullable strings
     * field on the model.
     */
    fun jsonToStringMap(json: String?): HashMap<String, String>? =
        json?.let { gson.fromJson<HashMap<String, String>>(it, StringMapToken().type) }
}
