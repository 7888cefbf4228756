/*
 * Captures the type List of String so Gson keeps its element type at runtime.
 */
package ru.obterel.android.data.db.catalog

import com.google.gson.reflect.TypeToken

class StringListType internal constructor() : TypeToken<List<String>>()
