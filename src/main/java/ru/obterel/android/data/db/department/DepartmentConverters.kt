/*
 * Turns department string lists and WorkTime lists into Gson JSON strings and back. Writing null
 * gives null, and reading null gives an empty list.
 */
package ru.obterel.android.data.db.department

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import eb.WorkTime

class DepartmentConverters {
    private val gson = Gson()

    class StringListToken internal constructor() : TypeToken<List<String>>()
    class WorkTimeListToken internal constructor() : TypeToken<List<WorkTime>>()

    fun stringListToJson(value: List<String>?): String? =
        value?.let { gson.toJson(it) }

    fun jsonToStringList(json: String?): List<String> =
        if (json == null) emptyList()
        else gson.fromJson(json, StringListToken().type)

    fun workTimeToJson(value: List<WorkTime>?): String? =
        value?.let { gson.toJson(it) }

    /**
     * Without the token's element type, Gson would not produce WorkTime objects here.
     */
    fun jsonToWorkTime(json: String?): List<WorkTime> =
        if (json == null) emptyList()
        else gson.fromJson(json, WorkTimeListToken().type)
}
