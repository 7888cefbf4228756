/*
 * Captures the type List of Int so Gson keeps its element type at runtime.
 */
package ru.obterel.android.data.db.catalog

import com.google.gson.reflect.TypeToken

class IntegerListType internal constructor() : TypeToken<List<Int>>()
