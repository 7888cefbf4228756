/*
 * Captures the type List of CatalogItemColumns.Entry so Gson keeps its element type at runtime.
 */
package ru.obterel.android.data.db.catalog

import com.google.gson.reflect.TypeToken
import eb.CatalogItemColumns

class EntryListType internal constructor() : TypeToken<List<CatalogItemColumns.Entry>>()
