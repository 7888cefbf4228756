/*
 * Captures the type List of CatalogItemColumns.Section so Gson keeps its element type at runtime.
 */
package ru.obterel.android.data.db.catalog

import com.google.gson.reflect.TypeToken
import eb.CatalogItemColumns

class SectionListType internal constructor() : TypeToken<List<CatalogItemColumns.Section>>()
